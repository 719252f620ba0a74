package unnamed;

/**
 * Defaults are two columns with thumbnails shown.
 */
public final class DisplayPrefs {
    public int columns;
    public boolean showThumbs;

    public DisplayPrefs() {
        columns = 2;
        showThumbs = true;
    }
}
