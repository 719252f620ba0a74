/*
 * Stores one int colour as a preference. The dialog builds a fresh ColorPicker seeded with the
 * current colour. A positive close that the change listener accepts passes the picker's colour to
 * setColor, which persists it and redraws the swatch bound in onBindView. The first value comes
 * from the persisted int or the XML default, and instance state carries the colour only when the
 * preference is not persistent.
 */
package com.dravadex.android.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.android.widget.ColorPicker;

import unnamed.LayoutIds;
import unnamed.ColorPreferenceStateCreator;
import unnamed.ViewIds;

/***
 * Preference that stores a colour as an int, chosen in a {@link ColorPicker} dialog and shown as a
 * swatch beside the title.
 */
public class ColorPreference extends DialogPreference {

	private int color = Color.BLACK;
	private ColorPicker picker;

	public ColorPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(LayoutIds.color_pref_widget);
	}

	public int getColor() {
		return color;
	}

	/**
	 * Persists the value, then calls notifyChanged so the row rebinds and onBindView paints the
	 * swatch with the new colour.
	 */
	public void setColor(int color) {
		this.color = color;
		persistInt(color);
		notifyChanged();
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		final View colorView = view.findViewById(ViewIds.colorView);
		if (colorView != null) {
			colorView.setBackgroundColor(color);
		}
	}

	@Override
	protected View onCreateDialogView() {
		picker = new ColorPicker(getContext(), null);
		picker.setColor(color);
		return picker;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// A change listener that returns false vetoes the picked colour, and the stored one stays
		// unchanged.
		if (positiveResult && callChangeListener(picker.getColor())) {
			setColor(picker.getColor());
		}
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, Color.BLACK);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// When restoring, the current colour (black until set) is the fallback if nothing is
		// stored. Otherwise the XML default, read as an int by onGetDefaultValue, is applied and
		// persisted.
		setColor(restorePersistedValue ? getPersistedInt(color) : (Integer) defaultValue);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		// A persistent preference gets its colour back from storage, so no extra state is saved.
		if (isPersistent()) {
			return superState;
		}
		final SavedState state = new SavedState(superState);
		state.color = color;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		super.onRestoreInstanceState(((SavedState) state).getSuperState());
		setColor(((SavedState) state).color);
	}

	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new ColorPreferenceStateCreator();

		int color;

		public SavedState(Parcel source) {
			super(source);
			color = source.readInt();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(color);
		}
	}
}
