/*
 * Stores a snapshot of one touch event's pointers, copied in through setPoints, and derives values
 * from the first two pointers. storePoints computes the center and the per-axis spans at once and
 * clears the caches. Squared span, scale and angle are computed on first request and cached until
 * the next store. Scale is the distance between the first two points, taken through a fixed-point
 * integer square root and kept no smaller than either span. With one pointer, the center is that
 * pointer, and scale and angle are 0.
 */
package unnamed;

/**
 * Holds the current touch pointers and derives center, span, scale and angle from the first two.
 */
public final class TouchPoints {
    private int pointerCount;
    /**
     * Each array holds 20 entries. A pointerCount above 20 makes the copy in storePoints throw
     * ArrayIndexOutOfBoundsException.
     */
    private float[] xs = new float[20];
    private float[] ys = new float[20];
    private float[] pressures = new float[20];
    private int[] ids = new int[20];
    private float centerX;
    private float centerY;
    private float centerPressure;
    private boolean hasTwoPoints;
    private float spanX;
    private float spanY;
    private float squaredSpan;
    private boolean spanCached;
    private float scale;
    private boolean scaleCached;
    private float angle;
    private boolean angleCached;
    private boolean active;
    private long timestamp;
    private int action;

    public static long timestampOf(TouchPoints touchPoints) {
        return touchPoints.timestamp;
    }

    public static void setPoints(TouchPoints touchPoints,
                                 int pointerCount,
                                 float[] xs,
                                 float[] ys,
                                 float[] pressures,
                                 int[] ids,
                                 int action,
                                 boolean active,
                                 long timestampMillis) {
        touchPoints.storePoints(pointerCount, xs, ys, pressures, ids, action, active, timestampMillis);
    }

    private void storePoints(int pointerCount,
                             float[] pointXs,
                             float[] pointYs,
                             float[] pointPressures,
                             int[] pointIds,
                             int action,
                             boolean active,
                             long timestampMillis) {
        timestamp = timestampMillis;
        this.action = action;
        this.pointerCount = pointerCount;

        for (int index = 0; index < pointerCount; index++) {
            xs[index] = pointXs[index];
            ys[index] = pointYs[index];
            pressures[index] = pointPressures[index];
            ids[index] = pointIds[index];
        }

        this.active = active;
        hasTwoPoints = pointerCount >= 2;

        // Even a pointerCount of 0 reads element 0 of the caller's arrays, so those arrays must
        // hold at least one entry.
        if (!hasTwoPoints) {
            centerX = pointXs[0];
            centerY = pointYs[0];
            centerPressure = pointPressures[0];
            spanY = 0f;
            spanX = 0f;
        } else {
            // Example: points (100,200) and (300,100) give a center of (200,150), a spanX of 200
            // and a spanY of 100.
            centerX = (pointXs[0] + pointXs[1]) * 0.5f;
            centerY = (pointYs[0] + pointYs[1]) * 0.5f;
            centerPressure = (pointPressures[0] + pointPressures[1]) * 0.5f;
            spanX = Math.abs(pointXs[1] - pointXs[0]);
            spanY = Math.abs(pointYs[1] - pointYs[0]);
        }

        // Clearing the flags makes the next getScale, getAngle or span request recompute from the
        // new points.
        angleCached = false;
        scaleCached = false;
        spanCached = false;
    }

    public final boolean hasTwoPoints() {
        return hasTwoPoints;
    }

    public final float getSpanX() {
        return hasTwoPoints ? spanX : 0f;
    }

    public final float getSpanY() {
        return hasTwoPoints ? spanY : 0f;
    }

    /**
     * Builds the integer square root one bit at a time, from bit 15 down to bit 0, keeping the
     * remainder of value minus result squared. It returns the floor of the root for inputs below
     * 2^32; larger inputs end at 65535.
     */
    private static int fixedSqrt(long value) {
        int result = 0;
        int bit = 32768;

        for (int shift = 15; shift >= 0; shift--) {
            int candidate = (result << 1) + bit;
            long shiftedCandidate = (long) candidate << shift;

            if (value >= shiftedCandidate) {
                result += bit;
                value -= shiftedCandidate;
            }

            bit >>= 1;
            if (bit <= 0) {
                return result;
            }
        }

        return result;
    }

    private float computeSquaredSpan() {
        if (!spanCached) {
            squaredSpan = hasTwoPoints ? spanX * spanX + spanY * spanY : 0f;
            spanCached = true;
        }
        return squaredSpan;
    }

    public final float getScale() {
        if (!scaleCached) {
            if (!hasTwoPoints) {
                scale = 0f;
            } else {
                float currentSquaredSpan = computeSquaredSpan();
                // The squared span is multiplied by 256 so that the root comes out in sixteenths.
                // Example: spans 3 and 4 give 25, times 256 is 6400, the root is 80, and 80 / 16
                // is 5. Beyond a span of about 4096 the root hits its cap.
                float sqrtSpan = currentSquaredSpan == 0f ? 0f : fixedSqrt((long) (currentSquaredSpan * 16f * 16f)) / 16f;
                scale = sqrtSpan;

                // Truncation can leave the root slightly low or capped, so the scale is raised to
                // the larger span when that span exceeds it.
                if (scale < spanX) {
                    scale = spanX;
                }
                if (scale < spanY) {
                    scale = spanY;
                }
            }

            scaleCached = true;
        }

        return scale;
    }

    public final float getAngle() {
        if (!angleCached) {
            if (!hasTwoPoints) {
                angle = 0f;
            } else {
                // This is the angle in radians, from -pi to pi, of the vector from the first point
                // to the second, read from this object's own copies of the points.
                angle = (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]);
            }

            angleCached = true;
        }

        return angle;
    }

    public final float getCenterX() {
        return centerX;
    }

    public final float getCenterY() {
        return centerY;
    }

    public final boolean isActive() {
        return active;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
