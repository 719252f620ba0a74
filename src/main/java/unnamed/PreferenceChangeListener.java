/*
 * Reacts only to changes of the acra.disable or acra.enable preference, either disabling ACRA's
 * error reporter or initialising ACRA again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import org.acra.ACRA;
import org.acra.ACRAConfigurationException;
import org.acra.ErrorReporter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		if (("acra.disable".equals(key)) || ("acra.enable".equals(key)))
		{
			Boolean disableAcra = false;

			try
			{
				// acra.disable wins when it is set. Otherwise the result is the opposite of
				// acra.enable, which defaults to true, so with neither key set ACRA stays on.
				disableAcra = Boolean.valueOf(prefs.getBoolean("acra.disable", !Boolean.valueOf(prefs.getBoolean("acra.enable", true)).booleanValue()));
			}
			catch (Exception e) {
				// A failed read, such as a value that is not a boolean, leaves disableAcra false,
				// which leads to re-initialisation.
				;
			}
			if (disableAcra)
			{
				ErrorReporter.getInstance().disable();
			}
			else
				try {
					ACRA.initAcra();
				} catch (ACRAConfigurationException e) {
					// A configuration error is only logged as a warning.
					Log.w(ACRA.LOG_TAG, "Error : ", e);
				}
		}
	}
}
