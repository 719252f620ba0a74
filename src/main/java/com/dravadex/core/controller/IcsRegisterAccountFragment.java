/*
 * On first creation, launches the platform account picker limited to the "com.google" type with
 * request code 1056. If launching throws, it logs the error and calls registerAccount with a null
 * activity. A 1056 result saves the chosen name on RESULT_OK and always removes the fragment.
 */
package com.dravadex.core.controller;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import unnamed.AccountRegistry;
import unnamed.LicenceState;

/**
 * Fragment that shows the Ics account choose dialog. Once a result arrives
 * the fragment removes itself.
 */
@SuppressLint("NewApi")
public class IcsRegisterAccountFragment extends Fragment {

	private LicenceState licenceState;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		licenceState = LicenceState.getInstance(getActivity());
		// A recreated fragment has saved state, so the picker is not launched a second time.
		if (savedInstanceState == null) {
			try {
				startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null, null, null), 1056);
			} catch (Exception e) {
				Log.e("IcsRegisterAccountFragment", e.getMessage(), e);
				licenceState.registerAccount((Activity) null);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1056) {
			if (resultCode == Activity.RESULT_OK) {
				// The account name comes from the standard KEY_ACCOUNT_NAME extra of the picker
				// result.
				String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				final AccountRegistry accountManager = AccountRegistry.getInstance(getActivity());
				getActivity();
				accountManager.setAccountName(accountName);
			}
			// commitAllowingStateLoss avoids the IllegalStateException that commit throws when the
			// result arrives after the state has been saved.
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
