/*
 * Opens the library settings screen when its preference is tapped.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.dravadex.android.wobble.preferences.WobblePreferences;
import com.dravadex.wobble.library.LibraryPreferences;

public final class LibraryClickListener implements Preference.OnPreferenceClickListener
{
	final WobblePreferences preferences;

	public LibraryClickListener(WobblePreferences owner)
	{
		this.preferences = owner;
	}

	public final boolean onPreferenceClick(Preference preference)
	{
		// The intent is built on the application context; it is still started from the preferences
		// activity.
		this.preferences.startActivity(new Intent(this.preferences.getApplicationContext(), LibraryPreferences.class));
		// True marks the click as handled.
		return true;
	}
}
