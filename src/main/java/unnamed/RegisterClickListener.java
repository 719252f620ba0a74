/*
 * Opens the registration dialog when its preference is tapped, unless the billing state is already
 * unlimited.
 */
package unnamed;

import android.preference.Preference;

import com.dravadex.android.wobble.preferences.WobblePreferences;

public final class RegisterClickListener implements Preference.OnPreferenceClickListener
{
	final WobblePreferences preferences;

	public RegisterClickListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final boolean onPreferenceClick(Preference preference)
	{
		if (!WobblePreferences.getBilling(this.preferences).isUnlimited())
		{
			// Dialog 1 is shown only when not unlimited; otherwise the tap does nothing visible.
			this.preferences.showDialog(1);
		}

		// The click counts as handled in either case.
		return true;
	}
}
