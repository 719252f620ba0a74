/*
 * Callback that receives the requested Uri together with the bitmap produced for it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageListener {
	void onImageLoaded(Uri imageUri, Bitmap bitmap);
}
