package com.dravadex.android.controller.bounds;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RectBoundsCornerHandler;
import unnamed.RectBoundsMoveHandler;
import unnamed.RectBoundsResizeHandler;
import unnamed.RectBoundsTouchHandler;
import unnamed.SelectableBounds;

/**
 * Single-touch controller: a touch down inside the bounds is offered to the corner handles, the
 * resize ring and the move handler, in that order; the first that claims it gets the moves.
 * With keepAspect set the corner handles are skipped, since they change the ratio.
 */
public class RectBoundsTouchController extends RectBoundsController {
	public SelectableBounds selectableBounds;
	private float handleSize;
	private float handleRadius;
	private RectBoundsTouchHandler cornerHandler;
	private RectBoundsTouchHandler[] handlers;
	/**
	 * Package-private so the multi-touch subclass can test it and clear it.
	 */
	RectBoundsTouchHandler activeHandler;

	public RectBoundsTouchController(Context context, SelectableBounds selectableBounds) {
		this.selectableBounds = selectableBounds;
		float density = context.getResources().getDisplayMetrics().density;
		// Sizes are in dp. Example: density 2 gives a handle of 20 px and a radius of 40 px.
		handleSize = 10 * density;
		handleRadius = 20 * density;
		cornerHandler = new RectBoundsCornerHandler(this);
		handlers = new RectBoundsTouchHandler[] { cornerHandler, new RectBoundsResizeHandler(this), new RectBoundsMoveHandler(this) };
	}

	public static float getHandleSize(RectBoundsTouchController controller) {
		return controller.handleSize;
	}

	public static float getHandleRadius(RectBoundsTouchController controller) {
		return controller.handleRadius;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			activeHandler = null;
			// The hit test runs on down only; it may pick a new target and reset the bounds.
			if (selectableBounds.contains(event.getX(), event.getY())) {
				startHandlers(event, false);
			}
			return activeHandler != null;
		case MotionEvent.ACTION_MOVE:
			if (activeHandler != null) {
				activeHandler.onTouchMove(event);
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Up and cancel end the gesture the same way.
			return finish();
		default:
			return activeHandler != null;
		}
	}

	/**
	 * Offers the down event to the handlers; with cornersOnly just to the corner handles.
	 */
	final void startHandlers(MotionEvent event, boolean cornersOnly) {
		// Every handler's handles are refreshed from the current bounds before any hit test.
		for (RectBoundsTouchHandler handler : handlers) {
			handler.updateHandles();
		}
		for (RectBoundsTouchHandler handler : handlers) {
			// Array order sets priority. The corner handler is skipped under keepAspect; the
			// others are skipped when cornersOnly is set.
			if (handler == cornerHandler ? selectableBounds.keepAspect : cornersOnly) {
				continue;
			}
			if (handler.onTouchDown(event)) {
				activeHandler = handler;
				break;
			}
		}
	}

	/**
	 * Deselects only if a handler was active. Returns whether the gesture was consumed.
	 */
	final boolean finish() {
		boolean consumed = activeHandler != null;
		if (consumed) {
			selectableBounds.setSelected(false);
		}
		activeHandler = null;
		return consumed;
	}
}
