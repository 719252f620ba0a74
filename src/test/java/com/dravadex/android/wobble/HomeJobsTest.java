/*
 * Robolectric tests for the home screen's jobs: the intent each grid entry starts, picking or
 * capturing a new image, info items and their dialogs, listener cleanup on destroy, the info fetch
 * with its toast and menu, and the save-failed and wrong-version screens. click finds a grid cell
 * by its title and clicks it. next takes the next started intent and fails when there is none.
 * idle alternates short sleeps with main-looper idles so background work can post back. Where the
 * info fetch must stay out of the way, a fresh lastSync time is written first.
 */
package com.dravadex.android.wobble;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.android.info.InfoActivity;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.preferences.WobblePreferences;
import com.dravadex.android.wobble.store.StoreActivity;
import com.dravadex.offers.OfferActivity;
import com.dravadex.wobble.library.WobbleLibraryActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.InfoServer;

import unnamed.AppPaths;
import unnamed.CacheManager;
import unnamed.InfoManager;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds each adapter view afresh and clicks the one whose title matches. An unknown title
     * fails with the list of titles present.
     */
    private static void click(HomeActivity activity, String title) {
        GridView grid = (GridView) activity.findViewById(ViewIds.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) cell.findViewById(ViewIds.title)).getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + title + " in " + HomeTest.titles(activity));
    }

    /**
     * Each call consumes one recorded start, so two calls in a row return two different intents.
     */
    private static Intent next(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        return started.intent;
    }

    /**
     * Twenty rounds of a 20 ms sleep plus a main-looper idle, about 400 ms in all, give background
     * threads time to post results and the looper time to run them.
     */
    private static void idle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(activity.getMainLooper()).idle();
        }
    }

    @Test
    public void gridEntriesOpenTheirScreens() throws Exception {
        // Creates the default file and a saved.wbl before Home starts; the Load step later returns
        // that saved file.
        AppPaths.defaultFile.getParentFile().mkdirs();
        AppPaths.defaultFile.createNewFile();
        new File(AppPaths.appDir, "saved.wbl").createNewFile();
        HomeActivity activity = HomeTest.startHome();
        assertTrue(HomeTest.titles(activity).containsAll(java.util.List.of("Recent", "Load", "Info")));

        click(activity, "Recent");
        Intent recent = next(activity);
        assertEquals(WobbleEditor.class.getName(), recent.getComponent().getClassName());
        assertNull(recent.getData());

        click(activity, "Library");
        assertEquals(WobbleLibraryActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity, "Load");
        ShadowActivity.IntentForResult load = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StoreActivity.class.getName(), load.intent.getComponent().getClassName());
        // Load starts the store in load-only mode with request code 2902. The saved file's URI,
        // returned as its result, must come back as the data of the next started intent.
        assertEquals(2902, load.requestCode);
        assertTrue(load.intent.getBooleanExtra("LOAD_ONLY", false));
        Uri saved = Uri.fromFile(new File(AppPaths.appDir, "saved.wbl"));
        shadowOf(activity).receiveResult(load.intent, Activity.RESULT_OK, new Intent().setData(saved));
        assertEquals(saved, next(activity).getData());

        click(activity, "Info");
        assertEquals(InfoActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity, "Earn credits");
        assertEquals(OfferActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity, "Settings");
        assertEquals(WobblePreferences.class.getName(), next(activity).getComponent().getClassName());

        click(activity, "Help");
        // Help starts a wrapping intent whose inner EXTRA_INTENT is a VIEW of the help page.
        Intent help = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://localhost:8731/help/andwobble", help.getDataString());
    }

    @Test
    public void newImageIsPickedOrCapturedAndOpenedInTheEditor() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = HomeTest.waitLoaded(controller.get());

        click(activity, "New image");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2910, pick.requestCode);
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        Intent edit = next(activity);
        assertEquals(image, edit.getData());
        // The picked image opens in the editor with the default URI as the place to save.
        assertEquals(AppPaths.defaultUri, edit.getParcelableExtra("com.dravadex.android.wobble2.SAVE_URI_EXTRA"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(activity, "New image");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2911, capture.requestCode);
        Uri output = ((Intent) capture.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The activity's captureUri must equal the EXTRA_OUTPUT given to the camera; a result
        // without data falls back to it below.
        assertEquals(output, activity.captureUri);
        // the cache keeps the camera's file as its entry
        assertNotNull(CacheManager.getInstance(app).getEntry(output.getLastPathSegment(), "custom"));

        // the camera output survives a recreation, and a result without data falls back to it
        HomeActivity recreated = controller.recreate().get();
        // The recreated instance must still hold the same output URI.
        assertEquals(output, recreated.captureUri);
        // A null result intent exercises the fallback to captureUri.
        shadowOf(recreated).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(output, next(recreated).getData());
    }

    @Test
    public void firstRunAddsTheWelcomeItemAndTheInfoScreenShowsReadsAndDeletesIt() throws Exception {
        // synced a moment ago: no fetch, whatever listens on the info port
        app.getSharedPreferences("INFO", 0).edit().putLong("lastSync", System.currentTimeMillis()).commit();
        HomeActivity home = HomeTest.startHome();
        assertTrue(HomeTest.titles(home).contains("Info"));

        // an item without an action, opened first, builds the dialog without its neutral button
        InfoManager.getInstance(app).addLocalItem(app, "plain", "Plain", "no action", null, null);
        // The list holds the first-run welcome item and the plain item just added, in an order the
        // test does not assume.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle(info);
        ListView list = info.getListView();
        assertEquals(2, list.getAdapter().getCount());
        int welcome = -1;
        // Finds which row is the welcome item by its localised title.
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (app.getString(unnamed.StringResources.firstSteps_title).equals(
                    ((TextView) row.findViewById(ViewIds.tvTitle)).getText().toString())) {
                welcome = i;
            }
        }
        assertTrue(welcome >= 0);

        // 1 - welcome is the other row, the plain item with no action, whose dialog hides the
        // neutral button.
        shadowOf(list).performItemClick(1 - welcome);
        idle(info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // The info screen reuses one dialog. After the positive button closes it, opening the
        // welcome item must show the same object again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(info);

        shadowOf(list).performItemClick(welcome);
        idle(info);
        assertTrue(dialog.isShowing());
        // Both items have now been opened, so none is left unread.
        assertFalse(InfoManager.getInstance(app).hasUnread());
        // The welcome item's neutral button starts its action, wrapped, with the first-steps URL
        // as data.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(info);
        Intent action = next(info).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(unnamed.StringResources.firstSteps_url), action.getDataString());

        // The negative button deletes. Two passes on row 0 take the count from 2 to 1 to 0, and
        // then the manager reports no items.
        for (int left = 1; left >= 0; left--) {
            shadowOf(list).performItemClick(0);
            idle(info);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle(info);
            assertEquals(left, list.getAdapter().getCount());
        }
        assertFalse(InfoManager.getInstance(app).hasItems());
    }

    @Test
    public void aHomeClosedBeforeOrAfterItsLoadEndsLeavesNoInfoListener() {
        app.getSharedPreferences("INFO", 0).edit().putLong("lastSync", System.currentTimeMillis()).commit();
        // A paused executor holds the home screen's AsyncTask work until runAll, so the test
        // decides when the load finishes relative to destroy.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The manager's private listeners list is read by reflection and must be empty after each
        // destroy.
        List<?> listeners = ReflectionHelpers.getField(InfoManager.getInstance(app), "listeners");
        // With false, the background work runs but its result reaches the main thread only after
        // destroy and must not mark the data loaded. With true, the main looper runs first, so the
        // load completes before destroy.
        for (boolean loaded : new boolean[] {false, true}) {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
            background.runAll();
            if (loaded) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            controller.destroy();
            // Idles after destroy so any result still queued runs against the destroyed activity
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(loaded, controller.get().dataLoaded);
            assertTrue(listeners.toString(), listeners.isEmpty());
        }
    }

    @Test
    public void homeFetchesTheInfoItemsToastsAnImportantOneAndItsMenuOpensTheScreens() throws Exception {
        // A local InfoServer on port 8731, the same port the help and download addresses use. It
        // is stopped in finally even when an assertion fails.
        InfoServer server = new InfoServer(8731);
        try {
            server.addItem("andwobble", "{\"id\":\"n1\",\"title\":\"Big news\",\"message\":\"m\",\"important\":true}");
            HomeActivity activity = HomeTest.startHome();
            // Waits up to 250 idle rounds for the toast of the item marked important.
            for (int i = 0; i < 250 && !"Big news".equals(ShadowToast.getTextOfLatestToast()); i++) {
                idle(activity);
            }
            assertEquals("Big news", ShadowToast.getTextOfLatestToast());
            // The first request carries the app's path and a version query.
            assertTrue(server.getRequests().get(0).startsWith("/info/andwobble?v=2.0"));

            // Menu ids 3, 1 and 2 lead to the info screen, the preferences and an ACTION_CHOOSER
            // intent, in that order.
            shadowOf(activity).clickMenuItem(3);
            assertEquals(InfoActivity.class.getName(), next(activity).getComponent().getClassName());
            shadowOf(activity).clickMenuItem(1);
            assertEquals(WobblePreferences.class.getName(), next(activity).getComponent().getClassName());
            shadowOf(activity).clickMenuItem(2);
            assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());
        } finally {
            server.stop();
        }
    }

    @Test
    public void saveFailedAndWrongVersionAlertsAreReachedByTheirActions() {
        Intent failed = new Intent("com.dravadex.android.wobble2.SAVE_FAILED");
        // Resolving each action through the package manager checks that the manifest maps it to
        // the expected screen.
        assertEquals(SaveFailedActivity.class.getName(),
                app.getPackageManager().resolveActivity(failed, 0).activityInfo.name);
        SaveFailedActivity saveFailed = Robolectric.buildActivity(SaveFailedActivity.class, failed).setup().get();
        assertEquals(app.getString(unnamed.StringResources.error_saving), saveFailed.messageView.getText().toString());
        // Its action button finishes the screen.
        saveFailed.actionButton.performClick();
        assertTrue(saveFailed.isFinishing());

        Intent wrong = new Intent("com.dravadex.android.wobble2.WRONG_VERSION");
        assertEquals(WrongVersionActivity.class.getName(),
                app.getPackageManager().resolveActivity(wrong, 0).activityInfo.name);
        WrongVersionActivity wrongVersion = Robolectric.buildActivity(WrongVersionActivity.class, wrong).setup().get();
        wrongVersion.actionButton.performClick();
        // On the wrong-version screen, the button opens the download page and also finishes.
        assertEquals("http://localhost:8731/download", next(wrongVersion).getDataString());
        assertTrue(wrongVersion.isFinishing());
    }
}
