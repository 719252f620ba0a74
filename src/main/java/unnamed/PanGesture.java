/*
 * Loop task that averages the sensor deltas its PanListener collected since the last run, passes
 * the mean to the target's onScroll, and then resets the sums.
 */
package unnamed;

public final class PanGesture extends Task {
    int count;
    GestureTarget target;
    float sumX;
    float sumY;
    public SensorListener gestureListener;

    public PanGesture(GestureTarget owner) {
        super(1, -1);
        this.count = 0;
        this.gestureListener = new PanListener(this);
        this.target = owner;
    }

    @Override
    public final void run(GameLoop currentLoop) {
        if (this.count > 0) {
            this.target.onScroll(this.sumX / this.count, this.sumY / this.count);
        }
        this.count = 0;
        this.sumY = 0.0F;
        this.sumX = 0.0F;
    }
}
