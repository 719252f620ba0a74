/*
 * Turns two-axis sensor readings into deltas for its PanGesture, and counts only moves whose
 * squared length is over 0.5.
 */
package unnamed;

final class PanListener extends SensorListener {
    final PanGesture owner;
    float lastX;
    float lastY;

    PanListener(PanGesture owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSensorValues(float aY, float aX) {
        if (this.owner.target.orientation != 2) {
            float tmp = aX;
            aX = aY;
            aY = tmp;
        }
        // Zero last values are read as no earlier reading, so the first sample gives a zero delta;
        // a delta of 0.5 on both axes gives exactly 0.5 and is dropped.
        if (this.lastX == 0.0F && this.lastY == 0.0F) {
            this.lastX = aX;
            this.lastY = aY;
        }
        float dx = aX - this.lastX;
        float dy = aY - this.lastY;
        if ((dx * dx) + (dy * dy) > 0.5F) {
            this.owner.sumX += dx;
            this.owner.sumY += dy;
            this.owner.count = this.owner.count + 1;
            this.owner.target.onStep();
        }
        this.lastX = aX;
        this.lastY = aY;
    }
}
