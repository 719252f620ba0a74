package unnamed;

/**
 * Defaults are a maximum content rating of 2 and only moderated files shown.
 */
public final class DisplayPrefs {
    public int maxContentRating;
    public boolean onlyModerated;

    public DisplayPrefs() {
        maxContentRating = 2;
        onlyModerated = true;
    }
}
