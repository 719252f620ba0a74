package com.dravadex.android.controller.bounds;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import unnamed.SelectableBounds;

/**
 * Moves and resizes a SelectableBounds by touch. create picks the multi-touch controller where the
 * screen supports it, else the single-touch one.
 */
public abstract class RectBoundsController {

	/**
	 * The controller type is chosen once here. A device without multi-touch always gets the
	 * single-touch controller, which has no pinch.
	 */
	public static RectBoundsController create(Context context, SelectableBounds selectableBounds) {
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)) {
			return new RectBoundsMultiTouchController(context, selectableBounds);
		}
		return new RectBoundsTouchController(context, selectableBounds);
	}

	/**
	 * Returns true when the event belongs to a gesture on the bounds.
	 */
	public abstract boolean onTouch(View view, MotionEvent event);
}
