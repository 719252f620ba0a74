package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;

/**
 * Cancels the upgrade dialog; a checked box stops it from being shown again.
 */
public final class UpgradeCancelListener implements DialogInterface.OnClickListener {
	final DialogFragment dialog;
	final CheckBox checkBox;

	public UpgradeCancelListener(DialogFragment dialog, CheckBox checkBox) {
		this.dialog = dialog;
		this.checkBox = checkBox;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		// Only a checked box writes the disableUpgradeDialog flag, and an unchecked one clears
		// nothing set earlier.
		if (checkBox.isChecked()) {
			FirstRunHelper.setFlag(dialog.getActivity(), "disableUpgradeDialog");
		}
	}
}
