package com.dravadex.wobble.library.uploader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.StringIds6;
import unnamed.TagChoiceListener;

/**
 * Lets the user pick one existing tag; the choice is handled by TagChoiceListener.
 */
public class TagsDialog extends DialogFragment {
	
	private String[] tags;

	public static String[] getTags(TagsDialog dialog) {
		return dialog.tags;
	}

	/**
	 * A non-default constructor is lost when the system recreates the fragment, so tags would be
	 * null after restore.
	 */
	public TagsDialog(String[] tags) {
		this.tags = tags;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(StringIds6.tag_dialog_label)
		.setItems(tags, new TagChoiceListener(this));
		return builder.create();
	}
	
}
