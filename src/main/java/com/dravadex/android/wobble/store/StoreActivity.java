/*
 * Lists the saved worlds in the app directory and lets the user either pick one to load or save a
 * passed-in world. The intent extras set the mode: a WobbleWorld extra turns loading off, and
 * SAVE_ONLY is passed on to the entry dialog. Picking an entry returns its Uri as the activity
 * result, while saving starts a SaveTask. The selected entry is kept across recreation and feeds
 * the numbered dialogs.
 */
package com.dravadex.android.wobble.store;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.File;

import unnamed.AnalyticsTracker;
import unnamed.AppPaths;
import unnamed.EntryAdapter;
import unnamed.EntryDialogs;
import unnamed.ImageLoader;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.SaveAsDialogs;
import unnamed.SaveTask;
import unnamed.StringResources;
import unnamed.WorldStore;

public class StoreActivity extends Activity {

	public File storeDir;
	public boolean allowLoad = true;

	Toast loadErrorToast;
	public Toast saveErrorToast;
	public boolean saveOnly = false;
	String worldName;

	private ListView galleryView;

	private EntryAdapter galleryAdapter;

	private ImageLoader imageLoader;
	
	private ExifStore.Entry selectedEntry;

	private AnalyticsTracker analyticsTracker;

	private WorldStore worldStore;

	private WobbleWorld worldToSave;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		analyticsTracker = AnalyticsTracker.initInstance(this);
		analyticsTracker.activityCreated(this);

		imageLoader = ImageLoader.getInstance(getApplicationContext());
		imageLoader.activityCreated(this);
		
		worldStore = WorldStore.getInstance(getApplicationContext());
		worldStore.activityCreated(this);
		
		// The entry is restored first so that dialogs rebuilt after recreation can find it.
		if (savedInstanceState != null)
		{
			if (savedInstanceState.containsKey("current"))
			{
				selectedEntry = (ExifStore.Entry) savedInstanceState.getParcelable("current");
			}
		}

		// Without writable external storage nothing can be saved, so the activity closes before
		// any view is set up.
		if (!Environment.getExternalStorageDirectory().canWrite()) {
			Toast.makeText(getApplicationContext(), unnamed.StringResources.error_no_sd_card, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		storeDir = AppPaths.appDir;

		if (!storeDir.exists()) {
			storeDir.mkdirs();
		}

		loadErrorToast = Toast.makeText(this, getString(unnamed.StringResources.can_not_load), Toast.LENGTH_SHORT);
		saveErrorToast = Toast.makeText(this, getString(unnamed.StringResources.can_not_save), Toast.LENGTH_SHORT);
		
		// Black at alpha 150 of 255 lets the screen underneath show through.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
		
		setContentView(unnamed.LayoutRes.store);
		
		Bundle startExtras = getIntent().getExtras();
		if (startExtras != null) {
			saveOnly = startExtras.getBoolean("SAVE_ONLY", false);
			worldName = startExtras.getString("com.dravadex.android.wobble2.WORLD_NAME_EXTRA");
			worldToSave = (WobbleWorld) startExtras.get("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA");
			// A world to save puts the screen in save mode, so loading an entry is turned off.
			if (worldToSave != null) {
				allowLoad = false;
			}
		}
		
		galleryView = (ListView) findViewById(IdRes.gallery);
		galleryAdapter = new EntryAdapter(this, imageLoader, storeDir);
		// finish does not return, so the adapter is still attached below even after the empty-list
		// toast.
		if (galleryAdapter.getCount() == 0) {
			Toast.makeText(this, unnamed.StringResources.no_saved_entries, Toast.LENGTH_LONG).show();
			finish();
		}
		galleryView.setAdapter(galleryAdapter);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (selectedEntry != null) {
			outState.putParcelable("current", selectedEntry);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EntryAdapter.noop();
		
		analyticsTracker.activityDestroyed(this);
		imageLoader.activityDestroyed(this);
		worldStore.activityDestroyed(this);
	}

	public final void showEntryOptions(ExifStore.Entry entry) {
		this.selectedEntry = entry;
		// Opens the save-as dialog for this entry, the same dialog showEntryMenu uses for entries
		// without a Uri.
		showDialog(4302);
	}
	
	public final void selectEntry(ExifStore.Entry entry) {
		if (entry.uri == null) {
			loadErrorToast.show();
		} else {
			Intent data = new Intent();
			data.setData(entry.uri);
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
	public final void showEntryMenu(ExifStore.Entry entry) {
		this.selectedEntry = entry;
		// An entry without a Uri has no file to open, so it only gets the save-as dialog; every
		// other entry gets the full entry dialog.
		if (entry.uri == null) {
			showDialog(4302);
		} else {
			showDialog(4301);
		}
	}

	public final void deleteEntry(ExifStore.Entry entry) {
		ExifStore.deleteEntry(entry);
		galleryAdapter.reload();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null; 
		// No dialog is built while no entry is selected, so every id depends on selectedEntry
		// being set first.
		if (selectedEntry != null) {
			switch (id) {
			case 4301:
				dialog = EntryDialogs.createDialog(this, selectedEntry, allowLoad, saveOnly);
				break;
				
			case 4302:
				dialog = SaveAsDialogs.createSaveDialog(this, selectedEntry, worldName);
				break;
				
			case 4303:
				dialog = new ProgressDialog(this);
				((ProgressDialog)dialog).setMessage(getString(unnamed.StringResources.saving));
				break;
			}
		}
		return dialog;
	}

	public final void saveAsEntry(ExifStore.Entry entry, String name) {
		new SaveTask(this, entry, name).execute(new Void[0]);
	}
	
	/**
	 * Keeps only ASCII letters and digits and pads the result to at least three characters: "A b!"
	 * becomes "Ab_", "!!" becomes "___", and null or empty gives "unnamed".
	 */
	public static final String toFileBaseName(String title) {
		if (TextUtils.isEmpty(title)) {
			return "unnamed";
		}
		String s = title.replaceAll("[^0-9a-zA-Z]", "");
		while (s.length() < 3) {
			s += "_";
		}
		return s;
	}

	public static WobbleWorld getWorld(StoreActivity activity) {
		return activity.worldToSave;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		if (selectedEntry == null) {
			dialog.dismiss();
		}
		switch (id) {
		case 4301:
			EntryDialogs.updateDialog(this, dialog, selectedEntry, allowLoad, saveOnly);
			break;
			
 		case 4302:
			SaveAsDialogs.updateSaveDialog(this, dialog, selectedEntry);
			break;
		}
	}

}
