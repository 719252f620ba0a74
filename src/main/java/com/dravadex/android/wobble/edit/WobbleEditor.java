/*
 * Activity that hosts the wobble editor. onCreate registers it with the shared cache, app, store
 * and analytics singletons, and builds the world with a WorldSaver listening to it. It then wires
 * a WorldController, an EditorNavigator and a settings factory around the EditorView, while a
 * MenuManager fragment with no layout of its own handles the options menu. Loading runs in a
 * WorldLoadTask fed the launching intent, unless the editor was opened from the wallpaper. The
 * initialized flag gates the parts of pause, resume and destroy that need ads, preferences and the
 * controllers.
 */
package com.dravadex.android.wobble.edit;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.utils.WallpaperFragment;

import unnamed.AdsManager;
import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.AppPaths;
import unnamed.CacheManager;
import unnamed.ZoomOutClickListener;
import unnamed.EditorNavigator;
import unnamed.ZoomInClickListener;
import unnamed.FirstRunHelper;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.OfferService;
import unnamed.StringResources;
import unnamed.WobblinessDialogFactory;
import unnamed.WorldController;
import unnamed.WorldLoadTask;
import unnamed.WorldSaver;
import unnamed.WorldStore;

public class WobbleEditor extends SherlockFragmentActivity implements OnSharedPreferenceChangeListener {

	// models
	public WobbleWorld world;
	
	// controllers
	public WorldController worldController;
	public WobblinessDialogFactory settingsController;
	public EditorNavigator navigator;
	
	// views
	public Toast errorToast;
	Toast noSpaceToast;
	public View loadingPanel;

	// help objects
	public AdsManager adsManager;
	AnalyticsTracker analytics;
	public SharedPreferences prefs;
	AsyncTask loadTask;
	public boolean initialized;
	OfferService offerService;
	AppManager appManager;
	public WorldSaver worldSaver;

	private EditorView editorView;
	private MenuManager menuManager;
	private CacheManager cacheManager;
	private WorldStore worldStore;
	
	// accessors for the editor's helper classes
	public static EditorView getEditorView(WobbleEditor editor) {
		return editor.editorView;
	}

	public static MenuManager getMenuManager(WobbleEditor editor) {
		return editor.menuManager;
	}

	public static void triggerMenuHint(WobbleEditor editor) {
		editor.showMenuHint();
	}

	public static WorldStore getWorldStore(WobbleEditor editor) {
		return editor.worldStore;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		cacheManager = CacheManager.getInstance(getApplicationContext());
		cacheManager.activityCreated(this);
		
		appManager = AppManager.getInstance(this);
		appManager.activityCreated(this);
		
		worldStore = WorldStore.getInstance(getApplicationContext());
		worldStore.activityCreated(this);
		
		offerService = appManager.settings;
		
		analytics = AnalyticsTracker.initInstance(getApplicationContext());
		analytics.activityCreated(this);

		world = new WobbleWorld();
		
		worldSaver = new WorldSaver(this);
		// The saver is added as a listener before any load starts, so it is registered for every
		// change the world reports from then on.
		world.addListener(worldSaver);

		setContentView(LayoutRes.edit_layout);

		errorToast = Toast.makeText(this, getString(StringResources.error_loading_image), Toast.LENGTH_LONG);
		noSpaceToast = Toast.makeText(this, getString(StringResources.error_no_space_left), Toast.LENGTH_LONG);
		
		editorView = (EditorView)findViewById(IdRes.wobbleView);
		loadingPanel = findViewById(IdRes.loadingPanel);
		
		worldController = new WorldController(this, world, editorView);
		navigator = new EditorNavigator(this, worldController, savedInstanceState);
		settingsController = new WobblinessDialogFactory(this, worldController);
		
		// try find old fragment
		menuManager = (MenuManager)getSupportFragmentManager().findFragmentByTag("menu-fragment");
		// Reusing the fragment found by its tag after a recreation keeps a second MenuManager from
		// being added next to the restored one.
		if(menuManager == null) {
			menuManager = new MenuManager();
			getSupportFragmentManager().beginTransaction().add(menuManager, "menu-fragment").commit();
		}
		
		// For a wallpaper launch carrying this source extra, only the wallpaper limit check runs,
		// and startLoading is not called from here.
		if ("WALLPAPER".equals(getIntent().getStringExtra("com.dravadex.android.wobble2.SOURCE_EXTRA"))) {
			analytics.trackView("WobbleEditor", "editWallpaper");
			WallpaperFragment.checkLimitInEditor(this);
		} else {
			startLoading();
		}		
	}

	public final void startLoading() {
		View btn = findViewById(IdRes.btnZoomIn);
		btn.setOnClickListener(new ZoomOutClickListener(this));

		btn = findViewById(IdRes.btnZoomOut);
		btn.setOnClickListener(new ZoomInClickListener(this));
		
		// The task receives the launching intent as its only parameter, and the reference is kept
		// so the back key and onDestroy can cancel it.
		loadTask = new WorldLoadTask(this);
		loadTask.execute(new Intent[]{getIntent()});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		EditorNavigator.saveCapturedFile(outState);
	}

	private void showMenuHint() {
		// The hint toast appears until the flag is set. markMenuHintShown sets it from
		// onCreateOptionsMenu, so the hint stops once the menu has been created.
		if(!FirstRunHelper.hasFlag(this, "showMenuInfo"))
			Toast.makeText(this, StringResources.press_menu, Toast.LENGTH_LONG).show();
	}
	
	private void markMenuHintShown() {
			FirstRunHelper.setFlag(this, "showMenuInfo");
	}
		
	public final void loadImage(Uri uri) {
		// The world is reset before loading, so a failed load is reported with errorToast after
		// the previous contents were already reset.
		world.reset();
		if (uri == null) {
			// A null uri falls back to AppPaths.defaultUri, so loadWorld is never handed null.
			uri = AppPaths.defaultUri;
		}
	
		if (!worldSaver.loadWorld(uri)) {
			errorToast.show();
		}
	}
	
	public final void reloadImage() {
		// Setting dirty first makes saveIfDirty act as if the world had changed, whereas
		// refreshImage below calls it without touching the flag.
		worldSaver.dirty = true;
		worldSaver.saveIfDirty();
	}
	
	public final void refreshImage(){
		worldSaver.saveIfDirty();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		navigator.handleResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		markMenuHintShown();
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Both legacy dialog callbacks delegate to the settings factory, which creates and
		// prepares the dialogs by id.
		return settingsController.createDialog(id);
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		settingsController.prepareDialog(id, dialog);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, with repeat count 0, cancels the load, and interruption of
		// the task is allowed. The key is still passed to the superclass for normal back handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(loadTask != null) {
				loadTask.cancel(true);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// adsManager and prefs are only usable once initialized has been set elsewhere after
		// loading.
		if(initialized) {
			adsManager.onPause();
			worldSaver.saveIfDirty();
		}
		// The cache manager is told about every pause and resume, whether or not loading has
		// finished.
		cacheManager.activityStopped();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(initialized) {
			adsManager.onResume(this);
		}
		cacheManager.activityStarted(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The world and the helper singletons registered in onCreate are released even when
		// loading never finished; the remaining controllers only once initialized is set.
		world.destroy();
		analytics.activityDestroyed(this);
		if(loadTask != null) {
			loadTask.cancel(true);
		}
		
		if(initialized) {
			prefs.unregisterOnSharedPreferenceChangeListener(WobbleEditor.this);
			adsManager.onDestroy();
			navigator.detachEditor();
			settingsController.release();
			editorView.release();
			worldController.release();
		}
		
		cacheManager.activityDestroyed(this);
		appManager.activityDestroyed(this);
		worldStore.activityDestroyed(this);
	}
	
	public final void showLoadingPanel() {
		// While loading, the loading flag turns off the overlay drawing in
		// EditorView.onDraw.
		editorView.loading = true;
		editorView.setVisibility(View.GONE);
		loadingPanel.setVisibility(View.VISIBLE);
	}
	
	public final void hideLoadingPanel () {
		editorView.loading = false;
		editorView.setVisibility(View.VISIBLE );
		loadingPanel.setVisibility(View.GONE);
		editorView.invalidate();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
		if ("bgColorPref".equals(key)) {
			// A new background colour is applied as soon as the preference changes, falling back
			// to black if none is stored.
			editorView.setBackgroundColor(sharedPrefs.getInt("bgColorPref", Color.BLACK));
		}
	}
}
