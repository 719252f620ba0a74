/*
 * Robolectric tests that start HomeActivity, pump the main looper until the activity has loaded
 * its data and hidden its loading panel, and then read the grid's cell titles through its adapter.
 * startHome and waitLoaded are public and static so other tests can reuse the same start-and-wait
 * sequence.
 */
package com.dravadex.android.wobble;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the launcher activity and waits until its background load has filled the grid. */
    public static HomeActivity startHome() throws InterruptedException {
        return waitLoaded(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    /**
     * Polls up to 500 times. Each pass sleeps 20 ms so background work can post its result, then
     * idles the main looper to run what was posted. After about 10 s it gives up and returns the
     * activity anyway, so callers must assert the loaded state themselves.
     */
    public static HomeActivity waitLoaded(HomeActivity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !(activity.dataLoaded && activity.loadingPanel.getVisibility() == View.GONE); i++) {
            Thread.sleep(20);
            shadowOf(activity.getMainLooper()).idle();
        }
        return activity;
    }

    /** The titles of the grid's cells, as the grid's adapter makes them. */
    static List<String> titles(HomeActivity activity) {
        GridView grid = (GridView) activity.findViewById(ViewIds.gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh cell for each index. The titles
            // therefore come from the adapter even when the grid has laid out no children in the
            // test.
            View cell = grid.getAdapter().getView(i, null, grid);
            titles.add(((TextView) cell.findViewById(ViewIds.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void homeStartsAndListsTheVisibleEntries() throws Exception {
        // Checks that the manifest's application class is the one Robolectric created, before any
        // activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof WobbleApplication);
        HomeActivity activity = startHome();

        assertEquals(View.GONE, activity.loadingPanel.getVisibility());
        List<String> titles = titles(activity);
        // containsAll rather than equality, so extra or reordered cells still pass. The list's
        // toString becomes the failure message.
        assertTrue(titles.toString(), titles.containsAll(List.of("New image", "Earn credits", "Settings", "Help")));
    }
}
