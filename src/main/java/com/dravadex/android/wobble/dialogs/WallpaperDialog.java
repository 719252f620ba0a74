/*
 * Dialog fragment telling the user that the live wallpaper is not installed. It offers a market
 * button and a direct download button, each handled by a listener that is given this dialog. It
 * sets no negative button.
 */
package com.dravadex.android.wobble.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.StringResources;
import unnamed.WallpaperMarketClickListener;
import unnamed.WallpaperUrlClickListener;

/**
 * Message dialog asking user to download Wobble Live Wallpaper
 * from Android Market or open a download URL.
 *
 */
public class WallpaperDialog extends DialogFragment {
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// The title is resolved to a string through the activity, while the message and buttons
		// pass resource ids straight to the builder.
		builder.setTitle(getActivity().getString(StringResources.live_wallpaper));
		builder.setMessage(StringResources.wallpaper_not_installed);
		builder.setPositiveButton(StringResources.market, new WallpaperMarketClickListener(this));
		builder.setNeutralButton(StringResources.download_wallpaper, new WallpaperUrlClickListener(this));
		return builder.create();
	}

}
