package unnamed;

/**
 * View ids of the upgrade dialog.
 */
public final class AppIds {
    /**
     * Taken from R.id, so these follow the generated ids when resources are rebuilt.
     */
    public static final int account_info = R.id.account_info;
    public static final int signBtn = R.id.signBtn;
}
