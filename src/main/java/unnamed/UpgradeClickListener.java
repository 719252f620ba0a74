/*
 * On the dialog's button, fetches the licence state through UpgradeDialog's static accessor and
 * asks it to upgrade, passing the activity that hosts the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.dialogs.UpgradeDialog;

/**
 * Starts the upgrade through the licence state.
 */
public final class UpgradeClickListener implements DialogInterface.OnClickListener {
	final UpgradeDialog dialog;

	public UpgradeClickListener(UpgradeDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		UpgradeDialog.getLicenceState(dialog).upgrade(dialog.getActivity());
	}
}
