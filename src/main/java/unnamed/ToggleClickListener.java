/*
 * Opens the offers screen when its preference is tapped.
 */
package unnamed;

import android.preference.Preference;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class ToggleClickListener implements Preference.OnPreferenceClickListener
{
	final WobblePreferences preferences;

	public ToggleClickListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final boolean onPreferenceClick(Preference preference)
	{
		// Passes false as the second argument, while the ads and analytics listeners pass true.
		WobblePreferences.getBilling(this.preferences).showOffers(this.preferences, false);
		return true;
	}
}
