/*
 * An activity that runs only the platform's default onCreate and sets no content of its own.
 */
package com.dravadex.android.wobble.wallpaper;

import android.app.Activity;
import android.os.Bundle;

public class WallpaperActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
