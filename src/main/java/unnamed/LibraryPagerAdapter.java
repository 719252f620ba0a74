/*
 * Backs a fragment pager with four fixed pages, pairing each position with the SortOrder and the
 * title string id at the same index. getItem builds a new FileListFragment for that order, and
 * getTitle resolves the title through the activity's getString. Positions outside 0 to 3 give null
 * and an empty string.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravadex.wobble.library.WobbleLibraryActivity;
import com.dravadex.wobble.library.view.FileListFragment;

public final class LibraryPagerAdapter extends FragmentStatePagerAdapter implements PageTitleAdapter {
    final WobbleLibraryActivity activity;
    /**
     * tabs and titleIds are read by the same index, but getCount uses tabs.length while the bounds
     * checks use titleIds.length, so both arrays must keep the same length and order.
     */
    private final SortOrder[] tabs = { SortOrder.POPULAR, SortOrder.JUST_IN, SortOrder.RECENTLY_POPULAR, SortOrder.TOP_RATED };
    
    private final int[] titleIds = { 
            LibraryStrings.popular_tab_label, LibraryStrings.recent_tab_label, 
            LibraryStrings.recently_popular_tab_label, LibraryStrings.top_rated_tab_label };

    public LibraryPagerAdapter(WobbleLibraryActivity libraryActivity, FragmentManager manager) {
        super(manager);
        activity = libraryActivity;
    }

    @Override
    public final int getCount() { return tabs.length; }

    @Override
    public final Fragment getItem(int i) {
        FileListFragment fragment = null;
        if (i >= 0 && i < titleIds.length) {
            fragment = FileListFragment.newInstance(tabs[i]);
        }
        return fragment;
    }

    @Override
    public final String getTitle(int i) {
        return i < 0 || i >= titleIds.length ? "" : activity.getString(titleIds[i]);
    }
}
