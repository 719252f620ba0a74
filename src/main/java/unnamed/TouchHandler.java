/*
 * Routes touches to the world's wobbles. A down maps the point through the transform and looks for
 * a wobble there, and a move tilts that wobble's simulator node by the offset from its center in
 * units of its size. An up sets the tilt back to zero. One pointer is tracked at a time through
 * pointerId, where -1 means none. Until bind supplies a world and a simulator, touches have no
 * effect, and unbind clears both.
 */
package unnamed;

import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;

public final class TouchHandler implements TouchListener {
    private ViewTransform transform;
    private Point touchPoint;
    private WobbleWorld world;
    private WobbleSimulator interaction;
    private Wobble touchedWobble;
    private int pointerId;

    public TouchHandler(ViewTransform transform) {
        this.touchPoint = new Point();
        this.pointerId = -1;
        this.transform = transform;
    }

    public final void bind(WobbleWorld world, WobbleSimulator interaction) {
        this.world = world;
        this.interaction = interaction;
        this.pointerId = -1;
        this.touchedWobble = null;
    }

    public final void unbind() {
        this.interaction = null;
        this.world = null;
    }

    @Override
    public final boolean onTouchDown(int x, int y, int pointerIndex) {
        if (this.pointerId == -1 || this.pointerId == pointerIndex) {
            if (null != this.world) {
                this.touchPoint.setXY(x, y);
                // Maps the surface point into world coordinates. With a 200x100 surface and
                // displayRect -50..150 by 0..100, the scale is 1 and x 0 becomes -50.
                this.transform.imageToView(this.touchPoint, this.touchPoint);
                this.touchedWobble = this.world.findWobbleAt(this.touchPoint);
                this.pointerId = pointerIndex;
            }
        }
        // A down that hits no wobble sets the simulator target to the raw screen coordinates, not
        // the mapped ones.
        if (this.touchedWobble == null && null != this.interaction) {
            this.interaction.setTarget(x, y);
        }
        // Returns true only when this pointer is now tracked; a second finger pressed while one is
        // held gets false.
        return pointerIndex == this.pointerId;
    }

    @Override
    public final boolean onTouchMove(int x, int y, int pointerIndex) {
        if (this.touchedWobble == null || pointerIndex != this.pointerId) {
            return false;
        }
        this.touchPoint.setXY(x, y);
        this.transform.imageToView(this.touchPoint, this.touchPoint);

        // Touching (60,50) on a wobble centered at (50,50) with size (20,20) gives dx 0.5 and dy
        // 0; setTilt clamps each to the range -2..2.
        float dx = (this.touchPoint.x - this.touchedWobble.center.x) / this.touchedWobble.size.x;
        float dy = (this.touchPoint.y - this.touchedWobble.center.y) / this.touchedWobble.size.y;

        this.interaction.getNode(this.touchedWobble).setTilt(dx, dy);
        this.interaction.restartIdle();
        return true;
    }

    @Override
    public final boolean onTouchUp(int x, int y, int pointerIndex) {
        if (pointerIndex != this.pointerId) {
            return false;
        }
        // The pointer is released even when no wobble was hit, so the next down can be tracked.
        this.pointerId = -1;
        if (this.touchedWobble == null) {
            return false;
        }
        this.interaction.getNode(this.touchedWobble).setTilt(0.0F, 0.0F);
        this.touchedWobble = null;
        return true;
    }
}
