package com.dravadex.wobble.library;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.MaturePreferenceListener;
import unnamed.LibraryStrings;
import unnamed.XmlIds;

/**
 * Library settings: the highest content rating shown (mature refused where it is not allowed) and
 * moderated files only. LibraryManager hears the change and reloads the lists.
 */
public class LibraryPreferences extends PreferenceActivity {
	private ListPreference contentRating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlIds.library_preferences);
		contentRating = (ListPreference) findPreference("contentRatingPref");
		contentRating.setOnPreferenceChangeListener(new MaturePreferenceListener(this));
		// Shows the stored rating as the summary from the start.
		setContentRating(contentRating.getValue());
	}

	public final void setContentRating(String value) {
		int index = contentRating.findIndexOfValue(value);
		// A null or unknown value leaves the summary as it is.
		if (index >= 0) {
			contentRating.setSummary(contentRating.getEntries()[index]);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog 0 is the notice that mature content is not allowed.
		if (id == 0) {
			return new AlertDialog.Builder(this)
				.setMessage(LibraryStrings.mature_not_allowed)
				.setPositiveButton(android.R.string.ok, null)
				.create();
		}
		return super.onCreateDialog(id);
	}
}
