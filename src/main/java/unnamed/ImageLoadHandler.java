/*
 * Sets a downloaded bitmap on an ImageCreativeView's image view if one arrived, then sends message
 * 0 to the creative's d handler in every case.
 */
package unnamed;

import android.os.Message;

final class ImageLoadHandler extends BitmapHandler {
    final ImageCreativeView owner;

    ImageLoadHandler(ImageCreativeView owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        if (this.bitmap != null) {
            this.owner.imageView.setImageBitmap(this.bitmap);
        }
        this.owner.getCreative().d.sendEmptyMessage(0);
    } 
}
