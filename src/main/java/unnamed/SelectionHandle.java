package unnamed;

import android.graphics.RectF;

public final class SelectionHandle
{
    public float x;
    public float y;
    final WobbleSelection selection;
    private RectF hitRect;
    int corner;

    public SelectionHandle(WobbleSelection wobbleselection, int i)
    {
        selection = wobbleselection;
        hitRect = new RectF();
        corner = i;
        updatePosition();
    }

    public final void updatePosition()
    {
        RectF rectf = selection.bounds;
        float f = rectf.centerX();
        float f1 = rectf.centerY();
        // corner codes: 5 top-left, 6 top-right, 9 bottom-left, 10 bottom-right
        switch(corner)
        {
        case 5: // '\005'
            f = rectf.left;
            f1 = rectf.top;
            break;

        case 6: // '\006'
            f = rectf.right;
            f1 = rectf.top;
            break;

        case 9: // '\t'
            f = rectf.left;
            f1 = rectf.bottom;
            break;

        case 10: // '\n'
            f = rectf.right;
            f1 = rectf.bottom;
            break;
        }
        setCenter(f, f1);
    }

    private void setCenter(float f, float f1)
    {
        // Values are in dp, rounded to pixels: at density 1.5, i = 15 and j = 30.
        int i = (int)(10F * selection.density + 0.5F);
        int j = (int)(20F * selection.density + 0.5F);
        // x and y are offset by i from the corner, while the hit area is a 2j square centered on
        // it.
        x = f - (float)i;
        y = f1 - (float)i;
        hitRect.set(f - (float)j, f1 - (float)j, f + (float)j, f1 + (float)j);
    }
}
