/*
 * Full-screen activity that shows one WobbleWorld, taken from the intent's URI or a default, and
 * offers home, edit, save, share and wallpaper actions on it. onCreate registers the activity with
 * several shared singletons and then picks a path. HTTP URIs go to a DownloaderFragment, other
 * URIs go straight to a ViewerFragment through showViewer, and a viewer restored by tag is reused;
 * handleUri accepts a later URI, treating null and DownloaderFragment.NO_SPACE_URI as failures.
 * showBarAndScheduleHide shows the action bar and keeps a single ViewerTimerTask due 3.5 s later,
 * on a Timer that exists only between onResume and onPause. The background colour preference is
 * pushed into the viewer fragment when it is created and whenever the preference changes.
 */
package com.dravadex.android.wobble.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dravadex.android.wobble.HomeActivity;
import com.dravadex.android.wobble.dialogs.DownloaderFragment;
import com.dravadex.android.wobble.edit.ShareImageActionProvider;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.store.StoreActivity;
import com.dravadex.android.wobble.utils.WallpaperFragment;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdsManager;
import unnamed.AppPaths;
import unnamed.AnalyticsTracker;
import unnamed.CacheManager;
import unnamed.HideBarRunnable;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.OpenEditorTask;
import unnamed.ShowBarRunnable;
import unnamed.Reporter;
import unnamed.SetWallpaperTask;
import unnamed.StringResources;
import unnamed.UriUtils;
import unnamed.ViewerTimerTask;
import unnamed.WallpaperUtils;
import unnamed.WorldStore;
import unnamed.MenuRes;

public class WobbleViewer extends SherlockFragmentActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private WorldStore worldSaver;
    private CacheManager stateMonitor;

    private ViewerFragment viewerFragment;

    /**
     * A save task still held here when the activity is destroyed is cancelled with interruption.
     */
    AsyncTask saveTask;
    /**
     * Built once in onCreate, so the error paths later only need to call show.
     */
    Toast savingErrorToast, loadErrorToast, noSpaceToast;

    public Uri worldUri;

    public ActionBar actionBar;

    /**
     * Non-null only between onResume and onPause. While it is null, showBarAndScheduleHide shows
     * the bar but schedules nothing.
     */
    Timer idleTimer;

    /**
     * Holds at most one pending task, which is cancelled and replaced on each reschedule rather
     * than added to.
     */
    TimerTask idleTask;
    /**
     * Set in onDestroy so handleUri ignores URIs that arrive once the activity is going away.
     */
    private boolean destroyed;

    private Runnable hideRunnable = new HideBarRunnable(this);
    private Runnable resetIdleRunnable = new ShowBarRunnable(this);
    private View mainView;

    SharedPreferences prefs;

    AdsManager adsManager;

    private AnalyticsTracker tracker;

    /**
     * Gives outside code the activity's private hide runnable.
     */
    public static Runnable getHideRunnable(WobbleViewer activity) {
        return activity.hideRunnable;
    }

    public final void showBarAndScheduleHide() {
        actionBar.show();

        // Cancelling the old task first keeps a single timeout pending, and each call restarts the
        // 3500 ms countdown. Example: calls at 0 s and 2 s leave one task, due at 5.5 s.
        if (idleTask != null) {
            idleTask.cancel();
            idleTask = null;
        }
        if (idleTimer != null) {
            idleTask = new ViewerTimerTask(this);
            idleTimer.schedule(idleTask, 3500);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this comes first in
        // onCreate.
        requestWindowFeature((long) Window.FEATURE_ACTION_BAR_OVERLAY);
        destroyed = false;

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Each singleton registered here (tracker, cache manager, world store) is released in
        // onDestroy through its matching activityDestroyed call.
        tracker = AnalyticsTracker.initInstance(getApplicationContext());
        tracker.activityCreated(this);

        stateMonitor = CacheManager.getInstance(getApplicationContext());
        stateMonitor.activityCreated(this);

        adsManager = new AdsManager(this);
        adsManager.showAdsInto(this, LayoutRes.view_layout);

        worldSaver = WorldStore.getInstance(getApplicationContext());
        worldSaver.activityCreated(this);

        savingErrorToast = Toast.makeText(getApplication(), getString(StringResources.error_saving_image), Toast.LENGTH_LONG);
        loadErrorToast = Toast.makeText(getApplication(), getString(StringResources.error_loading_image), Toast.LENGTH_LONG);
        noSpaceToast = Toast.makeText(this, getString(StringResources.error_no_space_left), Toast.LENGTH_LONG);

        // Container for both the downloader and viewer fragments. It also keeps the screen on and
        // carries the delayed posts of the idle runnable.
        mainView = findViewById(IdRes.view_main);
        mainView.setKeepScreenOn(true);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Paired with the unregister call in onDestroy.
        prefs.registerOnSharedPreferenceChangeListener(this);

        worldUri = getIntent().getData();

        if (worldUri == null) {
            // load default world
            worldUri = AppPaths.defaultUri;
        }

        FragmentManager fm = getSupportFragmentManager();

        // After a configuration change the fragment manager restores fragments under their tags.
        // These lookups keep a recreated activity from adding a second viewer, or from starting a
        // second download.
        viewerFragment = (ViewerFragment) fm.findFragmentByTag("viewer-panel");
        if (viewerFragment == null) {
            if (UriUtils.isHttpUri(worldUri)) {
                if (fm.findFragmentByTag("downloader-panel") == null) {
                    DownloaderFragment df = DownloaderFragment.newInstance(worldUri);
                    fm.beginTransaction()
                        .add(IdRes.view_main, df, "downloader-panel")
                        .commit();
                }
            } else {
                // Non-HTTP URIs, including the default one, need no download and open the viewer
                // directly.
                showViewer(worldUri); 
            }
        } else {
            // The restored viewer starts black: it gets the colour as showViewer would give it.
            viewerFragment.setBgColor(prefs.getInt("bgColorPref", Color.BLACK));
        }

        Reporter.getInstance().register(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is still dispatched as usual. The 10 ms post runs resetIdleRunnable on the UI
        // thread after the event has been handled.
        mainView.postDelayed(resetIdleRunnable, 10);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mainView.postDelayed(resetIdleRunnable, 10);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null URI means loading failed, and the NO_SPACE_URI marker means storage ran out; both
     * show their toast and close the activity. Any other URI opens the viewer.
     */
    public final void handleUri(Uri uri) {
        if (!destroyed) {
            if (uri == null) {
                loadErrorToast.show();
                finish();
            } else if (uri == DownloaderFragment.NO_SPACE_URI) {
                noSpaceToast.show();
                finish();
            } else {
                showViewer(uri); 
            }
        }
    }

    private void showViewer(Uri uri) {
        // Starts from the intent's extras, so they pass on to the fragment, then adds the chosen
        // URI under the key that ViewerFragment reads in onCreateLoader.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("URI_KEY", uri);

        viewerFragment = new ViewerFragment();
        viewerFragment.setArguments(bundle);

        // replace removes whatever sits in view_main, such as the downloader fragment, and adds
        // the viewer under the tag that onCreate looks for.
        getSupportFragmentManager().beginTransaction()
            .replace(IdRes.view_main, viewerFragment, "viewer-panel")
            .commit();

        // Runs right after an asynchronous commit, before the fragment's onCreate. The fragment
        // therefore only stores the colour here and hands it to its renderer once it creates one.
        viewerFragment.setBgColor(prefs.getInt("bgColorPref", Color.BLACK));
    }

    /**
     * Null until the fragment has a renderer and that renderer holds a world. The menu code uses
     * this to tell whether there is anything to act on.
     */
    public final WobbleWorld getWorld() {
        return (viewerFragment != null && viewerFragment.renderer != null) ? viewerFragment.renderer.world : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(MenuRes.viewer, menu);
        MenuItem setWallpaper = menu.findItem(IdRes.menu_set_wallpaper);

        setWallpaper.setVisible(WallpaperUtils.isLiveWallpaperAvailable(this));
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the share provider gets the world current at
        // that moment, which may be null.
        ShareImageActionProvider shareProvider = (ShareImageActionProvider) menu.findItem(IdRes.menu_share).getActionProvider();
        shareProvider.setWorld(getWorld());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no world yet, every item, home included, is ignored and false is returned.
        WobbleWorld world = getWorld();
        if (world == null) {
            return false;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task and starts
                // HomeActivity as the root of a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case IdRes.menu_edit:
                openEditor();
                break;
            case IdRes.menu_load_save:
                intent = new Intent(getApplicationContext(), StoreActivity.class);
                intent.putExtra("com.dravadex.android.wobble2.WORLD_NAME_EXTRA", world.title);
                // The world travels inside the intent, so WobbleWorld must be a type that putExtra
                // accepts.
                intent.putExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA", world);
                intent.putExtra("SAVE_ONLY", true);
                startActivity(intent);
                break;
            case IdRes.menu_set_wallpaper:
                tracker.trackView("WobbleViewer", "setWallpaper");
                setAsWallpaper();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void setAsWallpaper() {
        WobbleWorld world = getWorld();

        // Tests the intent's original URI, not worldUri. Worlds opened from a wobble content URI
        // go to WallpaperFragment; all others go through SetWallpaperTask.
        if (UriUtils.isWobbleContentUri(getIntent().getData())) {
            WallpaperFragment.showWallpaper(this, world);
        } else {
            new SetWallpaperTask(this).execute();
        }
    }

    private void openEditor() {
        if (getWorld() != null) {
            Intent intent = getIntent();
            // When the editor started this viewer, it names its class in SOURCE_EXTRA. Finishing
            // with RESULT_OK then returns to that editor instead of opening another.
            if (WobbleEditor.class.getName().equals(intent.getStringExtra("com.dravadex.android.wobble2.SOURCE_EXTRA"))) {
                // return back to editor
                setResult(RESULT_OK);
                finish();
            } else {
                new OpenEditorTask(this).execute();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch(id) {
            // Id 1014 gives a progress dialog with the preparing message; every other id falls
            // back to the superclass.
            case 1014:
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(StringResources.preparing));
                dialog = progressDialog;
                break;

            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    protected void onPause() {
        // Timer.cancel discards all scheduled tasks, so the idle task cannot fire while paused.
        // onResume builds a fresh Timer because a cancelled one accepts no more tasks.
        idleTimer.cancel();
        idleTimer = null;
        idleTask = null;
        adsManager.onPause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The timer must exist before showBarAndScheduleHide, otherwise no idle task would be
        // scheduled after resuming.
        idleTimer = new Timer();

        showBarAndScheduleHide();
        adsManager.onResume(this);

    }

    @Override
    protected void onDestroy() {
        // Set first, so any URI handled during teardown is ignored.
        destroyed = true;
        tracker.activityDestroyed(this);
        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }
        worldSaver.activityDestroyed(this);
        stateMonitor.activityDestroyed(this);

        adsManager.onDestroy();
        // Cleared after its own teardown so this activity holds no further reference to it.
        adsManager = null;

        prefs.unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the colour key matters. Before a viewer exists the change is skipped, and
        // showViewer reads the preference itself.
        if ("bgColorPref".equals(key) && viewerFragment != null) {
            viewerFragment.setBgColor(sharedPreferences.getInt("bgColorPref", Color.BLACK));
        }
    }

    /**
     * Points the world's sourceUri at the default before storing it. Returns the stored URI, or
     * null after an IOException, which also shows the saving error toast. A world must already be
     * loaded.
     */
    public final Uri saveWorld() {
        Uri uri = null;
        try {
            WobbleWorld world = getWorld();
            world.sourceUri = AppPaths.defaultUri;
            uri = worldSaver.saveWorld(world);
        } catch (IOException e) {
            savingErrorToast.show();
            e.printStackTrace();
        }
        return uri;
    }
}
