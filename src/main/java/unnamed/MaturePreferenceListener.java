/*
 * Vets a content-rating preference change; when the stored mature_allowed string is "false", the
 * value "3" is refused and dialog 0 is shown instead.
 */
package unnamed;

import android.preference.Preference;

import com.dravadex.wobble.library.LibraryPreferences;

public final class MaturePreferenceListener implements Preference.OnPreferenceChangeListener {
  final LibraryPreferences preferences;

  public MaturePreferenceListener(LibraryPreferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public final boolean onPreferenceChange(final Preference preference, final Object value) {
    if ("false".equals(preferences.getString(StringIds.mature_allowed)) &&
        "3".equals(value)) {
      preferences.showDialog(0);
      // Returning false tells Android not to persist the new value, so the previous rating stays.
      return false;
    }
    // Any accepted value is assumed to be a String; another type would fail this cast.
    preferences.setContentRating((String) value);
    return true;
  }
}
