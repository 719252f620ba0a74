/*
 * Cancels the shared background task when a dialog is cancelled, then reloads the preferences
 * screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class TaskCancelListener implements DialogInterface.OnCancelListener
{
	final WobblePreferences preferences;

	public TaskCancelListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final void onCancel(DialogInterface dialog)
	{
		// With no task running, nothing is reloaded.
		if (this.preferences.backgroundTask != null)
		{
			// Passing true lets the worker thread be interrupted. It also makes ClearCacheCallback
			// report cancellation, which stops the clear loop.
			this.preferences.backgroundTask.cancel(true);
			this.preferences.startLoading();
		}
	}
}
