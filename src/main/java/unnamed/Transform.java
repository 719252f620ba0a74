/*
 * Holds a position, a uniform scale, per-axis scales and a rotation, with flags for which parts
 * are set. setTransform sets every part, marks the scale as present and marks rotation and shear
 * as absent. setTransformDetailed overwrites the values but leaves the flags as they were. Both
 * store a zero scale as 1.
 */
package unnamed;

public final class Transform {
    private float x;
    private float y;
    private boolean hasScale;
    private float scale;
    private boolean hasRotation;
    private float scaleX;
    private float scaleY;
    private boolean hasShear;
    private float rotation;

    public static boolean hasScale(Transform transform) {
        return transform.hasScale;
    }

    public static boolean hasRotation(Transform transform) {
        return transform.hasRotation;
    }

    public static boolean hasShear(Transform transform) {
        return transform.hasShear;
    }

    /**
     * Returns the raw field and ignores hasScale, so a fresh Transform gives 0 here while the
     * instance getScale gives 1.
     */
    public static float getScale(Transform transform) {
        return transform.scale;
    }

    public static float getX(Transform transform) {
        return transform.x;
    }

    public static float getY(Transform transform) {
        return transform.y;
    }

    public static float getScaleX(Transform transform) {
        return transform.scaleX;
    }

    public static float getScaleY(Transform transform) {
        return transform.scaleY;
    }

    public static float getRotation(Transform transform) {
        return transform.rotation;
    }

    public final void setTransform(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        hasScale = true;
        // Example: setTransform(0, 0, 0) leaves getScale() returning 1.
        this.scale = scale == 0f ? 1f : scale;
        hasRotation = false;
        scaleX = 1f;
        scaleY = 1f;
        hasShear = false;
        rotation = 0f;
    }

    /**
     * The flags are not touched, so on a fresh Transform only this call having run still leaves
     * getScale() returning 1 whatever scale is passed.
     */
    public final void setTransformDetailed(float x,
                                           float y,
                                           float scale,
                                           float scaleX,
                                           float scaleY,
                                           float rotation) {
        this.x = x;
        this.y = y;
        this.scale = scale == 0f ? 1f : scale;
        this.scaleX = scaleX == 0f ? 1f : scaleX;
        this.scaleY = scaleY == 0f ? 1f : scaleY;
        this.rotation = rotation;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getScale() {
        return hasScale ? scale : 1f;
    }
}
