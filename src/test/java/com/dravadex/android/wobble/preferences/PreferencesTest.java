/*
 * Robolectric tests that drive the preferences activity through its list rows and dialogs. They
 * check preference titles and summaries, stored shared preferences, toasts and the next activity
 * started. start() sets up the activity and drains the main looper. click() finds the row holding
 * the exact preference object, performs an item click and drains the looper again, so posted work
 * has run before the asserts. Tests that wait on background work poll with bounded sleep-and-idle
 * loops of up to 1500 passes of 20 ms, about 30 s.
 */
package com.dravadex.android.wobble.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dravadex.offers.OfferActivity;
import com.dravadex.wobble.library.LibraryPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    static WobblePreferences start() {
        // setup() takes the activity through create, start and resume, and the idle that follows
        // runs whatever startup posted to the main thread.
        WobblePreferences prefs = Robolectric.buildActivity(WobblePreferences.class).setup().get();
        idle(prefs);
        return prefs;
    }

    static void idle(Context context) {
        // The main looper does not run due messages by itself under Robolectric, so every helper
        // that triggers UI work calls this afterwards.
        shadowOf(context.getMainLooper()).idle();
    }

    /** Clicks the preference's row in the screen's list, as a tap does. */
    static void click(WobblePreferences prefs, String key) {
        ListView list = prefs.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The match is by identity, so a row counts only if the adapter holds the very
            // Preference instance that findPreference returns.
            if (adapter.getItem(i) == prefs.findPreference(key)) {
                // Passing a freshly built row view with a null convertView is enough for the
                // list's item click listener, which is what a tap reaches.
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle(prefs);
                return;
            }
        }
        // Reached only when no adapter position holds the preference, for example a key missing
        // from the screen.
        fail("no row for " + key);
    }

    static String waitForToast(Context context) throws InterruptedException {
        // The loop idles the looper on each pass so a toast posted from finished background work
        // can appear. It returns null if none came within the bound.
        for (int i = 0; i < 1500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle(context);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void creditsEntryShowsTheBalanceAndOpensTheOffers() {
        WobblePreferences prefs = start();
        // The title carries the balance, which is 0 on a fresh start.
        assertEquals("Credits: 0", prefs.findPreference("creditsPref").getTitle().toString());

        click(prefs, "creditsPref");

        Intent next = shadowOf(prefs).getNextStartedActivity();
        assertEquals(OfferActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void orderNumberIsRefusedByTheCreditsServer() throws Exception {
        WobblePreferences prefs = start();
        click(prefs, "premiumPref");

        // The click on the premium row opens this dialog, so it is the latest one; the order
        // number is typed into its EditText.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.etOrderNumber)).setText("ORDER-1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(prefs);

        // The refusal arrives later, so the toast is polled for rather than read at once. The
        // premium summary staying off and the balance staying at 0 show that nothing was granted.
        assertEquals(prefs.getString(unnamed.StringResources.not_registered), waitForToast(prefs));
        assertEquals(prefs.getString(unnamed.StringResources.pref_premium_off), prefs.findPreference("premiumPref").getSummary().toString());
        assertEquals("Credits: 0", prefs.findPreference("creditsPref").getTitle().toString());
    }

    @Test
    public void disablingAdsWithoutCreditsShowsOffersAndKeepsAds() {
        WobblePreferences prefs = start();
        click(prefs, "disableAdsPref");

        // Both the checkbox and the stored value remain false, so the click is refused rather than
        // toggled. The toast and the offers screen follow.
        assertFalse(((CheckBoxPreference) prefs.findPreference("disableAdsPref")).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(prefs).getBoolean("disableAdsPref", false));
        assertEquals(prefs.getString(unnamed.StringResources.not_enough_credits), ShadowToast.getTextOfLatestToast());
        assertEquals(OfferActivity.class.getName(), shadowOf(prefs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disablingAnalyticsIsNotFreeWithoutCredits() {
        WobblePreferences prefs = start();
        click(prefs, "DISABLE_ANALYTICS");

        // The analytics switch follows the same rule: without credits it stays unchecked and the
        // offers screen is started.
        assertFalse(((CheckBoxPreference) prefs.findPreference("DISABLE_ANALYTICS")).isChecked());
        assertEquals(OfferActivity.class.getName(), shadowOf(prefs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheShowsTheSizeAgain() throws Exception {
        WobblePreferences prefs = start();
        Preference cache = prefs.findPreference("clearCachePref");
        // The size summary is filled in after start, so the test waits for it before clicking.
        // Otherwise the later wait could see the old summary.
        for (int i = 0; i < 1500 && !cache.getSummary().toString().startsWith("Cache size"); i++) {
            Thread.sleep(20);
            idle(prefs);
        }
        click(prefs, "clearCachePref");
        // Both conditions are needed: the summary already began with "Cache size" before the
        // click, so only a FINISHED task proves a fresh summary.
        for (int i = 0; i < 1500 && (prefs.backgroundTask.getStatus() != android.os.AsyncTask.Status.FINISHED
                || !cache.getSummary().toString().startsWith("Cache size")); i++) {
            Thread.sleep(20);
            idle(prefs);
        }
        assertEquals(android.os.AsyncTask.Status.FINISHED, prefs.backgroundTask.getStatus());
        assertTrue(cache.getSummary().toString(), cache.getSummary().toString().startsWith("Cache size: "));
    }

    @Test
    public void clearingTheCacheCanBeCancelled() {
        WobblePreferences prefs = start();
        // With this executor, queued AsyncTask work waits until runAll, so the cancel below
        // happens while the task has not run yet.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        click(prefs, "clearCachePref");

        android.app.ProgressDialog progress = (android.app.ProgressDialog) ShadowAlertDialog.getLatestDialog();
        // On this progress dialog the positive button cancels the clearing task and dismisses the
        // dialog.
        progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(prefs);
        assertTrue(prefs.backgroundTask.isCancelled());
        assertFalse(progress.isShowing());
        // Running the held work after the cancel must still leave a summary that shows a size.
        background.runAll();
        idle(prefs);
        assertTrue(prefs.findPreference("clearCachePref").getSummary().toString().startsWith("Cache size: "));
    }

    @Test
    public void libraryEntryOpensTheLibrarySettings() {
        WobblePreferences prefs = start();
        click(prefs, "libraryPrefScreen");
        assertEquals(LibraryPreferences.class.getName(), shadowOf(prefs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backgroundColourIsPickedAndStored() {
        WobblePreferences prefs = start();
        // Before any pick, the stored colour is opaque black.
        assertEquals(0xff000000, PreferenceManager.getDefaultSharedPreferences(prefs).getInt("bgColorPref", 0));
        click(prefs, "bgColorPref");

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(ViewIds.seekRed)).setProgress(255);
        ((SeekBar) dialog.findViewById(ViewIds.seekBlue)).setProgress(128);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(prefs);

        // Red is set to 255, blue to 128, and green is left at 0 from the black default. Packing
        // alpha ff, red ff, green 00 and blue 80 gives 0xffff0080.
        assertEquals(0xffff0080, PreferenceManager.getDefaultSharedPreferences(prefs).getInt("bgColorPref", 0));
    }
}
