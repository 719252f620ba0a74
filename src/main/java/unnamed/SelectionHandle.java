package unnamed;

import android.graphics.RectF;

public final class SelectionHandle
{
    public float x;
    public float y;
    final WobbleSelection selection;
    private RectF hitRect;
    int corner;

    public SelectionHandle(WobbleSelection selection, int corner)
    {
        this.selection = selection;
        hitRect = new RectF();
        this.corner = corner;
        updatePosition();
    }

    public final void updatePosition()
    {
        RectF bounds = selection.bounds;
        float cornerX = bounds.centerX();
        float cornerY = bounds.centerY();
        // corner codes: 5 top-left, 6 top-right, 9 bottom-left, 10 bottom-right
        switch(corner)
        {
        case 5: // '\005'
            cornerX = bounds.left;
            cornerY = bounds.top;
            break;

        case 6: // '\006'
            cornerX = bounds.right;
            cornerY = bounds.top;
            break;

        case 9: // '\t'
            cornerX = bounds.left;
            cornerY = bounds.bottom;
            break;

        case 10: // '\n'
            cornerX = bounds.right;
            cornerY = bounds.bottom;
            break;
        }
        setCenter(cornerX, cornerY);
    }

    private void setCenter(float cornerX, float cornerY)
    {
        // Values are in dp, rounded to pixels: at density 1.5, offset = 15 and hitRadius = 30.
        int offset = (int)(10F * selection.density + 0.5F);
        int hitRadius = (int)(20F * selection.density + 0.5F);
        // x and y are offset from the corner, while the hit area is a 2 * hitRadius square centered on
        // it.
        x = cornerX - offset;
        y = cornerY - offset;
        hitRect.set(cornerX - hitRadius, cornerY - hitRadius, cornerX + hitRadius, cornerY + hitRadius);
    }
}
