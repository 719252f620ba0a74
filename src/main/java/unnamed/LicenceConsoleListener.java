/*
 * Dialog button handler that opens help_url with "licence" appended, the same address that the
 * licence panels' help, register and manage buttons open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravadex.android.licence.LicenceActivity;

/**
 * Opens the licence console page.
 */
public final class LicenceConsoleListener implements DialogInterface.OnClickListener {
	final LicenceActivity activity;

	public LicenceConsoleListener(LicenceActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringResources.help_url) + "licence")));
	}
}
