/*
 * Puts a downloaded bitmap on a TextCreativeView as its background drawable, then signals the
 * creative's d handler with message 0.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.os.Message;

final class BackgroundLoadHandler extends BitmapHandler {
    final TextCreativeView owner;

    BackgroundLoadHandler(TextCreativeView owner) {
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        if (this.bitmap != null) {
            this.owner.bgDrawable = new BitmapDrawable(this.bitmap);
            this.owner.setBackgroundDrawable(this.owner.bgDrawable);
        }
        // This is sent even when no bitmap arrived, so the d handler hears about every load.
        this.owner.getCreative().d.sendEmptyMessage(0);
    }
}
