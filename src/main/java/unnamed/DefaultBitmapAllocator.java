/*
 * Hands out a new 1x1 ARGB_8888 bitmap on each allocate and recycles any bitmap given back.
 */
package unnamed;

import android.graphics.Bitmap;

final class DefaultBitmapAllocator implements BitmapAllocator {
    @Override
    public final Bitmap allocate() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public final void release(Bitmap bitmap) {
        bitmap.recycle();
    }
}
