/*
 * Loop task that drives one wobble's motion. setTilt and applyDrag feed inputs, and run folds them
 * into a velocity, which it writes scaled by wobbliness into the wobble's velocityX and velocityY.
 * Each step shrinks position toward zero, adds the pending tilt force and a term against the
 * velocity, then adds position to velocity. A step runs only after more than 10 ms have passed.
 * Higher wobbliness shortens the step cap, weakens the shrink, strengthens the opposing term and
 * raises the output scale.
 */
package unnamed;

import com.dravadex.android.wobble.model.Wobble;

public final class WobblePhysics extends Task {
    Wobble wobble;
    private Point velocity;
    private Point position;
    private Point force;
    private Point pendingForce;
    private Point scratch;
    private Stopwatch timer;

    public WobblePhysics(Wobble wobble) {
        super(2, 1);
        this.velocity = new Point();
        this.position = new Point();
        this.force = new Point();
        this.pendingForce = new Point();
        this.scratch = new Point();
        this.wobble = wobble;
    }

    public final void applyDrag(float dx, float dy) {
        // The drag is doubled and its y flipped. If it points against position, dot below -1, it
        // is reversed so it adds: position (1,0) with dx -1 gives scratch (-2,0), dot -2, so
        // position becomes (3,0).
        this.scratch.setXY(2 * dx, dy * -2.0f);
        if (this.scratch.dot(this.position) < -1.0f) {
            this.scratch.scale(-1.0f);
        }
        this.position.add(this.scratch);
    }

    public final void setTilt(float dx, float dy) {
        if (dx > 2.0F) {
            dx = 2.0f;
        }
        if (dx < -2.0F) {
            dx = -2.0f;
        }
        if (dy > 2.0F) {
            dy = 2.0f;
        }
        if (dy < -2.0F) {
            dy = -2.0f;
        }
        // After clamping, each axis is at most ±400. The force stays in effect until the next
        // setTilt, which TouchHandler sends as zero on touch up.
        this.pendingForce.setXY(dx * 200.0f, dy * 200.0f);
    }

    @Override
    public final void run(GameLoop loop) {
        if (this.timer == null) {
            this.timer = loop.getStopwatch();
        }
        long kick = timer.elapsed();
        // With wobbliness 0.5 the cap is 67.5, so kick is at most 67 ms, dt 0.067, and the shrink
        // is 6.5 * 0.067, about 0.44.
        if (kick > 10) {
            this.timer.reset();

            float maxStep = 45.0f + ((1.0f - this.wobble.wobbliness) * 45.0f);
            if (kick > (long) maxStep) {
                kick = (long) maxStep;
            }
            float dt = ((float) kick) / 1000.0f;
            float dist = this.position.length();
            if (dist > 0.0f) {
                float drag = (10.0f - (7.0f * this.wobble.wobbliness)) * dt;
                // Snapping to zero keeps a shrink larger than the length from carrying position
                // past the origin.
                if (dist <= drag) {
                    this.position.setXY(0.0f, 0.0f);
                }
                else {
                    this.position.scale((dist - drag) / dist);
                }
            }
            this.scratch.setScaled(dt, this.pendingForce);
            this.position.add(this.scratch);

            float speed = this.velocity.length();
            if (speed > 0.0F) {
                this.force.set(this.velocity);
                float kStretch = 100.0F + (this.wobble.wobbliness * 300.0F);
                // The term has magnitude speed squared times kStretch and always points against
                // the velocity.
                this.force.scale(-speed * kStretch);
                this.scratch.setScaled(dt, this.force);
                this.position.add(this.scratch);
            }

            this.scratch.setScaled(dt, this.position);
            this.velocity.add(this.scratch);
            this.velocity.clamp();
        }
        // Written on every run, even when too little time has passed for a step.
        wobble.velocityX = (0.03f + (this.wobble.wobbliness * 0.06f)) * this.velocity.x;
        wobble.velocityY = (0.03f + (this.wobble.wobbliness * 0.06f)) * this.velocity.y;
    }
}
