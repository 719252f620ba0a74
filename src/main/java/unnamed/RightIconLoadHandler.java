/*
 * Sets a downloaded bitmap on the right icon view if one arrived, then sends message 0 to the
 * creative's d handler in every case.
 */
package unnamed;

import android.os.Message;

final class RightIconLoadHandler extends BitmapHandler {
    final TextCreativeView owner;

    RightIconLoadHandler(TextCreativeView owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        if (this.bitmap != null) {
            this.owner.rightIconView.setImageBitmap(this.bitmap);
        }
        this.owner.getCreative().d.sendEmptyMessage(0);
    }
}
