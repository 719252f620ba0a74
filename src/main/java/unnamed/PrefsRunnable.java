package unnamed;

import com.dravadex.android.wobble.preferences.WobblePreferences;

/**
 * Runnable that refreshes the premium status of the preferences screen when it runs.
 */
public final class PrefsRunnable implements Runnable
{
	final WobblePreferences preferences;

	public PrefsRunnable(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final void run()
	{
		this.preferences.updatePremiumStatus();
	}
}
