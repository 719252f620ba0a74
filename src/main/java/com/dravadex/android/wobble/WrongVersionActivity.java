package com.dravadex.android.wobble;

import android.os.Bundle;

import unnamed.StringResources;
import unnamed.WrongVersionClickListener;

/**
 * Alert dialog to ask user to upgrade Wobble app to a newer version.
 *
 */
public class WrongVersionActivity extends AlertActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Needs the views that AlertActivity finds in its onCreate.
		super.onCreate(savedInstanceState);
		setMessage(StringResources.wrong_file_version_info);
		actionButton.setText(StringResources.upgrade);
		actionButton.setOnClickListener(new WrongVersionClickListener(this));
	}

}
