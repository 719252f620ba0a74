/*
 * Keeps up to three idle WebAdView instances for reuse. obtain takes the oldest pooled view, binds
 * it to the new creative and moves creative.a.F into it, or builds a new WebAdView when the pool
 * is empty. recycle detaches a view from its parent and then either pools it or destroys its web
 * view. pauseAll pauses every view that is still in the pool.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.mobclix.android.sdk.MobclixCreative;

import java.util.ArrayList;

public final class CreativeViewPool {
    private ArrayList pool = new ArrayList();

    /**
     * A reused view gets the same move of creative.a.F and the same flag settings that the
     * CreativeLayout constructor applies.
     */
    public final synchronized WebAdView obtain(MobclixCreative creative) {
        WebAdView creativeView;
        if (this.pool.size() > 0) {
            creativeView = (WebAdView) this.pool.get(0);
            creativeView.creative = creative;
            this.pool.remove(0);
            try {
                ViewParent v = creative.a.F.getParent();
                if (v != null) {
                    ((ViewGroup) v).removeView(creative.a.F);
                }
                creativeView.addView(creative.a.F);
            } catch (Exception e) {
            }
            creative.a.F.a = false;
            creative.a.F.b = true;
        } else {
            creativeView = new WebAdView(creative);
        }
        return creativeView;
    }

    final void recycle(WebAdView creativeView) {
        try {
            if (creativeView.getParent() != null) {
                ((ViewGroup) creativeView.getParent()).removeView(creativeView);
            }
        } catch (Exception e) {
        }
        // The size is checked before adding, so a pool holding zero to two views grows to at most
        // three; when three are already held, a fourth recycled view has its web view destroyed
        // instead.
        if (this.pool.size() > 2) {
            try {
                WebAdView.getWebView(creativeView).destroy();
                creativeView.destroyWebView();
            } catch(Exception ex) { }
        } else {
            pool.add(creativeView);
        }
    }

    public final void pauseAll() {
        // Paused views stay in the pool, and obtain does not resume them when it hands them out.
        for (int i = 0; i < pool.size(); i++) {
            ((WebAdView) pool.get(i)).pauseWebView();
        }
    }

}
