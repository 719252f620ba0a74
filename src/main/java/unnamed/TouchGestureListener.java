package unnamed;

import android.content.Context;
import android.graphics.RectF;

final class TouchGestureListener extends SelectableBounds
{
    final EditorTouchHandler owner;

    public TouchGestureListener(EditorTouchHandler editortouchhandler, Context context)
    {
        super(context, new RectF(), false);
        owner = editortouchhandler;
    }

    // Picks the wobble under the touch and fits the bounds to it, limited by the world's crop bounds
    @Override
    public final boolean contains(float f, float f1)
    {
        owner.tempPoint.setXY(f, f1);
        owner.view.toScreen(owner.tempPoint, owner.tempPoint);
        // Stores the hit, possibly null, in the owner so onBoundsChanged edits the same wobble.
        owner.selectedWobble = owner.world.findWobbleAt(owner.tempPoint);
        // Called even when no wobble is hit, so it also receives null.
        owner.controller.selectWobble(owner.selectedWobble);
        if(owner.selectedWobble == null)
            return false;
        float f2 = owner.selectedWobble.size.x / 2.0F;
        float f3 = owner.selectedWobble.size.y / 2.0F;
        owner.tempRect.set(owner.selectedWobble.center.x - f2, owner.selectedWobble.center.y - f3, f2 + owner.selectedWobble.center.x, f3 + owner.selectedWobble.center.y);
        owner.view.worldLayout.viewToImageRect(owner.tempRect, owner.tempRect);
        setBounds(owner.tempRect);
        // Copied so converting the crop bounds in place never alters the world's own rectangle.
        RectF rectf = new RectF(owner.world.cropBounds);
        owner.view.worldLayout.viewToImageRect(rectf, rectf);
        setMaxBounds(rectf);
        // The final hit test runs against the bounds just set from the wobble.
        return super.contains(f, f1);
    }
}
