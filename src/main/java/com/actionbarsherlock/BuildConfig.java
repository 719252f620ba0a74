package com.actionbarsherlock;

/**
 * Build-wide switch; false keeps debug-only paths out of this build.
 */
public class BuildConfig {
	public static final boolean DEBUG = false;
}
