/*
 * Configures a weakly held MobclixAdView when a message arrives, unless the view is gone or its l
 * is true. When Mobclix.b(view.q) is true, it sets d, sets autoplay from Mobclix.d and rich-media
 * interaction from Mobclix.f only where the view's i or j is still -1, and takes Mobclix.c as the
 * refresh time when MobclixAdView.a(view) is 0. It then calls view.e(). Otherwise every listener
 * gets a(-999999).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class AdSetupHandler extends Handler {

    WeakReference viewRef;

    public final void setView(MobclixAdView view) {
        viewRef = new WeakReference(view);
    }

    private AdSetupHandler() {

    }

    public AdSetupHandler(byte marker) {
        this();
    }

    @Override
    public final void handleMessage(Message msg) {
        MobclixAdView view = (MobclixAdView)viewRef.get();
        if(view == null || view.l) {
            return;
        }

        Mobclix.E();
        if(Mobclix.b(view.q)) {
            view.d = true;

            if(view.i == -1) {
                Mobclix.E();
                view.setAllowAutoplay(Mobclix.d(view.q));
            }
            if(view.j == -1) {
                Mobclix.E();
                view.setRichMediaRequiresUserInteraction(Mobclix.f(view.q));
            }
            if(MobclixAdView.a(view) == 0) {
                Mobclix.E();
                // Values under 15000 are ignored, e.g. 10000 leaves the refresh time as it was
                // while 30000 is applied.
                if(Mobclix.c(view.q) >= 15000L) {
                    Mobclix.E();
                    view.setRefreshTime(Mobclix.c(view.q));
                }
            }
            view.e();
        } else {
            Iterator i = view.v.iterator();
            MobclixAdViewListener listener = null;
            while(i.hasNext()) {
                listener = (MobclixAdViewListener)i.next();
                if(listener != null) {
                    listener.a(-999999);
                }
            }
        }
    }
}
