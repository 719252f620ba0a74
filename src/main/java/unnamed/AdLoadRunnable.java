/*
 * Runnable that, when run, calls a on the JavaScript interface's field b and passes the
 * interface's field e; it keeps no other state.
 */
package unnamed;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class AdLoadRunnable implements Runnable {
    final MobclixJavascriptInterface jsInterface;

    public AdLoadRunnable(MobclixJavascriptInterface mobclixJavascriptInterface) {
        this.jsInterface = mobclixJavascriptInterface;
    }

    @Override
    public final void run() {
        this.jsInterface.b.a(this.jsInterface.e);
    }
}
