/*
 * Calls the creative's e() on every message, whatever it carries, and swallows any exception so it
 * never reaches the handler's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixCreative;

public final class RefreshHandler extends Handler {
    final MobclixCreative creative;

    public RefreshHandler(MobclixCreative creative) {
        this.creative = creative;
    }

    public final void handleMessage(Message msg) {
        try {
            this.creative.e();
        } catch(Exception ex) {       	
            
        }
    }
}
