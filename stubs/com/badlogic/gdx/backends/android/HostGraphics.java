/*
 * Stand-in for the graphics part of the libGDX-style renderer host (see AndroidApplicationFragment):
 * the view's size and the display's density, and the rendering mode. a(boolean) and
 * setRatioLock(boolean) both set continuous rendering; reset() requests one frame.
 */
package com.badlogic.gdx.backends.android;

import android.content.res.Configuration;
import android.content.res.Resources;

import unnamed.CropSettings;
import unnamed.GlConfig;
import unnamed.VideoMode;

public final class HostGraphics implements CropSettings {
	private final AndroidApplicationFragment host;
	volatile boolean continuous = true;

	HostGraphics(AndroidApplicationFragment host) {
		this.host = host;
	}

	public void a(boolean continuous) {
		setRatioLock(continuous);
	}

	@Override
	public void setRatioLock(boolean continuous) {
		this.continuous = continuous;
		host.wake();
	}

	@Override
	public boolean isRatioLocked() {
		return continuous;
	}

	@Override
	public void reset() {
		host.requestRender();
	}

	@Override
	public int getWidth() {
		return host.width;
	}

	@Override
	public int getHeight() {
		return host.height;
	}

	@Override
	public float getDensity() {
		return Resources.getSystem().getDisplayMetrics().density;
	}

	@Override
	public float getScale() {
		return getDensity();
	}

	@Override
	public boolean isLargeScreen() {
		return screenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	public boolean isXLargeScreen() {
		return screenSize() == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	private static int screenSize() {
		return Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	@Override
	public GlConfig getCropBounds() {
		return new GlConfig();
	}

	@Override
	public VideoMode getCropSource() {
		return new VideoMode(getWidth(), getHeight()) {
		};
	}

	@Override
	public boolean hasExtra(String name) {
		return false;
	}

	@Override
	public int getRotation() {
		return 0;
	}

	@Override
	public boolean isEditable() {
		return false;
	}
}
