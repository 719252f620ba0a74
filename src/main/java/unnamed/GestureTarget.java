/*
 * No-op callbacks for averaged scrolls and steps; PanListener swaps sensor axes unless orientation
 * is 2.
 */
package unnamed;

public class GestureTarget {
    public int orientation = 1;

    public void onScroll(float dx, float dy) {
    }

    public void onStep() {
    }
}
