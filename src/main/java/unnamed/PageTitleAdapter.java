package unnamed;

/**
 * A pager adapter that also names its pages, for the tabs of ActionTabPageIndicator.
 */
public interface PageTitleAdapter {
    /**
     * i is the page position, as the pager counts its pages.
     */
    String getTitle(int i);
}
