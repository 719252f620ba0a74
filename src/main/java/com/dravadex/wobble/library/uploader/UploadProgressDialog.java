/*
 * A progress dialog shown while uploading, where canceling the dialog cancels the target
 * fragment's upload.
 */
package com.dravadex.wobble.library.uploader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.LibraryStrings;

public class UploadProgressDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage(getString(LibraryStrings.uploading));
		return dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// The target must be an UploadFragment whose upload has started, or the cast or the cancel
		// throws.
		super.onCancel(dialog);
		((UploadFragment)getTargetFragment()).cancelUpload();
	}
	
}
