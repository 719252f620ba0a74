/*
 * Handles touches on the editor view. Each event goes first to a bounds controller that moves or
 * resizes the selection box, and if that controller does not take the event, a drag pans the view.
 * WobbleSelectableBounds, created here, picks the wobble under a touch and writes it into
 * selectedWobble using the shared scratch point and rect. Changed bounds come back through
 * onBoundsChanged, which converts them to view space, reshapes the wobble and notifies the world.
 * Touches are consumed only while the world has a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dravadex.android.controller.bounds.RectBoundsController;
import com.dravadex.android.wobble.edit.EditorView;
import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

final class EditorTouchHandler
    implements android.view.View.OnTouchListener, BoundsListener
{
    /**
     * Gets every touch first. Its return value decides between editing the selection and panning
     * the view.
     */
    private RectBoundsController boundsController;
    WorldController controller;
    private SelectableBounds selectableBounds;
    private float lastX;
    private float lastY;
    /**
     * Scratch objects that WobbleSelectableBounds and onBoundsChanged overwrite; their contents
     * are only meaningful right after those writes.
     */
    Point tempPoint;
    RectF tempRect;
    /**
     * Set on each hit test by WobbleSelectableBounds.contains, and null when no wobble is under
     * the touch.
     */
    Wobble selectedWobble;
    private boolean dragging;
    EditorView view;
    WobbleWorld world;

    public EditorTouchHandler(Context context, WorldController worldController, EditorView editorView)
    {
        tempPoint = new Point();
        tempRect = new RectF();
        controller = worldController;
        world = worldController.world;
        view = editorView;
        // The bounds object gets this handler so its hit test can use the view, world, controller
        // and scratch fields, and it reports back through the listener.
        selectableBounds = new WobbleSelectableBounds(this, context);
        selectableBounds.setListener(this);
        boundsController = RectBoundsController.create(context, selectableBounds);
        // Installs this as the view's touch listener; detach removes it.
        editorView.setOnTouchListener(this);
    }

    public final void setWorld(WobbleWorld world)
    {
        this.world = world;
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent event)
    {
        boolean consumed = false;
        // With no bitmap, touches are left unconsumed, and nothing is selected or panned.
        if(world.bitmap != null)
        {
            consumed = true;
            // Dragging always ends on CANCEL and UP, even when the bounds controller consumes the
            // event.
            if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
            {
                view.invalidate();
                dragging = false;
            }
            if(!boundsController.onTouch(touchedView, event))
            {
                switch(event.getAction())
                {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                default:
                    dragging = false;
                    break;

                case MotionEvent.ACTION_DOWN:
                    // A DOWN records the start point for the moves that follow.
                    dragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The offset is last minus current, so a rightward finger
                    // move gives a negative x offset.
                    view.setOffset(lastX - event.getX(), lastY - event.getY());
                    // The current point becomes the reference, so the next MOVE offset covers only
                    // the movement since this event.
                    lastX = event.getX();
                    lastY = event.getY();
                    dragging = false;
                    break;
                }
            } else
            {
                dragging = false;
            }
        }
        return consumed;
    }

    public final void detach()
    {
        // The listener is removed first, then view and world are dropped. After this, onTouch and
        // the bounds callbacks must not run, since they dereference both.
        view.setOnTouchListener(null);
        view = null;
        world = null;
    }

    @Override
    public final void onBoundsChanged(RectF bounds)
    {
        // Bounds changes with nothing selected are ignored.
        if(selectedWobble != null)
        {
            // The bounds arrive in image space and are converted back to view space, the reverse
            // of the conversion in WobbleSelectableBounds.contains.
            view.worldLayout.imageToViewRect(bounds, tempRect);
            selectedWobble.setRect(tempRect.centerX(), tempRect.centerY(), tempRect.width(), tempRect.height());
            // World listeners get event code 3 before the selection box is recomputed from the
            // wobble and the view is redrawn.
            world.notifyListeners(3);
            view.selection.updateBounds();
            view.invalidate();
        }
    }

    @Override
    public final void onSelectedChanged(boolean selected)
    {
        // Only records the flag on the view's selection; nothing is redrawn here.
        view.selection.changed = selected;
    }

}
