/*
 * Timer task that sends empty message 0 to the creative's e handler, so the work moves from the
 * timer thread to that handler's thread.
 */
package unnamed;

import com.mobclix.android.sdk.MobclixCreative;

import java.util.TimerTask;

public final class FlipTimerTask extends TimerTask {
    final MobclixCreative creative;

    public FlipTimerTask(MobclixCreative creative) {
        this.creative = creative;
    }

    public final void run() {
        this.creative.e.sendEmptyMessage(0); 
    }
}
