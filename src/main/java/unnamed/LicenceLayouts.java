/*
 * Copies the licence screen's four layout ids from R.layout into one class.
 */
package unnamed;

/**
 * Layouts of the licence screen.
 */
public final class LicenceLayouts {
    public static final int licence = R.layout.licence;
    public static final int no_licence = R.layout.no_licence;
    public static final int code_dialog = R.layout.code_dialog;
    public static final int panelview = R.layout.panelview;
}
