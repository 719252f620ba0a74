/*
 * Dialog button handler that opens the address in the help_url string resource with an ACTION_VIEW
 * intent, which starts whatever app handles that link.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravadex.android.licence.LicenceActivity;

/**
 * Opens the help page.
 */
public final class HelpListener implements DialogInterface.OnClickListener {
	final LicenceActivity activity;

	public HelpListener(LicenceActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringResources.help_url))));
	}
}
