/*
 * Turns request-task messages into state on a weakly held MobclixAdView. A success stores the
 * response JSON on the view as C, decodes it into a CreativeList D, and builds a MobclixCreative z
 * from D's current item. Calls on MobclixAdView.c(view) bracket this work. A failure, or a view
 * whose k is true, calls a(errorCode) on every listener in the view's v and resets m to 0, so the
 * next refresh passes its five-second check at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixCreative;
import com.mobclix.android.sdk.MobclixInstrumentation;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class AdResponseHandler extends Handler {

    /**
     * Must be set through setView before any message arrives, because handleMessage dereferences
     * it directly.
     */
    WeakReference viewRef;

    public final void setView(MobclixAdView view) {
        viewRef = new WeakReference(view);
    }

    private AdResponseHandler() {

    }

    public AdResponseHandler(byte marker) {
        this();
    }

    @Override
    public final void handleMessage(Message msg) {
        MobclixAdView view = (MobclixAdView)viewRef.get();
        // A view that has been collected drops the message.
        if(view == null) {
            return;
        }

        if(view.k) {
            notifyError(-777777);
            return;
        }
        String reqType = msg.getData().getString("type");
        if(reqType.equals("success")) {
            String timer = MobclixAdView.c(view).a(view.f, MobclixInstrumentation.b);
            String rh = MobclixAdView.c(view).b(timer, "handle_response");
            // Keep the current creative before a new one is decoded.
            if(view.z != null) {
                view.A = view.z;
            }
            try {
                rh = MobclixAdView.c(view).b(rh, "a_decode_json");
                view.C = msg.getData().getString("response");
                MobclixAdView.c(view).a(
                        view.C,
                        "raw_json",
                        view.f);
                view.D = new CreativeList(view.C, 0);
                // An empty list skips building a creative, so z keeps the previous one.
                if(view.D.size() > 0) {
                    MobclixAdView.c(view).a(
                            view.D.getCurrent(),
                            "decoded_json",
                            view.f);
                    view.z = new MobclixCreative(
                            view,
                            view.D.getCurrent(),
                            false);
                    if(!view.z.a()) {
                        view.a("");
                    }
                }
                MobclixAdView.c(view).c(rh);
            } catch(Exception e) {
                // Decode or creative errors land here; after the c and b calls the view still gets
                // a(""), as when a new creative's a() returns false.
                String tmp = MobclixAdView.c(view).c(rh);
                MobclixAdView.c(view).c(tmp);
                MobclixAdView.c(view).b(view.f);
                view.a("");
            }
        } else if(reqType.equals("failure")) {
            // Types other than success and failure are ignored.
            notifyError(msg.getData().getInt("errorCode"));
        }
    }

    /**
     * Calls a(errId) on each non-null listener in v, then sets m to 0 so AdRefreshTask's next tick
     * is not held back by the five-second gap.
     */
    private void notifyError(int errId) {
        MobclixAdView view = (MobclixAdView)viewRef.get();
        if(view == null) {
            return;
        }

        Iterator i = view.v.iterator();
        MobclixAdViewListener listener = null;
        while(i.hasNext()) {
            listener = (MobclixAdViewListener)i.next();
            if(listener != null) {
                listener.a(errId);
            }
        }

        view.m = 0;
    }

}
