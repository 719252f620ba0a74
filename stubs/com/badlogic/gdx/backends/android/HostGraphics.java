/*
 * Stand-in for the graphics part of the libGDX-style renderer host (see AndroidApplicationFragment):
 * the view's size and the display's density, and the rendering mode. a(boolean) and
 * setContinuousRendering(boolean) both set continuous rendering; requestRendering() requests one frame.
 */
package com.badlogic.gdx.backends.android;

import android.content.res.Configuration;
import android.content.res.Resources;

import unnamed.Graphics;
import unnamed.GlConfig;
import unnamed.VideoMode;

public final class HostGraphics implements Graphics {
	private final AndroidApplicationFragment host;
	volatile boolean continuous = true;

	HostGraphics(AndroidApplicationFragment host) {
		this.host = host;
	}

	public void a(boolean continuous) {
		setContinuousRendering(continuous);
	}

	@Override
	public void setContinuousRendering(boolean continuous) {
		this.continuous = continuous;
		host.wake();
	}

	@Override
	public boolean isContinuousRendering() {
		return continuous;
	}

	@Override
	public void requestRendering() {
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
	public GlConfig getBufferFormat() {
		return new GlConfig();
	}

	@Override
	public VideoMode getDisplayMode() {
		return new VideoMode(getWidth(), getHeight()) {
		};
	}

	@Override
	public boolean supportsExtension(String name) {
		// Always false in this stub, while libGDX's Android graphics checks the name against the
		// GL extension string.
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
