/*
 * Contract for choosing a touch target, selecting it, and reading its state into or writing it
 * from a Transform.
 */
package unnamed;

public interface MultiTouchHandler {
    Object pickTarget(TouchPoints touchPoints);

    void select(Object obj);

    void updateTransform(Object obj, Transform trans);

    boolean applyTransform(Object obj, Transform trans);
}
