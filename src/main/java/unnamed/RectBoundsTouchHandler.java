/*
 * Holds the controller that each handler acts on and a public active flag; the resize handler sets
 * the flag when onTouchDown claims a gesture and checks it in onTouchMove.
 */
package unnamed;

import android.view.MotionEvent;

import com.dravadex.android.controller.bounds.RectBoundsTouchController;

/**
 * RectBoundsTouchHandler
 * <p/>
 * Base for the touch handlers of a RectBoundsTouchController.
 */
public abstract class RectBoundsTouchHandler {
	final RectBoundsTouchController controller;
	public boolean active;

	RectBoundsTouchHandler(RectBoundsTouchController controller) {
		this.controller = controller;
	}

	public abstract void updateHandles();
	public abstract boolean onTouchDown(MotionEvent event);
	public abstract boolean onTouchMove(MotionEvent event);
}
