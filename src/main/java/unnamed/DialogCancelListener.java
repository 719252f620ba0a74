/*
 * Cancels the dialog whose button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class DialogCancelListener implements DialogInterface.OnClickListener
{
	final WobblePreferences preferences;

	public DialogCancelListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// cancel() rather than dismiss(), so any OnCancelListener on the dialog also runs.
		dialog.cancel();
	}
}
