/*
 * Holds the licence screen's string ids, each copied from its R.string field, so the licence code
 * refers to its texts through one class; a string removed from the resources breaks the build
 * here.
 */
package unnamed;

/**
 * Strings of the licence screen.
 */
public final class LicenceStrings {
    public static final int pending_info = R.string.pending_info;
    public static final int no_owner_info = R.string.no_owner_info;
    public static final int owner_info = R.string.owner_info;
    public static final int licence_disabled_info = R.string.licence_disabled_info;
    public static final int no_licence_info = R.string.no_licence_info;
    /**
     * Titles and info texts come in pairs, one pair for paypal and one for code.
     */
    public static final int paypal_title = R.string.paypal_title;
    public static final int paypal_info = R.string.paypal_info;
    public static final int code_title = R.string.code_title;
    public static final int code_info = R.string.code_info;
    public static final int contacting_licence_server = R.string.contacting_licence_server;
    public static final int code_dialog_title = R.string.code_dialog_title;
    public static final int licence_console_btn = R.string.licence_console_btn;
    public static final int initializing_paypal = R.string.initializing_paypal;
    /**
     * The failure and connection dialogs each take a title and a message.
     */
    public static final int failure_dialog_title = R.string.failure_dialog_title;
    public static final int failure_dialog_message = R.string.failure_dialog_message;
    public static final int connection_dialog_title = R.string.connection_dialog_title;
    public static final int connection_dialog_message = R.string.connection_dialog_message;
}
