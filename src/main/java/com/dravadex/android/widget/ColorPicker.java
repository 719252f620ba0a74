/*
 * Lets the user mix an opaque RGB colour. Three seek bars feed onProgressChanged, which rebuilds
 * the colour from all three progresses and paints the swatch. setColor moves the bars to a
 * colour's channels and then stores the colour itself, so getColor returns the value as given,
 * alpha included, until a bar next moves. The colour also survives saving and restoring the view
 * state.
 */
package com.dravadex.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import unnamed.LayoutIds;
import unnamed.ColorPickerStateCreator;
import unnamed.ViewIds;

/***
 * Colour picker: a colour swatch above red, green and blue seek bars.
 */
public class ColorPicker extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

	private final View colorView;
	private final SeekBar seekRed;
	private final SeekBar seekGreen;
	private final SeekBar seekBlue;
	private int color = Color.BLACK;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, LayoutIds.color_picker, this);
		colorView = findViewById(ViewIds.colorView);
		seekRed = (SeekBar) findViewById(ViewIds.seekRed);
		seekGreen = (SeekBar) findViewById(ViewIds.seekGreen);
		seekBlue = (SeekBar) findViewById(ViewIds.seekBlue);
		seekRed.setOnSeekBarChangeListener(this);
		seekGreen.setOnSeekBarChangeListener(this);
		seekBlue.setOnSeekBarChangeListener(this);
		setColor(color);
	}

	public int getColor() {
		return color;
	}

	/**
	 * Each setProgress may fire onProgressChanged and overwrite color with an opaque rgb value.
	 * Assigning color after the three calls puts back the exact value passed in.
	 */
	public void setColor(int color) {
		seekRed.setProgress(Color.red(color));
		seekGreen.setProgress(Color.green(color));
		seekBlue.setProgress(Color.blue(color));
		this.color = color;
		colorView.setBackgroundColor(color);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Reads all three bars, not just the one that moved. Color.rgb sets alpha to 255, so bars
		// at 255, 128 and 0 give 0xFFFF8000.
		color = Color.rgb(seekRed.getProgress(), seekGreen.getProgress(), seekBlue.getProgress());
		colorView.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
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
		// setColor moves the bars as well as the swatch, so the restored colour is shown in both.
		setColor(((SavedState) state).color);
	}

	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new ColorPickerStateCreator();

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
