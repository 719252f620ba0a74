/*
 * Holds the view ids of the licence screen's layouts, each copied from its R.id field so that code
 * outside R finds the views through one class. The values equal the generated ids, so renaming a
 * view in a layout without updating this class breaks the build here.
 */
package unnamed;

/**
 * View ids of the licence screen's layouts (licence, no_licence, code_dialog, panelview).
 */
public final class LicenceIds {
    public static final int codeLayout = R.id.codeLayout;
    public static final int codeView = R.id.codeView;
    public static final int tvInfo = R.id.tvInfo;
    public static final int btnOk = R.id.btnOk;
    public static final int btnRegister = R.id.btnRegister;
    public static final int btnManage = R.id.btnManage;
    public static final int lcFoot = R.id.lcFoot;
    public static final int paypalPanel = R.id.paypalPanel;
    public static final int codePanel = R.id.codePanel;
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnHelp = R.id.btnHelp;
    public static final int input = R.id.input;
    public static final int details = R.id.details;
    public static final int additional = R.id.additional;
}
