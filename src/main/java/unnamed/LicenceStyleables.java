package unnamed;

/**
 * Styleables of the licence screen's views.
 */
public final class LicenceStyleables {
    /** Attribute 0 is the panel title, attribute 1 its details. */
    public static final int[] PanelView = R.styleable.PanelView;
}
