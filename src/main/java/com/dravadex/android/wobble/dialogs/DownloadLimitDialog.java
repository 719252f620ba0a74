/*
 * Dialog fragment that warns about the download quota before a download starts. Its target
 * fragment must be a DownloaderFragment: onCreate reads it, and onCreateDialog uses it to show the
 * free quota. The three buttons pass the choice to listeners built with this dialog, and
 * cancelling the dialog finishes the host activity.
 */
package com.dravadex.android.wobble.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import unnamed.DownloadLimitCheckListener;
import unnamed.DownloadLimitConfirmListener;
import unnamed.DownloadLimitOkListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.StringResources;

/**
 * Dialog warning about the download limit, offering to download, earn credits or cancel.
 *
 */
public class DownloadLimitDialog extends DialogFragment {
	
	/**
	 * Set from the target fragment in onCreate. The cast rejects any other type, and
	 * onCreateDialog needs it to be non-null.
	 */
	private DownloaderFragment downloader;

	/**
	 * Static accessor that lets the button listeners reach the downloader.
	 */
	public static DownloaderFragment getDownloader(DownloadLimitDialog dialog) {
		return dialog.downloader;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    downloader = (DownloaderFragment) getTargetFragment();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(StringResources.download_limit);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View dialogView = inflater.inflate(LayoutRes.download_limit, null);
		TextView textViewFree = (TextView)dialogView.findViewById(IdRes.tvFree);
		// Shown as a plain integer, for example a remaining quota of 3 shows "3".
		textViewFree.setText(String.valueOf(downloader.getFreeQuota()));
		builder.setView(dialogView);
		CheckBox cb = (CheckBox) dialogView.findViewById(IdRes.cbDisable);
		builder.setNegativeButton(StringResources.cancel, new DownloadLimitOkListener(this));
		builder.setNeutralButton(StringResources.earn_credits, new DownloadLimitConfirmListener(this));
		// Only the download button's listener receives the checkbox.
		builder.setPositiveButton(StringResources.download, new DownloadLimitCheckListener(this, cb));
		
		return builder.create();
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling closes the whole activity rather than just the dialog, so the downloader
		// never starts its loader.
		getActivity().finish();
	}
	
}
