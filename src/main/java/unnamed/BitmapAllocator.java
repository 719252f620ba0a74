/*
 * Supplies bitmaps for texture upload and takes them back when done.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapAllocator {
    Bitmap allocate();

    void release(Bitmap bitmap);
}
