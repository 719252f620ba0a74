/*
 * Holds the selection box for one wobble and its four corner handles. setWobble picks the wobble
 * and sets state to 1, or to 0 when there is none. updateBounds rebuilds the box from the wobble's
 * center and size, converts it through the view transform, and moves each handle to its corner of
 * the new box. The handles also read density to size their offsets and hit areas.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

import com.dravadex.android.wobble.model.Wobble;

public final class WobbleSelection
{
    public boolean changed;
    public RectF bounds;
    public SelectionHandle handles[];
    public int state;
    private Point tempA;
    private Point tempB;
    float density;
    private Wobble wobble;
    private ViewTransform transform;

    public WobbleSelection(Context context, ViewTransform viewTransform)
    {
        // bounds and density must be set before the handles are made, because each handle's
        // constructor reads both to place itself.
        handles = new SelectionHandle[4];
        bounds = new RectF();
        tempA = new Point();
        tempB = new Point();
        transform = viewTransform;
        density = context.getResources().getDisplayMetrics().density;
        handles[0] = new SelectionHandle(this, 5);
        handles[1] = new SelectionHandle(this, 6);
        handles[2] = new SelectionHandle(this, 9);
        handles[3] = new SelectionHandle(this, 10);
    }

    public final void setWobble(Wobble wobble)
    {
        this.wobble = wobble;
        if(wobble != null)
        {
            state = 1;
            updateBounds();
        } else
        {
            // With no wobble, the bounds and handles keep their last positions.
            state = 0;
        }
    }

    public final void updateBounds()
    {
        if(wobble != null)
        {
            float centerX = wobble.center.x;
            float centerY = wobble.center.y;
            float width = wobble.size.x;
            float height = wobble.size.y;
            // For example, center (100, 50) and size 40x20 give a box from (80, 40) to (120, 60)
            // before conversion.
            bounds.set(centerX - width / 2.0F, centerY - height / 2.0F, centerX + width / 2.0F, centerY + height / 2.0F);
            // Converted in place; the handles are then placed from the converted box.
            transform.viewToImageRect(bounds, bounds);
            SelectionHandle aselectionhandle[] = handles;
            int i = aselectionhandle.length;
            for(int j = 0; j < i; j++)
            {
                SelectionHandle selectionhandle = aselectionhandle[j];
                selectionhandle.updatePosition();
            }

        }
    }
}
