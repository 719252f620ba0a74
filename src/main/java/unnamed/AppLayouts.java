package unnamed;

/**
 * Layout of the upgrade dialog.
 */
public final class AppLayouts {
    /**
     * Taken from R.layout, so it follows the generated id when resources are rebuilt.
     */
    public static final int upgrade_dialog = R.layout.upgrade_dialog;
}
