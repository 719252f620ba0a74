/*
 * A dialog fragment that lists tags and passes the tapped item to a TagChoiceListener built around
 * this dialog.
 */
package com.dravadex.wobble.library.uploader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.LibraryStrings;
import unnamed.TagChoiceListener;

public class TagsDialog extends DialogFragment {
	
	private String[] tags;

	/**
	 * Returns null until onCreateDialog has read the tags from the arguments.
	 */
	public static String[] getTags(TagsDialog dialog) {
		return dialog.tags;
	}

	/**
	 * Used when the system recreates the fragment; the tags come back from the arguments.
	 */
	public TagsDialog() {
	}

	public TagsDialog(String[] tags) {
		Bundle args = new Bundle();
		args.putStringArray("tags", tags);
		setArguments(args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Reading the tags from the arguments rather than a field keeps the list when the system
		// recreates the dialog.
		tags = getArguments().getStringArray("tags");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(LibraryStrings.tag_dialog_label)
		.setItems(tags, new TagChoiceListener(this));
		return builder.create();
	}
	
}
