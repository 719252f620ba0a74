/*
 * Robolectric tests cover the wobble library: browsing, details, rating, reporting, upload,
 * rotation, list paging and filtering, and the local database. Each test starts a LibraryServer on
 * a free port and points the LibraryManager's client at it by reflection, so the screens make real
 * HTTP calls on localhost. start records controllers newest first; tearDown destroys them, then
 * releases the manager and stops the server. waitFor sleeps and idles the main looper until a
 * background result shows. Some tests swap in a PausedExecutorService to decide exactly when
 * background tasks run.
 */
package com.dravadex.wobble.library;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import standin.LibraryServer;
import unnamed.FileList;
import unnamed.LibraryClient;
import unnamed.LibraryDbHelper;
import unnamed.LibraryFile;
import unnamed.LibraryManager;
import unnamed.SortOrder;
import unnamed.Tag;
import unnamed.LibraryIds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * Content of every added file; the download check compares it byte for byte.
     */
    private static final byte[] WBL = "wobble world".getBytes();
    private Application app;
    private LibraryServer server;
    private LibraryManager manager;
    private int port;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 makes the OS pick a free port; the socket is closed and its number reused for
        // LibraryServer.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new LibraryServer(port);
        manager = LibraryManager.getInstance(app);
        // Paired with activityDestroyed in tearDown.
        manager.activityCreated(app);
        // LibraryClient keeps its endpoint in a URL field; overwriting it on manager.api sends
        // every request to the local server's /files-api.
        Field url = LibraryClient.class.getDeclaredField("URL");
        url.setAccessible(true);
        url.set(manager.api, "http://localhost:" + port + "/files-api");
    }

    /**
     * Controllers of the activities opened by start, newest first.
     */
    private final java.util.ArrayList<ActivityController<?>> started = new java.util.ArrayList<ActivityController<?>>();

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Inserting at index 0 makes started.get(0) the latest screen, which the rotation tests
        // recreate, and tearDown destroys newest first.
        started.add(0, controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        manager.activityDestroyed(app);
        server.stop();
    }

    /**
     * Up to 3000 rounds of 10 ms (about 30 s) of real sleep plus main-looper idling; the final
     * assert fails the test if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The pager's children are the tab pages; this returns the first list with at least one row,
     * so it is null both while loading and when every list is empty.
     */
    private static ListView firstList(WobbleLibraryActivity activity) {
        ViewGroup pager = activity.pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = pager.getChildAt(i).findViewById(android.R.id.list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0) return list;
        }
        return null;
    }

    private WobbleLibraryActivity openLibrary() throws InterruptedException {
        WobbleLibraryActivity activity = start(WobbleLibraryActivity.class, null);
        waitFor(() -> firstList(activity) != null);
        return activity;
    }

    private LibraryDetailsActivity openDetails(WobbleLibraryActivity library) throws InterruptedException {
        ListView list = firstList(library);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent details = shadowOf(library).getNextStartedActivity();
        LibraryDetailsActivity activity = start(LibraryDetailsActivity.class, details);
        // The download button turning enabled marks the details as loaded.
        waitFor(() -> activity.findViewById(LibraryIds.downloadBtn).isEnabled());
        return activity;
    }

    @Test
    public void browseListsThePublishedEntriesInFourTabs() throws Exception {
        server.addFile("cat", "animals", 1, true, WBL);
        server.addFile("dog", "animals", 1, true, WBL);
        WobbleLibraryActivity activity = openLibrary();

        assertEquals(4, activity.getSupportActionBar().getTabCount());
        ListView list = firstList(activity);
        assertEquals(2, list.getAdapter().getCount());
        HashSet<String> comments = new HashSet<String>();
        // Row order isn't asserted, so the comments are compared as a set.
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            comments.add(((TextView) row.findViewById(LibraryIds.tvComment)).getText().toString());
        }
        assertEquals(new HashSet<String>(java.util.Arrays.asList("cat", "dog")), comments);
    }

    @Test
    public void offlineShowsTheErrorViewAndRetryResumesTheLoads() throws Exception {
        long id = server.addFile("cat", "animals", 1, true, WBL);
        // Stopping the server after adding makes the first load fail; the new server on the same
        // port is filled the same way, so the asserted remote id matches the first one.
        server.stop();
        WobbleLibraryActivity activity = start(WobbleLibraryActivity.class, null);
        waitFor(() -> activity.errorView.getVisibility() == View.VISIBLE);

        server = new LibraryServer(port);
        server.addFile("cat", "animals", 1, true, WBL);
        activity.findViewById(LibraryIds.retryBtn).performClick();
        waitFor(() -> firstList(activity) != null);
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(id, ((LibraryFile) firstList(activity).getAdapter().getItem(0)).remoteId);
    }

    @Test
    public void detailsShowTheEntryAndDownloadOpensTheViewerOnItsContentUrl() throws Exception {
        long id = server.addFile("cat on a mat", "animals", 1, true, WBL);
        LibraryDetailsActivity details = openDetails(openLibrary());

        assertEquals("cat on a mat", ((TextView) details.findViewById(LibraryIds.tvComment)).getText().toString());
        assertEquals("animals", ((TextView) details.findViewById(LibraryIds.tvTag)).getText().toString());
        details.findViewById(LibraryIds.downloadBtn).performClick();
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals("com.dravadex.android.wobble.view.WobbleViewer", view.getComponent().getClassName());
        // The host and port in the content URL come from the app, not from the test's port, so
        // only its path is reused below.
        assertEquals("http://localhost:8732/files/" + id + "/file.wbl", view.getData().toString());

        // the stand-in serves that path and counts the download
        try (InputStream in = new URL("http://localhost:" + port + view.getData().getPath()).openStream()) {
            assertArrayEquals(WBL, in.readAllBytes());
        }
        assertEquals(1, server.getDownloads(id));
    }

    @Test
    public void ratingSendsTheVote() throws Exception {
        long id = server.addFile("cat", "animals", 1, true, WBL);
        LibraryDetailsActivity details = openDetails(openLibrary());

        details.findViewById(LibraryIds.ratingContainer).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's RatingBar is found by walking the decor view.
        RatingBar stars = findRatingBar(dialog.getWindow().getDecorView());
        stars.setRating(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The vote is sent in the background, so this waits until the server records 4.
        waitFor(() -> server.getRating(id) == 4f);
        // The manager's own record keeps the user's rating too.
        assertEquals(4, manager.getFile(id).myRating);
    }

    /**
     * Depth-first search returning the first RatingBar found, or null if there is none.
     */
    private static RatingBar findRatingBar(View v) {
        if (v instanceof RatingBar) return (RatingBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RatingBar r = findRatingBar(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void reportSendsTheReasonAndDropsTheEntryFromTheList() throws Exception {
        long id = server.addFile("spam", "other", 1, true, WBL);
        server.addFile("cat", "animals", 1, true, WBL);
        WobbleLibraryActivity library = openLibrary();
        ListView list = firstList(library);
        LibraryDetailsActivity details;
        // List order isn't fixed, so this picks the row holding the spam entry.
        int row = ((LibraryFile) list.getAdapter().getItem(0)).remoteId == id ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        details = start(LibraryDetailsActivity.class, shadowOf(library).getNextStartedActivity());
        waitFor(() -> details.findViewById(LibraryIds.abuseBtn).isEnabled());

        details.findViewById(LibraryIds.abuseBtn).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the fifth reason (index 4) before confirming.
        dialog.getListView().setItemChecked(4, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Details closes as soon as the report is confirmed; the server count and the list update
        // follow asynchronously, the list going from 2 entries to 1.
        assertTrue(details.isFinishing());
        waitFor(() -> server.getReports(id) == 1);
        waitFor(() -> firstList(library).getAdapter().getCount() == 1);
        assertEquals("cat", ((LibraryFile) firstList(library).getAdapter().getItem(0)).description);
    }

    private LibraryUploadActivity shareToLibrary() throws Exception {
        File wbl = new File(app.getCacheDir(), "upload.wbl");
        try (FileOutputStream out = new FileOutputStream(wbl)) {
            // The shared file holds a 40x30 PNG under a .wbl name.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/andwobble")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(wbl)).putExtra(Intent.EXTRA_TITLE, "my wobble");
        LibraryUploadActivity activity = start(LibraryUploadActivity.class, send);
        // The upload panel becomes visible once the form is ready.
        waitFor(() -> activity.findViewById(LibraryIds.uploadPanel).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void uploadSendsTheFileItsPicturesAndPublishesIt() throws Exception {
        LibraryUploadActivity activity = shareToLibrary();
        assertEquals("my wobble", ((EditText) activity.findViewById(LibraryIds.etComment)).getText().toString());
        activity.findViewById(LibraryIds.tagBtn).performClick();
        ShadowLooper.idleMainLooper();
        // Picks the first tag in the tag dialog, which fills acTag.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        String tag = ((EditText) activity.findViewById(LibraryIds.acTag)).getText().toString();
        assertFalse(tag.isEmpty());
        // public without a content rating: the rating dialog asks, and its choice starts the upload
        ((CheckBox) activity.findViewById(LibraryIds.cbPublic)).setChecked(true);
        activity.findViewById(LibraryIds.uploadBtn).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        waitFor(() -> activity.isFinishing());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(LibraryDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The new entry's id arrives in the details intent; 0 if the extra is missing.
        long id = details.getLongExtra("ENTRY_ID_EXTRA", 0);
        assertTrue(server.isPublished(id));
        // The stored file matches the local one's length, and both generated pictures are
        // non-empty.
        assertEquals(new File(app.getCacheDir(), "upload.wbl").length(), server.getStoredFile(id + "/file.wbl").length);
        assertTrue(server.getStoredFile(id + "/preview.png").length > 0);
        assertTrue(server.getStoredFile(id + "/thumb.png").length > 0);
        assertEquals(tag, manager.getFile(id).firstTag);
    }

    @Test
    public void cancellingTheProgressStopsTheUpload() throws Exception {
        LibraryUploadActivity activity = shareToLibrary();
        PausedExecutorService background = new PausedExecutorService();
        // Background tasks now wait in this executor, so the progress dialog can be cancelled
        // before the upload work runs.
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity.findViewById(LibraryIds.uploadBtn).performClick();
        ShadowLooper.idleMainLooper();

        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        // Running the held tasks only after the cancel makes them finish into the cancelled state,
        // which shows the toast.
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(unnamed.LibraryStrings.upload_canceled), ShadowToast.getTextOfLatestToast());
        // A cancelled upload leaves the form open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rotatingTheUploadFormWhileItsTagsLoadAndWithTheTagsDialogOpenKeepsTheForm() throws Exception {
        // Reuses the first form's intent; the second form starts with the executor paused, so its
        // tag load is still pending during the rotation.
        Intent send = shareToLibrary().getIntent();
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        start(LibraryUploadActivity.class, send);
        // Read before recreate; an unchanged count afterwards shows the rotation did not register
        // with the manager again.
        int registered = (int) ReflectionHelpers.getField(manager, "createCount");
        started.get(0).recreate();
        background.runAll();
        ShadowLooper.idleMainLooper();
        LibraryUploadActivity activity = (LibraryUploadActivity) started.get(0).get();
        assertEquals(View.VISIBLE, activity.findViewById(LibraryIds.uploadPanel).getVisibility());
        assertEquals(registered, (int) ReflectionHelpers.getField(manager, "createCount"));

        activity.findViewById(LibraryIds.tagBtn).performClick();
        ShadowLooper.idleMainLooper();
        // Recreates with the tags dialog open; the click on the dialog must still fill the rotated
        // form.
        LibraryUploadActivity rotated = (LibraryUploadActivity) started.get(0).recreate().get();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertFalse(((EditText) rotated.findViewById(LibraryIds.acTag)).getText().toString().isEmpty());
    }

    @Test
    public void closingTheScreensAfterARotationUnregistersThemFromTheLibrary() throws Exception {
        server.addFile("cat", "animals", 1, true, WBL);
        openDetails(openLibrary());
        // Rotates the details screen, then closes every screen; no listener may remain and the
        // count stays at 1.
        started.get(0).recreate();
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
        assertFalse(((Iterable<?>) ReflectionHelpers.getField(manager, "listeners")).iterator().hasNext());
        assertEquals(1, (int) ReflectionHelpers.getField(manager, "createCount"));
    }

    @Test
    public void aCancelledLoadLeavesTheLoadThatReplacedItActive() throws Exception {
        server.addFile("cat", "animals", 1, true, WBL);
        // The manager's task holder has an executor field; replacing it with a paused one makes
        // each load run only on runNext or runAll.
        Object tasks = ReflectionHelpers.getField(manager, "tasks");
        PausedExecutorService executor = new PausedExecutorService();
        ReflectionHelpers.setField(tasks, "executor", executor);
        FileList list = loadList(SortOrder.JUST_IN);
        list.onItemChanged(null, true);
        executor.runNext();
        manager.updateList(list, false);
        // runAll returns how many tasks it ran; exactly one means the load queued by updateList
        // was still pending after the earlier one ran.
        assertEquals(1, executor.runAll());
    }

    @Test
    public void libraryPreferencesChangeTheFilterOfTheLists() throws Exception {
        LibraryPreferences prefs = start(LibraryPreferences.class, null);
        // Waits for the default filter maximum of 2 to be loaded.
        waitFor(() -> manager.filter.maxContentRating == 2);
        android.preference.ListPreference rating = (android.preference.ListPreference) prefs.findPreference("contentRatingPref");
        ListView rows = prefs.getListView();
        // Row 0 opens the content rating list; choosing option 2 sets the value "3", summary
        // "Mature" and filter maximum 3.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ShadowLooper.idleMainLooper();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("3", rating.getValue());
        assertEquals("Mature", rating.getSummary().toString());
        assertEquals(3, manager.filter.maxContentRating);
    }

    /**
     * Builds the FileList on its own thread and waits for that thread to end; the one-element
     * array carries the result out of the lambda.
     */
    private FileList loadList(SortOrder order) throws Exception {
        FileList[] list = new FileList[1];
        Thread t = new Thread(() -> list[0] = new FileList(manager, order));
        t.start();
        waitFor(() -> !t.isAlive());
        return list[0];
    }

    @Test
    public void listsFilterByRatingAndModerationPageAndDropReportedEntries() throws Exception {
        // Thirty rating-1 moderated entries plus one rating-3 and one unmoderated; with the
        // default maximum of 2 and only moderated entries shown, just the 30 qualify.
        for (int i = 0; i < 30; i++) server.addFile("file " + i, "art", 1, true, WBL);
        server.addFile("mature", "art", 3, true, WBL);
        server.addFile("unchecked", "art", 1, false, WBL);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("onlyModeratedPref", true).commit();
        FileList list = loadList(SortOrder.JUST_IN);
        // The first page holds 25 entries, newest first, so item 0 is "file 29".
        waitFor(() -> list.size() == 25);
        assertEquals("file 29", list.getItem(0).description);
        assertFalse(list.exhausted);

        // Reading item 20 makes the list load its next page, reaching 30 entries and marking it
        // exhausted.
        list.getItem(20);
        waitFor(() -> list.size() == 30);
        assertTrue(list.exhausted);
        assertEquals("file 0", list.getItem(29).description);

        // Once reported and announced as changed, the entry drops out: 30 → 29.
        manager.setReported(list.getItem(0), 2);
        ShadowLooper.idleMainLooper();
        list.onItemChanged(list.getItem(0), false);
        assertEquals(29, list.size());
    }

    @Test
    public void databaseKeepsFilesWithTheirTags() {
        LibraryDbHelper db = new LibraryDbHelper(app);
        LibraryFile file = new LibraryFile();
        file.remoteId = 7;
        file.description = "cat";
        file.filePath = "/files/7/file.wbl";
        file.rating = 3.5f;
        file.myRating = 4;
        file.abused = true;
        file.created = new java.util.Date(1000);
        Tag tag = new Tag();
        tag.remoteId = 3L;
        tag.name = "animals";
        file.tags = new HashSet(java.util.Collections.singleton(tag));
        // Stores the file with its single tag for the read-back below.
        db.insertFile(file);

        LibraryFile read = db.findFileByRemoteId(7);
        assertEquals("cat", read.description);
        assertEquals("/files/7/file.wbl", read.filePath);
        assertEquals(3.5f, read.rating, 0f);
        assertEquals(4, read.myRating);
        assertTrue(read.abused);
        // The only stored tag is the only top name.
        assertArrayEquals(new String[] {"animals"}, db.getTopTagNames());
        db.shutdown();
    }

    @Test
    public void topTagNamesPutTheMostUsedFirst() {
        LibraryDbHelper db = new LibraryDbHelper(app);
        // Files 1 and 2 are tagged "art" and file 3 "cats", so "art" (two uses) comes before
        // "cats" (one).
        for (long id = 1; id <= 3; id++) {
            LibraryFile file = new LibraryFile();
            file.remoteId = id;
            Tag tag = new Tag();
            tag.remoteId = id;
            tag.name = id < 3 ? "art" : "cats";
            file.tags = new HashSet(java.util.Collections.singleton(tag));
            db.insertFile(file);
        }
        assertArrayEquals(new String[] {"art", "cats"}, db.getTopTagNames());
        db.shutdown();
    }
}
