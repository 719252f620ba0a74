/*
 * Dialog fragment warning about the wallpaper limit. It has a cancel button that only closes it,
 * an earn-credits button, and an OK button whose listener also receives the disable checkbox.
 * Results go back to the target fragment, which must be a WallpaperFragment: onLimitResult
 * forwards the decision and notifyTargetAccepted asks it to update credits.
 */
package com.dravadex.android.wobble.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.dravadex.android.wobble.utils.WallpaperFragment;

import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.StringResources;
import unnamed.WallpaperLimitCheckListener;
import unnamed.WallpaperLimitOkListener;

/**
 * A simple dialog with a checkBox and ok, earn credits and cancel buttons
 *
 */
public class WallpaperLimitDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Activity activity = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(StringResources.wallpaper_limit);
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(LayoutRes.wallpaper_limit, null);
		builder.setView(dialogView);
		CheckBox cb = (CheckBox) dialogView.findViewById(IdRes.cbDisable);
		
		// With a null listener, cancel closes the dialog without calling onLimitResult.
		builder.setNegativeButton(StringResources.cancel, null);
		builder.setNeutralButton(StringResources.earn_credits, new WallpaperLimitOkListener(this));
		builder.setPositiveButton(android.R.string.ok, new WallpaperLimitCheckListener(this, cb));
		
		return builder.create();
	}
	
	/**
	 * Requires a WallpaperFragment to be set as the target fragment, because the cast rejects any
	 * other type.
	 */
	public final void onLimitResult(boolean confirm) {
		final WallpaperFragment target = (WallpaperFragment)getTargetFragment();
		target.onLimitDecision(confirm);
	}
	
	/**
	 * Reached through the listeners, this tells the target to refresh its credits after the user
	 * accepts.
	 */
	public final void notifyTargetAccepted() {
		final WallpaperFragment target = (WallpaperFragment)getTargetFragment();
		target.updateCredits();
	}
}
