/*
 * Wraps LicenceActivity.updateViews as a Runnable, so callers can hand the view refresh to
 * anything that runs one.
 */
package unnamed;

import com.dravadex.android.licence.LicenceActivity;

public final class UpdateViewsTask implements Runnable {
	final LicenceActivity activity;

	public UpdateViewsTask(LicenceActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.updateViews();
	}
}
