/*
 * Handles the disable-analytics preference. Each change is logged first. Turning analytics off
 * needs the permanent offer; without it the offers screen opens and the change is rejected.
 * Otherwise the shared tracker is disabled or re-enabled to match the new value.
 */
package unnamed;

import android.preference.Preference;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class AnalyticsPreferenceListener implements Preference.OnPreferenceChangeListener
{
	final WobblePreferences preferences;

	public AnalyticsPreferenceListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		WobblePreferences.getTracker(this.preferences).trackEvent("WobblePreferences", "disableAdnalytics", null, (Boolean) newValue ? 1 : 0);

		if ((Boolean) newValue)
		{
			if (!WobblePreferences.getBilling(this.preferences).tryOfferPermanent("DISABLE_ANALYTICS", this.preferences))
			{
				WobblePreferences.getBilling(this.preferences).showOffers(this.preferences, true);
				// Rejected here, before the tracker is touched, so analytics stay on and the box
				// stays unchecked.
				return false;
			}

			AnalyticsTracker.initInstance(this.preferences.getApplicationContext()).disable();
		}
		else
		{
			// Re-enabling needs no offer check; every uncheck is accepted.
			AnalyticsTracker.initInstance(this.preferences.getApplicationContext()).enable();
		}

		return true;
	}
}
