/*
 * Moves the selectable bounds by each pointer step while a drag that began inside them is active.
 * A down outside the bounds returns false and leaves them untouched. The last touch point is kept
 * between moves, and the bounds' update is called after each offset.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.dravadex.android.controller.bounds.RectBoundsTouchController;

/**
 * Drags the whole bounds with the finger that went down inside them.
 */
public final class RectBoundsMoveHandler extends RectBoundsTouchHandler {
    /**
     * Previous pointer position. Each move offsets the bounds by the difference from this point
     * and then replaces it.
     */
    private float lastX;
    private float lastY;

    public RectBoundsMoveHandler(RectBoundsTouchController controller) {
        super(controller);
    }

    @Override
    public final void updateHandles() {
    }

    @Override
    public final boolean onTouchDown(MotionEvent event) {
        // Example: bounds (10,10)-(110,60) and a down at (50,30) start the drag. A later move to
        // (55,40) offsets the bounds by (5,10).
        active = controller.selectableBounds.bounds.contains(event.getX(), event.getY());
        if (active) {
            controller.selectableBounds.setSelected(true);
            lastX = event.getX();
            lastY = event.getY();
        }
        return active;
    }

    @Override
    public final boolean onTouchMove(MotionEvent event) {
        if (active) {
            RectF bounds = controller.selectableBounds.bounds;
            bounds.offset(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            controller.selectableBounds.update();
        }
        return active;
    }
}
