/*
 * Hit test behind the editor's selection box. Each contains call looks up the wobble under the
 * touch, selects it on the world controller, and resets the box to that wobble, limited to the
 * crop area. Only then does it ask the base class whether the point lies inside. The results are
 * written into the owning EditorTouchHandler's fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

final class WobbleSelectableBounds extends SelectableBounds
{
    final EditorTouchHandler owner;

    public WobbleSelectableBounds(EditorTouchHandler handler, Context context)
    {
        // Starts with an empty rect; the bounds are only filled in by contains.
        super(context, new RectF(), false);
        owner = handler;
    }

    // Picks the wobble under the touch and fits the bounds to it, limited by the world's crop bounds
    @Override
    public final boolean contains(float x, float y)
    {
        // The touch point is converted to screen coordinates before the world lookup.
        owner.tempPoint.setXY(x, y);
        owner.view.toScreen(owner.tempPoint, owner.tempPoint);
        owner.selectedWobble = owner.world.findWobbleAt(owner.tempPoint);
        // The controller is told on every test, and gets null on a miss.
        owner.controller.selectWobble(owner.selectedWobble);
        if(owner.selectedWobble == null)
            return false;
        float halfWidth = owner.selectedWobble.size.x / 2.0F;
        float halfHeight = owner.selectedWobble.size.y / 2.0F;
        owner.tempRect.set(owner.selectedWobble.center.x - halfWidth, owner.selectedWobble.center.y - halfHeight, halfWidth + owner.selectedWobble.center.x, halfHeight + owner.selectedWobble.center.y);
        // The wobble's box is built from its center and size in view space, then converted in
        // place to image space, where the bounds work.
        owner.view.worldLayout.viewToImageRect(owner.tempRect, owner.tempRect);
        setBounds(owner.tempRect);
        // A copy, so converting it leaves the world's cropBounds unchanged.
        RectF cropRect = new RectF(owner.world.cropBounds);
        owner.view.worldLayout.viewToImageRect(cropRect, cropRect);
        setMaxBounds(cropRect);
        return super.contains(x, y);
    }
}
