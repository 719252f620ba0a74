/*
 * Gates two actions on a daily wallpaper allowance: setting a world as wallpaper, and starting the
 * editor's load. A headless fragment, found or added by tag, records each request. Until
 * onActivityCreated runs, the request is only stored in world, bgColor and pendingApply or in
 * showWhenReady, and is replayed there. Unless the account is unlimited or the user has turned the
 * limit dialog off, a WallpaperLimitDialog targeting this fragment asks first, and the answer
 * arrives through onLimitDecision. canUseWallpaper then decides, and a refusal shows offers
 * instead.
 */
package com.dravadex.android.wobble.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dravadex.android.wobble.dialogs.WallpaperDialog;
import com.dravadex.android.wobble.dialogs.WallpaperLimitDialog;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.WobbleWorld;

import unnamed.AnalyticsTracker;
import unnamed.AppManager;
import unnamed.FirstRunHelper;
import unnamed.OfferService;
import unnamed.WallpaperUtils;

/**
 * Headless fragment that checks the wallpaper limit before setting a wallpaper or loading the editor.
 */
public class WallpaperFragment extends Fragment {
	/**
	 * Static, so it outlives the activity that showed it; each showWallpaper call without a picker
	 * replaces it.
	 */
	private static WallpaperDialog wallpaperDialog;
	
	private static final String TAG = "wallpaper-fragment";
	/**
	 * Set once the host activity exists; requests made before then are deferred.
	 */
	boolean created = false;
	boolean pendingApply = false;
	private int bgColor;
	private WobbleWorld world;
	private WallpaperLimitDialog limitDialog;
	private AppManager account;
	private AnalyticsTracker billing;
	private boolean showWhenReady;

	/**
	 * Sets the given world as wallpaper, or shows the wallpaper dialog when that is not available.
	 */
	public static void showWallpaper(FragmentActivity activity, WobbleWorld world) {

		if (WallpaperUtils.isWallpaperPickerAvailable(activity)) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

			int bgcolor = prefs.getInt("bgColorPref", Color.BLACK);
			FragmentManager fm = activity.getSupportFragmentManager();
			WallpaperFragment wf = (WallpaperFragment) fm.findFragmentByTag(TAG);
			if (wf == null) {
				wf = new WallpaperFragment();
				// commit runs asynchronously, so a newly added fragment is usually not created
				// yet, and applyWallpaper then only records the request for onActivityCreated.
				fm.beginTransaction().add(wf, TAG).commit();
			}
			wf.applyWallpaper(world, bgcolor);
		} else {
			// A new dialog each time: one kept from an earlier activity still belongs to that one.
			wallpaperDialog = new WallpaperDialog();
			wallpaperDialog.show(activity.getSupportFragmentManager(), "wallpaper-dialog");
		}
	}
	
	/**
	 * Checks the wallpaper limit for the editor and finishes it when no wallpaper may be used.
	 */
	public static void checkLimitInEditor(WobbleEditor editor) {
		FragmentManager fm = editor.getSupportFragmentManager();

		WallpaperFragment wf = (WallpaperFragment) fm.findFragmentByTag(TAG);
		if (wf == null) {
			wf = new WallpaperFragment();
			fm.beginTransaction().add(wf, TAG).commit();
		}
		wf.checkLimit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both helpers are told of the host activity here and released in onDestroy, so each
		// activityCreated call has a matching activityDestroyed.
		account = AppManager.getInstance((Context) getActivity());
		account.activityCreated(getActivity());
		billing = AnalyticsTracker.initInstance(getActivity());
		billing.activityCreated(getActivity());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		account.activityDestroyed(getActivity());
		billing.activityDestroyed(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		created = true;
		// Replays requests that were stored while the fragment was not yet attached to a created
		// activity.
		if (pendingApply) {
			applyWallpaper(world, bgColor);
			pendingApply = false;
		}
		if (showWhenReady) {
			checkLimit();
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Clears deferred requests so that a later attach does not replay them.
		showWhenReady = false;
		pendingApply = false;
		created = false;
	}

	private void checkLimit() {
		if (!created) {
			showWhenReady = true;
		} else if (account.settings.isUnlimited() || FirstRunHelper.hasFlag(getActivity(), "disableWallpaperLimitDialog")) {
			finishEditorCheck(false);
		} else {
			showLimitDialog();
		}
	}
	
	private void finishEditorCheck(boolean disableLimitDialog) {
		showWhenReady = false;
		if (disableLimitDialog) {
			FirstRunHelper.setFlag(getActivity(), "disableWallpaperLimitDialog");
		}
		if (canUseWallpaper()) {
			((WobbleEditor) getActivity()).startLoading();
		} else {
			// Without access, the editor is closed after the offers are shown.
			account.settings.showOffers(getActivity(), true);
			getActivity().finish();
		}
	}
	
	private void applyWallpaper(WobbleWorld world, int bgColor) {
		this.world = world;
		this.bgColor = bgColor;
		
		if (!created) {
			pendingApply = true;
		} else if (account.settings.isUnlimited() || FirstRunHelper.hasFlag(getActivity(), "disableWallpaperLimitDialog")) {
			finishWallpaperApply(false);
		} else {
			showLimitDialog();
		}
	}
	
	private void showLimitDialog() {
		// The dialog is created once per fragment and reused, with this fragment as its target.
		if (limitDialog == null) {
			limitDialog = new WallpaperLimitDialog();
			limitDialog.setTargetFragment(this, 0);
		}
		limitDialog.show(getActivity().getSupportFragmentManager(), "wallpaper-limit-dialog");
	}
	
	private void finishWallpaperApply(boolean disableLimitDialog) {
		pendingApply = false;
		if (disableLimitDialog) {
			FirstRunHelper.setFlag(getActivity(), "disableWallpaperLimitDialog");
		}
		if (canUseWallpaper()) {
			sendWallpaperIntent(world, bgColor);
		} else {
			account.settings.showOffers(getActivity(), true);
		}
	}

	/**
	 * Starts the wallpaper activity for the given world and background color.
	 */
	private void sendWallpaperIntent(WobbleWorld world, int bgColor) {
		Intent wallpaperImageRequestIntent = new Intent("com.dravadex.android.wobble2.SET_WALLPAPER");
		wallpaperImageRequestIntent.putExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA", world);
		wallpaperImageRequestIntent.putExtra("com.dravadex.android.wobble2.BG_COLOR_EXTRA", bgColor);
		getActivity().startActivity(wallpaperImageRequestIntent);
	}

	/**
	 * Checks if user can use wallpaper, using a credit when the free one of the day is spent.
	 * 
	 * @return false if wallpaper can't be created
	 */
	private boolean canUseWallpaper() {
		OfferService settings = account.settings;
		boolean canAccess = true;

		// The first call on a new day is free and starts a 120-second window. Within that window
		// further calls are also free, and after it each call needs one credit and opens a new
		// window. For example, after a free use at t, a call at t+90 s passes without a credit,
		// while one at t+180 s needs a credit.
		long tf = settings.getStoredTime("wallpaper_free");
		if (!isSameDay(tf, System.currentTimeMillis())) {
			settings.storeTime("wallpaper_free", System.currentTimeMillis());
			settings.storeTime("wallpaper", System.currentTimeMillis());
		} else {
			long t = settings.getStoredTime("wallpaper");
			if (t + 120 * 1000 < System.currentTimeMillis()) {
				if (settings.hasCredits(1)) {
					settings.storeTime("wallpaper", System.currentTimeMillis());
					billing.trackView("WallpaperUtils", "useCredits");
					settings.adjustCredits(1, getActivity());
					
				} else {
					canAccess = false;
				}
			}
		}
		return canAccess;
	}

	private boolean isSameDay(long time1, long time2) {
		// Days are counted from the epoch in UTC, e.g. 86 399 999 ms is day 0 and 86 400 000 ms is
		// day 1, so the free use resets at UTC midnight rather than local midnight.
		time1 /= 86400000;
		time2 /= 86400000;
		return time1 == time2;
	}
	
	public final void onLimitDecision(boolean limit) {
		// The choice depends on showWhenReady alone: when it is set, the decision finishes the
		// editor check, otherwise it finishes the wallpaper request.
		if (showWhenReady) {
			finishEditorCheck(limit);
		} else {
			finishWallpaperApply(limit);
		}
	}

	public final void updateCredits() {
		account.settings.showOffers(getActivity(), false);		
	}
}
