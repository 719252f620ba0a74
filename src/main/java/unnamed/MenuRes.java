package unnamed;

/**
 * Holds menu resource IDs taken from R.menu, so they follow the generated values.
 */
public final class MenuRes {
    public static final int editor = R.menu.editor;
    public static final int viewer = R.menu.viewer;
}
