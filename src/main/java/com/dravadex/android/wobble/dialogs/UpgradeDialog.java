/*
 * Shows a DialogFragment whose AlertDialog is inflated from a layout with a disable checkbox,
 * account info and a sign-in button. onCreate gets the AccountRegistry singleton, attaches it to
 * the activity and gets the LicenceState. onCreateDialog relies on that state, which the fragment
 * lifecycle sets up beforehand. The upgrade and cancel buttons send their clicks to separate
 * listener objects, and the cancel listener receives the checkbox. The registration callbacks are
 * empty.
 */
package com.dravadex.android.wobble.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import unnamed.AccountRegistry;
import unnamed.AppIds;
import unnamed.AppLayouts;
import unnamed.AppStrings;
import unnamed.LicenceState;
import unnamed.RegistrationListener;
import unnamed.SignInClickListener;
import unnamed.StringResources;
import unnamed.UpgradeCancelListener;
import unnamed.UpgradeClickListener;
import unnamed.ViewIds;

/**
 * Dialog informing the user about the upgrade. When no account is known yet
 * it also offers a sign-in button.
 */
public class UpgradeDialog extends DialogFragment implements RegistrationListener {

	private AccountRegistry accountManager;
	private LicenceState licenceState;
	
	/**
	 * Static accessor that gives outside code the licence state of a given dialog.
	 */
	public static LicenceState getLicenceState(UpgradeDialog dialog) {
		return dialog.licenceState;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		accountManager = AccountRegistry.getInstance(getActivity());
		// Attached to the current activity on every create, including after recreation.
		accountManager.attach(getActivity());
		licenceState = LicenceState.getInstance(getActivity());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View parent = View.inflate(getActivity(), AppLayouts.upgrade_dialog, null);
		final CheckBox cbDisable = (CheckBox) parent.findViewById(ViewIds.cbDisable);
		final View accountInfo = parent.findViewById(AppIds.account_info);
		final Button signBtn = (Button) parent.findViewById(AppIds.signBtn);
		
		signBtn.setOnClickListener(new SignInClickListener(this));
		
		// A known account name hides both the account info and the sign-in button.
		if (licenceState.getInfo().accountName != null) {
			// hide sign buttons or account info
			accountInfo.setVisibility(View.GONE);
			signBtn.setVisibility(View.GONE);
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getActivity().getString(AppStrings.upgrade_dialog_title));
		builder.setView(parent);
		builder.setPositiveButton(StringResources.upgrade, new UpgradeClickListener(this));
		builder.setNegativeButton(StringResources.cancel, new UpgradeCancelListener(this, cbDisable));
		
		return builder.create();
	}
	
	/**
	 * Registration progress is ignored, because the dialog only implements the interface.
	 */
	@Override
	public final void onStatusChanged(int status, int icon) {}
	@Override
	public final void onCompleted() {}
	@Override
	public final void onCancelled() {}
}
