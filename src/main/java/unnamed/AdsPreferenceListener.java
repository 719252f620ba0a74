/*
 * Reacts when the user changes the disable-ads preference. It logs the change, then lets the user
 * turn ads off only if the billing object grants the daily offer; if it does not, the offers
 * screen opens instead.
 */
package unnamed;

import android.preference.Preference;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class AdsPreferenceListener implements Preference.OnPreferenceChangeListener
{
	final WobblePreferences preferences;

	public AdsPreferenceListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		// The event value is 1 when the box is being checked and 0 when it is being cleared.
		WobblePreferences.getTracker(this.preferences).trackEvent("WobblePreferences", "disableAds", null, (Boolean) newValue ? 1 : 0);

		if ((Boolean) newValue && !WobblePreferences.getBilling(this.preferences).tryOfferDaily("ads-disabled", this.preferences))
		{
			WobblePreferences.getBilling(this.preferences).showOffers(this.preferences, true);
			// Returning false rejects the change, so the preference stays unchecked. Clearing the
			// box is always accepted.
			return false;
		}

		return true;
	}
}
