/*
 * Action provider that rebuilds the new-image submenu each time it opens. The submenu gets one
 * capture entry for the first camera app found, then one pick entry for each app that can return
 * an image. Clicks go to the EditorNavigator given to setListener, so setListener must be called
 * before any item is chosen.
 */
package com.dravadex.android.wobble.edit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

import unnamed.EditorNavigator;

public class NewImageActionProvider extends ActionProvider implements MenuItem.OnMenuItemClickListener {

	private EditorNavigator listener;
	private Context context;
	private List resolveList;

	public NewImageActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	public final void setListener(EditorNavigator navigator) {
		this.listener = navigator;
	}

	@Override
	public boolean hasSubMenu() {
		return true;
	}

	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public void onPrepareSubMenu(SubMenu subMenu) {
		subMenu.clear();
		
		final PackageManager manager = context.getPackageManager();
	
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		
		// Only the first activity matching the capture intent gets an entry, under the fixed id
		// 1000 that onMenuItemClick tests for.
		List<ResolveInfo> list = manager.queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_ACTIVITIES);
		if(!list.isEmpty()) {
			ResolveInfo info = list.get(0);
			subMenu.add(0, 1000, 0, "Capture using " + info.loadLabel(manager)).setIcon(info.loadIcon(manager)).setOnMenuItemClickListener(this);
		}
	
		Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
		pickIntent.setType("image/*");
	
		resolveList = manager.queryIntentActivities(pickIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_ACTIVITIES);
	
		// Pick items get ids 0, 1, 2 and so on in resolveList order, so an item's id is also the
		// index of its app. The list is kept in the field so onMenuItemClick can look the app up.
		int id = 0;
		for (ResolveInfo info : (List<ResolveInfo>)resolveList) {
			subMenu.add(0, id++, 0, "Pick from " + info.loadLabel(manager)).setIcon(info.loadIcon(manager)).setOnMenuItemClickListener(this);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == 1000) {
			listener.captureFile();
		} else {
			ResolveInfo info = (ResolveInfo)resolveList.get(item.getItemId());
			// The intent names the chosen activity by explicit class name, so it opens that app
			// directly instead of showing a chooser.
			Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
			selectIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
			selectIntent.setType("image/*");
			listener.startEditActivity(selectIntent);
		}
		return true;
	}

}
