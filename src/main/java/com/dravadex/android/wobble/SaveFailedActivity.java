/*
 * Alert activity shown when saving fails. It reuses the base alert layout, shows the saving error,
 * and gives the button an OK label and a dismiss listener.
 */
package com.dravadex.android.wobble;

import android.os.Bundle;

import unnamed.SaveFailedDismissListener;
import unnamed.StringResources;

/**
 * Simple alert activity notifying that saving failed.
 *
 */
public class SaveFailedActivity extends AlertActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMessage(StringResources.error_saving);
		actionButton.setText(android.R.string.ok);
		actionButton.setOnClickListener(new SaveFailedDismissListener(this));
	}

}
