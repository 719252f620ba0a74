/*
 * Busy-waits up to ten seconds for Mobclix.E().y() to return 1, then turns on WebView cookie
 * acceptance. If the weakly held view still exists, it calls sendEmptyMessage(0) on the view's c.
 */
package unnamed;

import android.webkit.CookieManager;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixAdView;

import java.lang.ref.WeakReference;

public final class CookieEnableTask implements Runnable {
    
    WeakReference viewRef;
    
    private CookieEnableTask() {
        
    }

    public CookieEnableTask(byte marker) {
        this();
    }
    
    public final void setView(MobclixAdView view) {
        viewRef = new WeakReference(view);
    }
    
    public final void run() {
        // Start of the ten-second limit; if y() never returns 1, the loop ends after 10000 ms and
        // cookies are enabled anyway.
        Long t = System.currentTimeMillis();
        
        try {
            // Busy-wait until the SDK status is 1 or ten seconds have passed.
            while( (Mobclix.E().y()!=1) &&
                    (System.currentTimeMillis() - t) < 10000L ) {
    
            }
            
        } catch(Exception e) {
            // An exception while polling ends the task without enabling cookies or messaging the
            // view.
            return;
        }      
        CookieManager.getInstance().setAcceptCookie(true);
        if(viewRef.get() != null) {
            ((MobclixAdView)viewRef.get()).c.sendEmptyMessage(0);
        }
    }
}
