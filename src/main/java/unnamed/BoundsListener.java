package unnamed;

import android.graphics.RectF;

/**
 * BoundsListener
 * <p/>
 * Listener interface, which gets called when bounds are changed or selected.
 */
public interface BoundsListener {
	/**
	 * Receives the live bounds object, not a copy.
	 */
	void onBoundsChanged(RectF bounds);

	void onSelectedChanged(boolean selected);
}
