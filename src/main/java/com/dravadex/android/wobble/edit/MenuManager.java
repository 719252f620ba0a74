/*
 * Options-menu fragment for the editor activity, which it casts to WobbleEditor to reach the
 * shared world controller, navigator and settings dialog factory. Menu items are looked up after
 * inflation, and their visibility is driven by menuFlags. menuFlags is a bit set that onWorldEvent
 * recomputes from the world and then applies on the UI thread. Item selections are forwarded to
 * the controller, the navigator or the settings factory, and the two action providers are handed
 * the navigator and the current world.
 */
package com.dravadex.android.wobble.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dravadex.android.wobble.HomeActivity;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.utils.WallpaperFragment;

import unnamed.AnalyticsTracker;
import unnamed.BitmapLoader;
import unnamed.EditorNavigator;
import unnamed.IdRes;
import unnamed.MenuRefresher;
import unnamed.WallpaperUtils;
import unnamed.WobblinessDialogFactory;
import unnamed.WorldController;
import unnamed.WorldListener;
import unnamed.MenuRes;

public class MenuManager extends SherlockFragment implements WorldListener {
	private MenuItem previewItem;
	private MenuItem removeWobbleItem;
	private MenuItem addWobbleItem;

	private MenuItem wobbleSettingItem;

	private MenuItem wallpaperItem;
	private MenuItem shareItem;
	private MenuItem cropItem;
	private ImageButton zoomInButton;
	private ImageButton zoomOutButton;
	private boolean wallpaperSupported;
	private boolean menuInflated;
	private int menuFlags = 0;
	
	private WobblinessDialogFactory settingsController;
	private EditorNavigator navigator;
	private WorldController worldController;
	private WobbleEditor editor;
	
	public MenuManager() {
		// Without this call the fragment receives no options-menu callbacks, so none of the items
		// below would be inflated or handled.
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		editor = (WobbleEditor)activity;
		worldController = editor.worldController;
		navigator = editor.navigator;
		settingsController = editor.settingsController;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Read again here because a fragment restored by the fragment manager is attached during
		// the activity's super.onCreate, before these fields are assigned; by onActivityCreated
		// the activity's onCreate has finished.
		worldController = editor.worldController;
		navigator = editor.navigator;
		settingsController = editor.settingsController;
		
		zoomInButton = (ImageButton)editor.findViewById(IdRes.btnZoomIn);
		zoomOutButton = (ImageButton)editor.findViewById(IdRes.btnZoomOut);
		wallpaperSupported = WallpaperUtils.isLiveWallpaperAvailable(editor);
		// The zoom buttons exist at this point, but the menu may not be inflated yet, so only the
		// button part of updateMenuState takes effect until onCreateOptionsMenu runs.
		updateMenuState();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		inflater.inflate(MenuRes.editor, menu);

		previewItem = menu.findItem(IdRes.menu_preview);
		addWobbleItem = menu.findItem(IdRes.menu_wobble_add);
		wobbleSettingItem = menu.findItem(IdRes.menu_wobble_setting);
		removeWobbleItem = menu.findItem(IdRes.menu_wobble_remove);
		cropItem = menu.findItem(IdRes.menu_crop);
		shareItem = menu.findItem(IdRes.menu_share);
		wallpaperItem = menu.findItem(IdRes.menu_set_wallpaper);
		
		MenuItem newItem = menu.findItem(IdRes.menu_new_image);
		NewImageActionProvider newProvider = (NewImageActionProvider)newItem.getActionProvider();
		newProvider.setListener(navigator);
		
		menuInflated = true;
		updateMenuState();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		
		MenuItem shareItem = menu.findItem(IdRes.menu_share);		
		ShareImageActionProvider shareProvider = (ShareImageActionProvider)shareItem.getActionProvider();
		// The share provider is given the editor's current world each time the menu is prepared,
		// so a share always uses the world the editor holds at that moment.
		shareProvider.setWorld(editor.world);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			Intent newIntent = new Intent(getActivity(), HomeActivity.class);
			// CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so both are set.
			newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(newIntent);
		} else if (itemId == IdRes.menu_wobble_add) {
			worldController.createWobble();
		} else if (itemId == IdRes.menu_wobble_remove) {
			worldController.deleteSelected();
		} else if (itemId == IdRes.menu_wobble_setting) {
			settingsController.showWobblinessDialog();
		} else if (itemId == IdRes.menu_preview) {
			navigator.openViewer();
		} else if (itemId == IdRes.menu_load_save) {
			navigator.openStore();
		} else if (itemId == IdRes.menu_crop) {
			navigator.cropWorld();
		} else if (itemId == IdRes.menu_set_wallpaper) {
			AnalyticsTracker.initInstance(editor).trackView("WobbleEditor", "setWallpaper");
			WallpaperFragment.showWallpaper(editor, this.editor.world);
		} else {
			return false;
		}
		return true;
	}

	public final void updateMenuState() {
		// The item fields stay null until onCreateOptionsMenu sets menuInflated, so this guard
		// keeps them from being touched earlier.
		if(menuInflated) {
			cropItem.setVisible(menuFlags != 0);
			addWobbleItem.setVisible(menuFlags != 0);
			wallpaperItem.setVisible(wallpaperSupported && menuFlags != 0);
			shareItem.setVisible(editor.world != null && editor.world.bitmap != null);		
			shareItem.setVisible((menuFlags & 0x10) > 0);
			previewItem.setVisible((menuFlags & 0x10) > 0);
			removeWobbleItem.setVisible((menuFlags & 0x20) > 0);
			wobbleSettingItem.setVisible((menuFlags & 0x20) > 0);
		}
		
		if(zoomInButton != null) {
			zoomInButton.setVisibility(menuFlags != 0 ? View.VISIBLE : View.GONE);
			zoomOutButton.setVisibility(menuFlags != 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public final void onWorldEvent(WobbleWorld world, int eventCode) {	
		// Example: a loaded bitmap with two wobbles and none selected gives 0x01 | 0x10 = 0x11.
		// That shows crop, add, wallpaper, share and preview but hides remove and settings. An
		// empty bitmap gives 0, which hides all of these and the zoom buttons.
		if(BitmapLoader.isBitmapEmpty(world.bitmap)) {
			menuFlags = 0x0;
		} else {
			menuFlags = 0x01;
			if(!world.wobbles.isEmpty()) {
				menuFlags |= 0x10;
				if(world.selectedWobble != null) {
					menuFlags |= 0x20;
				}
			}
		}
		// The visibility update is handed to the activity's UI thread through a MenuRefresher
		// built on this fragment.
		editor.runOnUiThread(new MenuRefresher(this));
	}
}
