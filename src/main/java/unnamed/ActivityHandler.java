/*
 * Declares one callback that receives an Android Activity to act upon.
 */
package unnamed;

import android.app.Activity;

public interface ActivityHandler
{
	void handle( Activity activity );

}
