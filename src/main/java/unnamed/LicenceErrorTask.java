package unnamed;

import android.util.Log;

import com.dravadex.android.licence.LicenceActivity;

/**
 * Shows the bad connection dialog after a failed licence check.
 */
public final class LicenceErrorTask implements Runnable {
	final LicenceActivity activity;
	final String message;

	public LicenceErrorTask(LicenceActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	/**
	 * Logs under the "Licence" tag first, then shows dialog 5. This must run on the UI thread
	 * because showDialog works on the activity.
	 */
	public final void run() {
		Log.w("Licence", message);
		activity.showDialog(5);
	}
}
