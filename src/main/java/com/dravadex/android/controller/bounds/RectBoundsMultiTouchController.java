package com.dravadex.android.controller.bounds;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import unnamed.MultiTouchHandler;
import unnamed.RectBoundsMultiTouchAdapter;
import unnamed.SelectableBounds;
import unnamed.TouchPoints;
import unnamed.Transform;

/**
 * Multi-touch controller: the corner handles work as in the single-touch controller; otherwise one
 * finger inside the bounds drags them and two fingers pinch them, keeping the ratio.
 */
public class RectBoundsMultiTouchController extends RectBoundsTouchController {
	private MultiTouchHandler handler;
	private TouchPoints points = new TouchPoints();
	private Transform startTransform = new Transform();
	private Transform transform = new Transform();
	private Object target;
	private float startX;
	private float startY;
	private float startSpan;
	/**
	 * Holds at most 20 pointers; further pointers in an event are ignored.
	 */
	private float[] xs = new float[20];
	private float[] ys = new float[20];
	private float[] pressures = new float[20];
	private int[] ids = new int[20];

	public RectBoundsMultiTouchController(Context context, SelectableBounds selectableBounds) {
		super(context, selectableBounds);
		handler = new RectBoundsMultiTouchAdapter(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Cleared on every down, so a target or handler left from an earlier gesture never
			// gets these events.
			target = null;
			activeHandler = null;
			// The hit test runs on down only; it may pick a new target and reset the bounds.
			if (!selectableBounds.contains(event.getX(), event.getY()))
				return false;
			// Only the corner handles are offered the down. With keepAspect set none are, and the
			// touch always falls through to the drag below.
			startHandlers(event, true);
			if (activeHandler != null)
				return true;
		} else if (activeHandler != null) {
			// Once a corner handle has claimed the gesture, every later event, pointer ones too,
			// goes to the single-touch path.
			return super.onTouch(view, event);
		}

		int count = Math.min(event.getPointerCount(), 20);
		// A lifted pointer is still in the event; it is left out of the new points.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int n = 0;
		for (int i = 0; i < count; i++) {
			if (i == lifted)
				continue;
			xs[n] = event.getX(i);
			ys[n] = event.getY(i);
			pressures[n] = event.getPressure(i);
			ids[n] = event.getPointerId(i);
			n++;
		}
		// False on up or cancel, or when the lifted pointer was the only one.
		boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL && n > 0;
		// With no pointer left, the points keep the previous event's values.
		if (n > 0) {
			TouchPoints.setPoints(points, n, xs, ys, pressures, ids, action, down, event.getEventTime());
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			target = selectableBounds;
			handler.select(target);
			startGesture();
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// The pointer count changed: the gesture restarts from the current state.
			if (target == null && action == MotionEvent.ACTION_POINTER_DOWN) {
				// A finger going down with no target lets the adapter pick one from the points.
				target = handler.pickTarget(points);
				if (target != null)
					handler.select(target);
			}
			if (target != null)
				startGesture();
			return target != null;
		case MotionEvent.ACTION_MOVE:
			if (target != null) {
				// Scale follows the span ratio and position follows the centre. Example: start
				// scale 1, start span 100, span now 150 gives 1.5.
				float scale = Transform.getScale(startTransform);
				// A start span of 0 means the gesture began with one finger, so the scale is held.
				if (points.hasTwoPoints() && startSpan > 0)
					scale = scale * points.getScale() / startSpan;
				transform.setTransform(Transform.getX(startTransform) + points.getCenterX() - startX,
						Transform.getY(startTransform) + points.getCenterY() - startY, scale);
				handler.applyTransform(target, transform);
			}
			return target != null;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean consumed = target != null;
			if (consumed)
				handler.select(null);
			target = null;
			return consumed;
		default:
			return target != null;
		}
	}

	private void startGesture() {
		handler.updateTransform(target, startTransform);
		startX = points.getCenterX();
		startY = points.getCenterY();
		// Rebasing on each pointer change stops the bounds jumping when a finger is added or
		// lifted.
		startSpan = points.hasTwoPoints() ? points.getScale() : 0;
	}
}
