/*
 * Resizes the controller's bounds when a drag starts in a band that straddles the edges of the
 * bounds, scaling about the center of the bounds. updateHandles has to run after the bounds change
 * so that onTouchDown tests the touch against current outer and inner rectangles. onTouchDown
 * records the starting bounds and the touch's distance from their center. Each onTouchMove then
 * scales those starting bounds by the ratio of the current distance to the starting distance. The
 * inherited active flag confines moves to gestures that began in the band.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.dravadex.android.controller.bounds.RectBoundsTouchController;

public final class RectBoundsResizeHandler extends RectBoundsTouchHandler {
    /**
     * This is the divisor for the scale in onTouchMove, and it is set on each accepted touch down.
     */
    private float startDistance;
    private RectF outerBounds = new RectF();
    private RectF innerBounds = new RectF();
    private RectF startBounds = new RectF();

    public RectBoundsResizeHandler(RectBoundsTouchController controller) {
        super(controller);
    }
    
    @Override
    public final void updateHandles() {
        RectF bounds = controller.selectableBounds.bounds;
        // Example: bounds (100,100,300,200) with a handle size of 20 give an outer rectangle of
        // (80,80,320,220) and an inner one of (120,120,280,180), so a touch at (110,150) lands in
        // the band.
        outerBounds.set(bounds.left - RectBoundsTouchController.getHandleSize(controller), 
        		bounds.top - RectBoundsTouchController.getHandleSize(controller),
        		bounds.right + RectBoundsTouchController.getHandleSize(controller),
        		bounds.bottom + RectBoundsTouchController.getHandleSize(controller));
        
        // When a side is shorter than two handle sizes, the inner rectangle is emptied.
        // RectF.contains is false for an empty rectangle, so the whole outer rectangle then counts
        // as handle.
        if(bounds.width() < RectBoundsTouchController.getHandleSize(controller) * 2 || 
        		bounds.height() < RectBoundsTouchController.getHandleSize(controller) * 2) {
        	innerBounds.setEmpty();
        } else {
            innerBounds.set(bounds.left + RectBoundsTouchController.getHandleSize(controller), 
            		bounds.top + RectBoundsTouchController.getHandleSize(controller),
            		bounds.right - RectBoundsTouchController.getHandleSize(controller),
            		bounds.bottom - RectBoundsTouchController.getHandleSize(controller));
        }
    }

    @Override
    public final boolean onTouchDown(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Resetting the flag first keeps a rejected touch from continuing an earlier gesture's
        // resize.
        active = false;
        // A touch at the very center gives no distance to scale from, so it is left to the move
        // handler.
        if (outerBounds.contains(x, y)
                && !innerBounds.contains(x, y)
                && (x != controller.selectableBounds.bounds.centerX()
                        || y != controller.selectableBounds.bounds.centerY())) {
            active = true;
            controller.selectableBounds.setSelected(true);
            // The start rectangle is copied so that each move scales from where the gesture began
            // instead of compounding earlier moves.
            startBounds.set(controller.selectableBounds.bounds);
            float dx = x - startBounds.centerX();
            float dy = y - startBounds.centerY();
            startDistance = (float) Math.sqrt(dx * dx + dy * dy);
        }
        return active;
    }

    @Override
    public final boolean onTouchMove(MotionEvent event) {
        if (active) {
            RectF bounds = controller.selectableBounds.bounds;

            float cx = startBounds.centerX();
            float cy = startBounds.centerY();

            float dx = event.getX() - cx;
            float dy = event.getY() - cy;
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            // Example: a starting distance of 50 and a current distance of 100 give a scale of 2,
            // so a 200x100 start becomes 400x200 around the starting center.
            float scale = distance / startDistance;
            float halfW = scale * startBounds.width() / 2;
            float halfH = scale * startBounds.height() / 2;

            // Half-sizes are floored at 10, so sides stay at least 20: the shorter side takes the
            // floor and the other side is derived from aspectRatio to keep the shape.
            float minSize = 10;
            // Example with aspectRatio 2: halfW 6 and halfH 3 fail the first test because halfW is
            // larger, so halfH becomes 10 and halfW becomes 20.
            if (halfW < minSize && halfW <= halfH) {
                halfW = minSize;
                halfH = halfW / controller.selectableBounds.aspectRatio;
            } else if (halfH < minSize) {
                halfH = minSize;
                halfW = halfH * controller.selectableBounds.aspectRatio;
            }
            bounds.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
            // update() then applies SelectableBounds' own minimum size and max-bounds clamp,
            // notifies the listener and refreshes aspectRatio from the result.
            controller.selectableBounds.update();
        }
        return active;
    }
}
