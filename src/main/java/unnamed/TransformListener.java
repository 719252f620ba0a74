/*
 * Callback run after updateMatrix recomputes a mapping with non-zero sizes.
 */
package unnamed;

public interface TransformListener {
    void onTransformChanged();
}
