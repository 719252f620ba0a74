/*
 * Touch callbacks in screen pixels; each returns whether the listener handled the event.
 */
package unnamed;

public interface TouchListener {
    boolean onTouchDown(int screenX, int screenY, int pointerIndex);

    boolean onTouchUp(int screenX, int screenY, int pointerIndex);

    boolean onTouchMove(int screenX, int screenY, int pointerIndex);
}
