/*
 * Acts as the share target that forwards a shared stream to the uploader. On first creation it
 * copies the intent's stream, title and MIME type into the arguments of a new UploadFragment
 * placed in the content view.
 */
package com.dravadex.wobble.library;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.dravadex.wobble.library.uploader.UploadFragment;

/**
 * Share target for application/andwobble: hosts UploadFragment with the shared stream, its title
 * and its type.
 */
public class LibraryUploadActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped on a restore, where the fragment manager re-adds the saved UploadFragment;
		// adding one here too would stack a second copy.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			Bundle args = new Bundle();
			args.putParcelable(Intent.EXTRA_STREAM, intent.getParcelableExtra(Intent.EXTRA_STREAM));
			args.putString(Intent.EXTRA_TITLE, intent.getStringExtra(Intent.EXTRA_TITLE));
			args.putString("CONTENT_TYPE_EXTRA", intent.getType());
			UploadFragment fragment = new UploadFragment();
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
