/*
 * Dialog button handler for the licence code. It stores the typed code in the licence manager,
 * then marks the activity as waiting and shows dialog 1 before it starts the check.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dravadex.android.licence.LicenceActivity;

/**
 * Sends the entered licence code to the licence manager and waits for its check.
 */
public final class CodeConfirmListener implements DialogInterface.OnClickListener {
	final LicenceActivity activity;
	final EditText code;

	public CodeConfirmListener(LicenceActivity activity, EditText code) {
		this.activity = activity;
		this.code = code;
	}

	public final void onClick(DialogInterface dialog, int which) {
		final LicenceManager manager = LicenceActivity.getLicenceManager(activity);
		// Surrounding whitespace is trimmed off before the code is stored.
		manager.setCode(code.getText().toString().trim());
		LicenceActivity.markWaiting(activity);
		activity.showDialog(1);
		manager.checkStatus(true);
	}
}
