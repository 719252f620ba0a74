/*
 * Action provider whose submenu is rebuilt each time it opens. It lists every activity that
 * accepts ACTION_SEND for the app's own world MIME type, and shares the world last passed to
 * setWorld with the app the user picks.
 */
package com.dravadex.android.wobble.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.dravadex.android.wobble.model.WobbleWorld;

import java.util.List;

import unnamed.IntentUtils;

public class ShareImageActionProvider extends ActionProvider implements MenuItem.OnMenuItemClickListener {

	private WobbleWorld world;
	private Context context;
	private List shareTargets;

	public ShareImageActionProvider(Context context) {
		super(context);
		this.context = context;
	}
	
	public final void setWorld(WobbleWorld world) {
		this.world = world;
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
	
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("application/andwobble");
		
		shareTargets = manager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_ACTIVITIES);
		// Item ids are positions in shareTargets, and onMenuItemClick uses them to find the chosen
		// app.
		int id = 0;
		for (ResolveInfo info : (List<ResolveInfo>)shareTargets) {
			subMenu.add(0, id++, 0, info.loadLabel(manager)).setIcon(info.loadIcon(manager)).setOnMenuItemClickListener(this);
		}
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// With no world set there is nothing to share, and returning false leaves the click
		// unhandled.
		if (world == null) {
			return false;
		}
		
		ResolveInfo info = (ResolveInfo)shareTargets.get(item.getItemId());
		// The cast requires that the provider was built with an Activity context.
		IntentUtils.shareWorld((Activity) context, world, info);
		return true;
	}

}
