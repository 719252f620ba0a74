/*
 * Main menu activity that shows a grid of entries and opens the editor on an image picked from
 * another app or captured by the camera. onCreate restores any pending camera file URI, sets up
 * the grid with HomeAdapter as both data source and click handler, registers with the shared
 * CacheManager, and starts HomeInitTask in the background. The lifecycle callbacks touch the info,
 * credit, tracker, banner and app managers only once dataLoaded is true. Results for request codes
 * 2902, 2910 and 2911 all lead to openEditor.
 */
package com.dravadex.android.wobble;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.preferences.WobblePreferences;

import unnamed.AdsManager;
import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.AppPaths;
import unnamed.CacheManager;
import unnamed.HomeAdapter;
import unnamed.HomeDialogClickListener;
import unnamed.HomeInitTask;
import unnamed.InfoManager;
import unnamed.IdRes;
import unnamed.IntentUtils;
import unnamed.LayoutRes;
import unnamed.OfferService;
import unnamed.RefreshListener;
import unnamed.StringResources;

/**
 * Main menu activity, requests options to either load an image from external app or capture using camera.
 * Loads sample wobble images and gallery with Wobble and LiveWall images.
 *
 */
public class HomeActivity extends SherlockFragmentActivity implements RefreshListener {
	
	private GridView		gridView;

	public AppManager			appState;
	public View					loadingPanel;
	public HomeAdapter			adapter;
	/**
	 * Gates onResume, onPause and onDestroy. While it is false they skip the managers, and
	 * onDestroy cancels loadTask instead of unregistering.
	 */
	public boolean 				dataLoaded; 

	private CacheManager			cacheManager;
	public AnalyticsTracker		statsTracker;
	/**
	 * Saved under the "captureFile" key in onSaveInstanceState and read back in onCreate, so a
	 * camera result delivered to a recreated instance can still fall back to it.
	 */
	public Uri					captureUri;	//image uri used for camera capture
	public InfoManager			infoManager;
	AsyncTask				loadTask;
	private MenuItem					infoItem;
	public OfferService			creditStore;
	public AdsManager				bannerManager;

	/**
	 * Static accessor for the private menu item. It returns null until onCreateOptionsMenu has
	 * run.
	 */
	public static MenuItem getInfoItem(HomeActivity activity) {
		return activity.infoItem;
	}

	/**
	 * Passing null makes openEditor add only the source extra, with no data or save URI.
	 */
	public static void openEditorWithoutImage(HomeActivity activity) {
		activity.openEditor(null);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restoring before anything else lets request 2911 use the file chosen before the activity
		// was recreated.
		if(savedInstanceState != null) {
			if(savedInstanceState.containsKey("captureFile")) {
				this.captureUri = Uri.parse(savedInstanceState.getString("captureFile"));
			}
		}
		setContentView(LayoutRes.home_layout);
		
		gridView = (GridView) findViewById(IdRes.gridview);
		loadingPanel = findViewById(IdRes.loadingPanel);
		
		adapter = new HomeAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(adapter);
		
		// Registered here and released in onDestroy on both paths, whether or not the background
		// load finished.
		cacheManager = CacheManager.getInstance(getApplicationContext());
		cacheManager.activityCreated(this);
		
		// load data in background
		loadTask = new HomeInitTask(this);
		loadTask.execute(new Void[0]);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key is written only when a URI exists, so a later onCreate leaves captureUri null.
		if(captureUri != null) {
			outState.putString("captureFile", captureUri.toString());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter entries are reloaded on every return to the screen, but only after the first
		// load has completed.
		if(dataLoaded) {
			adapter.reloadEntries();
			bannerManager.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(dataLoaded) {
			bannerManager.onPause();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If the load has finished, this unregisters this activity and the adapter from the
		// managers. If it is still running, the task is cancelled and allowed to interrupt its
		// thread.
		if(dataLoaded) {
	        infoManager.removeListener(this);
	        infoManager.removeListener(adapter);
			creditStore.removeListener(adapter);
	        statsTracker.activityDestroyed(this);
			bannerManager.onDestroy();
			appState.activityDestroyed(this);
		} else loadTask.cancel(true);
		cacheManager.activityDestroyed(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any result other than RESULT_OK, such as the user backing out, is ignored.
		if(resultCode == RESULT_OK) {
			Uri uri = null;		
			switch(requestCode) {
			// Both request codes expect the picked content URI in the intent. Without one, the
			// editor does not open.
			case 2902:
			case 2910:
				uri = data.getData();
				if(uri != null) {
					openEditor(uri);
				}
				break;
	
			case 2911:	//falls back to captureUri when no data is returned
				// If captureUri is also null, openEditor(null) still opens the editor, just
				// without an input image.
				uri = (data == null || data.getData() == null) ? captureUri : data.getData();
				openEditor(uri);
				break;
			}
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Ids 3, 1 and 2 match the cases in onMenuItemSelected. The info item is kept so refresh
		// can change its visibility.
		this.infoItem = menu.add(0, 3, 0, StringResources.info);
		infoItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
		MenuItem settingsItem = menu.add(0, 1, 0, StringResources.preferences);
		settingsItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
		MenuItem helpItem = menu.add(0, 2, 0, StringResources.help);
		helpItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);
		// infoManager is null until the background load ends, so the info item keeps its default
		// visibility until refresh runs.
		if(this.infoManager != null) {
			this.infoItem.setVisible(this.infoManager.hasItems());
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case 1:
			Intent settings = new Intent(getBaseContext(), WobblePreferences.class);
			// A negative request code means no result is expected, so this activity is never
			// called back for preferences.
			startActivityIfNeeded(settings, -1);
			break;
		case 2:
			IntentUtils.openHelpPage(this, "andwobble");
			break;
		case 3:
			InfoManager.openInfoActivity(this);
			break;
		default:
			handled = super.onMenuItemSelected(featureId, item);
		}
		return handled;
	}
	
	/**
	 * The save-URI extra is added only when there is an input image. The source extra always
	 * carries this class's name.
	 */
	private void openEditor(Uri inputUri) {
		Intent intent = new Intent(getBaseContext(), WobbleEditor.class);
		if(inputUri != null) {
			intent.setData(inputUri);
			intent.putExtra("com.dravadex.android.wobble2.SAVE_URI_EXTRA", AppPaths.defaultUri);
		}
		intent.putExtra("com.dravadex.android.wobble2.SOURCE_EXTRA", HomeActivity.class.getName());
		startActivity(intent);
	}
	
	@Override
	public final void refresh() {
		// Refreshes are reported from the info threads; the menu is changed on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(infoItem != null) {
					// Assumes infoManager is set by the time a refresh is reported; only the menu item is
					// checked for null.
					infoItem.setVisible(infoManager.hasItems());
				}
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
			case 1: 
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(StringResources.new_image);
				// The item order fixes the indexes the listener receives: 0 loads from a file and
				// 1 captures an image.
				String[] items = {getString(StringResources.load_from_file), getString(StringResources.capture_image)};
				builder.setItems(items, new HomeDialogClickListener(this));
				dialog =  builder.create();
				break;
		default:
			// Any dialog id other than 1 goes to the superclass.
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
}
