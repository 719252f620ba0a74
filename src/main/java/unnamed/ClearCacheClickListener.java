/*
 * Starts a cache-clearing task when the clear-cache preference is tapped.
 */
package unnamed;

import android.preference.Preference;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class ClearCacheClickListener implements Preference.OnPreferenceClickListener
{
	final WobblePreferences preferences;

	public ClearCacheClickListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final boolean onPreferenceClick(Preference preference)
	{
		// The task is stored before execute, because ClearCacheCallback and TaskCancelListener
		// read this field; while it is null, clearing counts as cancelled.
		this.preferences.backgroundTask = new ClearCacheTask(this);
		this.preferences.backgroundTask.execute(new Void[0]);
		// True marks the click as handled.
		return true;
	}
}
