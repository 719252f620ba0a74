/*
 * On each message, moves a creative on to its next view. Past the last index it wraps to 0 when
 * MobclixCreative.c is true; otherwise it cancels the object from MobclixCreative.d and stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixCreative;

public final class FlipHandler extends Handler {
    final MobclixCreative creative;

    public FlipHandler(MobclixCreative creative) {
        this.creative = creative;
    }

    public final void handleMessage(Message msg) {
        // For example, at index 2 of 3 views the next index is 3, which reaches the count and so
        // either wraps to 0 or stops.
        int newViewIndex = MobclixCreative.a(this.creative)+1;
        if(newViewIndex >= MobclixCreative.b(this.creative)) {
            if(!MobclixCreative.c(this.creative)) {
                MobclixCreative.d(this.creative).cancel();
                return;
            } else {
                newViewIndex = 0;
            }
        }
        MobclixCreative.a(this.creative, newViewIndex);
        this.creative.showNext();
    }
}
