/*
 * Callback for changes to a WobbleWorld, given the world and an integer event code.
 */
package unnamed;

import com.dravadex.android.wobble.model.WobbleWorld;

public interface WorldListener
{
	void onWorldEvent(final WobbleWorld theWorld, final int event);
}
