package com.dravadex.wobble.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.dravadex.wobble.library.details.DetailsFragment;

import unnamed.LibraryFile;

/**
 * Hosts DetailsFragment for one library entry. With an image uri (a file just uploaded) the entry
 * opens that local file instead of downloading it.
 */
public class LibraryDetailsActivity extends SherlockFragmentActivity {

	public static void start(Activity activity, LibraryFile file, Uri imageUri) {
		Intent intent = new Intent(activity, LibraryDetailsActivity.class);
		intent.putExtra("ENTRY_ID_EXTRA", file.remoteId);
		// imageUri may be null. The whole extras bundle becomes the fragment's arguments, so these
		// keys are what the fragment reads.
		intent.putExtra("IMAGE_URI_EXTRA", imageUri);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the fragment, so it is added only once.
		if (savedInstanceState == null) {
			DetailsFragment fragment = new DetailsFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
