package unnamed;

/**
 * Strings of the upgrade dialog.
 */
public final class AppStrings {
    /**
     * Taken from R.string, so it follows the generated id when resources are rebuilt.
     */
    public static final int upgrade_dialog_title = R.string.upgrade_dialog_title;
}
