package com.dravadex.offers;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Earn credits screen for small screens: hosts {@link OfferDialogFragment} as its content.
 */
public class OfferActivity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment itself. Adding it again
		// would duplicate it.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OfferDialogFragment()).commit();
		}
	}
}
