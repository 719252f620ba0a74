/*
 * Adapts the controller's single SelectableBounds to the MultiTouchHandler contract by casting the
 * untyped targets back to SelectableBounds. pickTarget offers the bounds only when the touch
 * center lies inside them. updateTransform loads the bounds' center and width into a Transform.
 * applyTransform writes a Transform's position and scale back into the bounds and reports whether
 * the requested size fitted the maximum bounds. Every method acts on the rectangle held by the
 * controller, so the controller sees each change at once.
 */
package unnamed;

import com.dravadex.android.controller.bounds.RectBoundsMultiTouchController;

public final class RectBoundsMultiTouchAdapter implements MultiTouchHandler {
    final RectBoundsMultiTouchController controller;

    public RectBoundsMultiTouchAdapter(RectBoundsMultiTouchController controller) {
        this.controller = controller;
    }

    @Override
    public final Object pickTarget(TouchPoints touchPoints) {
        return findTarget(touchPoints);
    }

    @Override
    public final void select(Object obj) {
        // A target of any other type makes the cast throw ClassCastException; a null target casts
        // without error.
        selectBounds((SelectableBounds) obj);
    }

    @Override
    public final void updateTransform(Object obj, Transform trans) {
        applyPosition((SelectableBounds) obj, trans);
    }

    @Override
    public final boolean applyTransform(Object obj, Transform trans) {
        return scaleBounds((SelectableBounds) obj, trans);
    }

    private SelectableBounds findTarget(TouchPoints touchPoints) {
        // The test uses the touch center: with one pointer that is the pointer itself, and with
        // two it is their midpoint. The method returns null when there are no bounds or when the
        // center falls outside them.
        if (controller.selectableBounds != null && controller.selectableBounds.contains(touchPoints.getCenterX(), touchPoints.getCenterY())) {
            return controller.selectableBounds;
        } else {
            return null;
        }
    }

    private static void applyPosition(SelectableBounds selectableBounds, Transform transform) {
        // The width becomes the Transform's scale. Because setTransform stores a zero scale as 1,
        // bounds of zero width report a scale of 1.
        transform.setTransform(selectableBounds.bounds.centerX(), selectableBounds.bounds.centerY(), selectableBounds.bounds.width());
    }

    /**
     * The flag always goes to the controller's own bounds, and the argument only decides its
     * value, so select(null) deselects them.
     */
    private void selectBounds(SelectableBounds bounds) {
        controller.selectableBounds.setSelected(bounds != null);
    }

    private static boolean scaleBounds(SelectableBounds selectableBounds, Transform transform) {
        // First moves the rectangle, keeping its size, so that it is centered on the Transform's
        // position; the resize below then works around that center.
        selectableBounds.bounds.offsetTo(transform.getX() - selectableBounds.bounds.width() / 2, transform.getY() - selectableBounds.bounds.height() / 2);
        float newViewAreaScaledWidth = transform.getScale() / 2;
        // The scale is the full width, so half of it gives the half-width, and the aspect ratio
        // gives the half-height. Example: scale 200, aspectRatio 2 and center (100,50) give
        // half-sizes 100 and 50, so the result is (0,0,200,100).
        float newViewAreaScaledHeight = newViewAreaScaledWidth / selectableBounds.aspectRatio;

        float centerX = selectableBounds.bounds.centerX();
        float centerY = selectableBounds.bounds.centerY();
        selectableBounds.bounds.set(centerX - newViewAreaScaledWidth,
                centerY - newViewAreaScaledHeight,
                centerX + newViewAreaScaledWidth,
                centerY + newViewAreaScaledHeight);
        // This is checked before update() clamps the rectangle, so it reports whether the
        // requested size fitted. update() then enforces the minimum size, clamps to the max bounds
        // and notifies the listener.
        boolean result = selectableBounds.isWithinMaxBounds();
        selectableBounds.update();
        return result;
    }
}
