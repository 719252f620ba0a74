package unnamed;

/**
 * Holds XML resource IDs taken from R.xml, so they follow the generated values.
 */
public final class XmlRes {
    public static final int editor = R.menu.editor;
    public static final int viewer = R.menu.viewer;
}
