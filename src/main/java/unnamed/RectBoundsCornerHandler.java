/*
 * Touch handler that resizes a rectangle by dragging its corners. updateHandles places a square
 * hit area, two handle radii wide, centred on each corner of the controller's bounds. onTouchDown
 * picks the corner under the finger and records where inside its hit area the finger landed;
 * onTouchMove then moves the two edges that meet at that corner with the finger and calls update
 * on the selectable bounds. updateHandles has to run after the bounds change so that hit tests
 * match the new corners.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.dravadex.android.controller.bounds.RectBoundsTouchController;

public final class RectBoundsCornerHandler extends RectBoundsTouchHandler {
  /**
   * Corner being dragged: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, or -1 when the
   * touch missed every corner.
   */
  int activeCorner;
  private RectF[] cornerRects = new RectF[4];
  /**
   * Finger position relative to the top-left of the grabbed hit area, kept so the corner does not
   * jump to the finger.
   */
  float grabOffsetX, grabOffsetY;

  public RectBoundsCornerHandler(RectBoundsTouchController controller) {
    super(controller);

    for (int i = 0; i < 4; i++) {
      cornerRects[i] = new RectF();
    }
  }

  @Override
  public final void updateHandles() {
    // Example: radius 20 with left 100 and top 50 gives a top-left hit area from (80, 30) to (120,
    // 70).
    RectF rect = controller.selectableBounds.bounds;
    cornerRects[0].set(
        rect.left - RectBoundsTouchController.getHandleRadius(controller), rect.top - RectBoundsTouchController.getHandleRadius(controller),
        rect.left + RectBoundsTouchController.getHandleRadius(controller), rect.top + RectBoundsTouchController.getHandleRadius(controller));
    cornerRects[1].set(
        rect.right - RectBoundsTouchController.getHandleRadius(controller), rect.top - RectBoundsTouchController.getHandleRadius(controller),
        rect.right + RectBoundsTouchController.getHandleRadius(controller), rect.top + RectBoundsTouchController.getHandleRadius(controller));
    cornerRects[2].set(
        rect.left - RectBoundsTouchController.getHandleRadius(controller), rect.bottom - RectBoundsTouchController.getHandleRadius(controller),
        rect.left + RectBoundsTouchController.getHandleRadius(controller), rect.bottom + RectBoundsTouchController.getHandleRadius(controller));
    cornerRects[3].set(
        rect.right - RectBoundsTouchController.getHandleRadius(controller), rect.bottom - RectBoundsTouchController.getHandleRadius(controller),
        rect.right + RectBoundsTouchController.getHandleRadius(controller), rect.bottom + RectBoundsTouchController.getHandleRadius(controller));
  }

  @Override
  public final boolean onTouchDown(MotionEvent event) {
    boolean handled = true;
    // When hit areas overlap, as on a very small rectangle, the lowest corner index wins.
    this.activeCorner = findCornerIndex(event.getX(), event.getY());
    if (this.activeCorner >= 0) {
      this.controller.selectableBounds.setSelected(true);
      this.grabOffsetX = event.getX()
          - cornerRects[activeCorner].left;
      this.grabOffsetY = event.getY()
          - cornerRects[activeCorner].top;
    } else {
      handled = false;
    }

    return handled;
  }

  /**
   * Returns -1 when no hit area contains the point.
   */
  private int findCornerIndex(float x, float y) {
    int index;
    for (index = 0; index < 4; index++) {
      if (cornerRects[index].contains(x, y)) {
        return index;
      }
    }

    index = -1;

    return index;
  }

  @Override
  public final boolean onTouchMove(MotionEvent event) {
    boolean handled = false;
    if (this.activeCorner >= 0) {
      RectF rect = this.controller.selectableBounds.bounds;
      float x = event.getX();
      float y = event.getY();
      switch (this.activeCorner) {
      case 0:
        // The hit area's left edge is the corner minus the radius, so finger minus offset plus
        // radius keeps the corner under the same grab point: grabbing at (95, 45) with the corner
        // at (100, 50) and radius 20 gives offsets 15 and 15, then a move to (105, 55) sets left
        // 110 and top 60.
        rect.left = x - this.grabOffsetX + RectBoundsTouchController.getHandleRadius(this.controller);
        rect.top = y - this.grabOffsetY + RectBoundsTouchController.getHandleRadius(this.controller);
        break;
      case 1:
        rect.right = x - this.grabOffsetX + RectBoundsTouchController.getHandleRadius(this.controller);
        rect.top = y - this.grabOffsetY + RectBoundsTouchController.getHandleRadius(this.controller);
        break;
      case 2:
        rect.left = x - this.grabOffsetX + RectBoundsTouchController.getHandleRadius(this.controller);
        rect.bottom = y - this.grabOffsetY + RectBoundsTouchController.getHandleRadius(this.controller);
        break;
      case 3:
        rect.right = x - this.grabOffsetX + RectBoundsTouchController.getHandleRadius(this.controller);
        rect.bottom = y - this.grabOffsetY + RectBoundsTouchController.getHandleRadius(this.controller);
        break;
      // Not reached for indices 0 to 3; it leaves the bounds unchanged and reports the event as
      // unhandled.
      default:
        return handled;
      }

      // The edges above were written directly into the controller's bounds object, so they are
      // already in place when update runs.
      this.controller.selectableBounds.update();
      handled = true;
    }

    return handled;
  }
}
