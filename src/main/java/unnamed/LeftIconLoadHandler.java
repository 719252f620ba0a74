/*
 * Sets a downloaded bitmap on the left icon view if one arrived, then sends message 0 to the
 * creative's d handler in every case.
 */
package unnamed;

import android.os.Message;

final class LeftIconLoadHandler extends BitmapHandler {
    final TextCreativeView owner;

    LeftIconLoadHandler(TextCreativeView owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        if (this.bitmap != null) {
            this.owner.leftIconView.setImageBitmap(this.bitmap);
        }
        this.owner.getCreative().d.sendEmptyMessage(0);
    }
}
