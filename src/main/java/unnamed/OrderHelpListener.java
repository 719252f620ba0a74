/*
 * Dialog button handler that opens the order-number help page in a viewer.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class OrderHelpListener implements DialogInterface.OnClickListener
{
	final WobblePreferences preferences;

	public OrderHelpListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// The help base URL from resources gets "order_number" added to it. An ACTION_VIEW intent
		// lets the system pick an app for the address.
		this.preferences.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.preferences.getString(StringResources.help_url) + "order_number")));
	}
}
