package com.dravadex.wobble.library.uploader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.RatingClickListener;
import unnamed.LibraryArrays;
import unnamed.LibraryStrings;

/**
 * Asks for the content rating of a public upload that has none; the choice goes to the target
 * UploadFragment.
 */
public class ContentRatingDialog extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The listener receives the picked row's index in content_rating_array, so reordering that
		// array changes what each index means.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(LibraryStrings.content_rating_label)
		.setItems(LibraryArrays.content_rating_array, new RatingClickListener(this));
		return builder.create();
	}
}
