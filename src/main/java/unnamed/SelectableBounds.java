/*
 * Holds a mutable rectangle with a selection flag, an optional maximum rectangle and a
 * width-to-height ratio, and reports changes to a single BoundsListener. update is the common
 * path: it enforces a 20-unit minimum side, shrinks and shifts the rectangle into maxBounds,
 * notifies the listener, and then recomputes aspectRatio from the result. Code that edits bounds
 * directly, as the touch handlers do, must call update afterwards for these rules and the
 * notification to take effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

/**
 * SelectableBounds
 * <p/>
 * Class keeping the information about bounds, that were set to be selectable.
 */
public class SelectableBounds {
    public RectF bounds = new RectF();
    public boolean selected;
    public boolean keepAspect;
    RectF maxBounds;
    /**
     * This is the width divided by the height. It keeps its previous value, which is 0 after
     * construction, whenever the height is not positive.
     */
    float aspectRatio;
    float minSize;
    RectF previousBounds = new RectF();
    private BoundsListener listener;

    public SelectableBounds(Context context, RectF bounds, boolean keepAspect) {
        this.bounds.set(bounds);
        this.keepAspect = keepAspect;
        if (bounds.height() > 0) {
            aspectRatio = bounds.width() / bounds.height();
        }
        float density = context.getResources().getDisplayMetrics().density;
        minSize = 20 * density;
    }

    public final void setBounds(RectF bounds) {
        this.bounds.set(bounds);
        update();
    }

    /**
     * Sets the maximum avilable bounds for the current SelectableBounds
     * @param maxBnds - maximum possible bounds
     */
    public final void setMaxBounds(RectF maxBnds) {
        // The reference is stored, not copied, so later changes to the caller's rectangle move the
        // limits.
        this.maxBounds = maxBnds;
        // update, which notifies the listener, runs here only when clampToMaxBounds reported no
        // shrinking; a shift alone still leads to it.
        if (!clampToMaxBounds()) {
            update();
        }
    }

    public final void setListener(BoundsListener listener) {
        this.listener = listener;
    }

    /**
     * @return true if the width and height of the bounds are less or equal to the max assigned bounds' width and height.
     */
    final boolean isWithinMaxBounds() {
        // Only sizes are compared, not position, and a null maxBounds means there is no limit.
        return maxBounds == null || (bounds.width() <= maxBounds.width() && bounds.height() <= maxBounds.height());
    }

    /**
     * Keeps both sides of the bounds at least 20 units long
     */
    private void enforceMinSize() {
        // Uses the aspectRatio from before this update. Example with keepAspect and aspectRatio 2
        // on a 12-wide rectangle: the width becomes 20 and the height 10. The height test below
        // then sets the height to 20 and the width to 40.
        if (bounds.right - 20f < bounds.left) {
            bounds.right = bounds.left + 20f;
            if (keepAspect) {
                bounds.bottom = bounds.top + 20f / aspectRatio;
            }
        }

        if (bounds.bottom - 20f < bounds.top) {
            bounds.bottom = bounds.top + 20f;
            if (keepAspect) {
                bounds.right = bounds.left + aspectRatio * 20f;
            }
        }
    }

    /**
     * Returns false only when the size had to shrink; shifting alone leaves it true. A rectangle
     * already inside maxBounds is left untouched. Example: max 100x100 and bounds 200x50 with
     * aspectRatio 4 give width 100 and height 25, and the rectangle is then shifted inside.
     */
    private boolean clampToMaxBounds() {
        float ofsY = 0;
        float ofsX;

        boolean withinBounds = true;
        if (maxBounds != null && !maxBounds.contains(bounds)) {
            if (bounds.width() > maxBounds.width()) {
                bounds.right = bounds.left + maxBounds.width();
                bounds.bottom = bounds.top + bounds.width() / aspectRatio;
                withinBounds = false;
            }

            if (bounds.height() > maxBounds.height()) {
                bounds.bottom = bounds.top + maxBounds.height();
                bounds.right = bounds.left + bounds.height() * aspectRatio;
                withinBounds = false;
            }

            // Each axis moves only far enough to bring the crossing edge onto the matching edge of
            // maxBounds.
            ofsX = 0;
            if (bounds.right > maxBounds.right) {
                ofsX = maxBounds.right - bounds.right;
            } else if (bounds.left < maxBounds.left) {
                ofsX = maxBounds.left - bounds.left;
            }

            if (bounds.bottom > maxBounds.bottom) {
                ofsY = maxBounds.bottom - bounds.bottom;
            } else if (bounds.top < maxBounds.top) {
                ofsY = maxBounds.top - bounds.top;
            }

            bounds.offset(ofsX, ofsY);
        }
        return withinBounds;
    }

    public final void update() {
        // The minimum size is applied before the clamp, so the max bounds have the last word on
        // size.
        enforceMinSize();

        clampToMaxBounds();

        if (listener != null) {
            listener.onBoundsChanged(bounds);
        }

        // aspectRatio is refreshed last, from the final rectangle, so that the next enforcement or
        // clamp keeps this shape; the height guard avoids dividing by zero.
        if (bounds.height() > 0) {
            aspectRatio = bounds.width() / bounds.height();
        }
    }

    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        // The listener is told on every call, even when the value does not change.
        if (listener != null) {
            listener.onSelectedChanged(selected);
        }
    }
}
