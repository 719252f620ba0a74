/*
 * Counts its runs in the d field of the object returned by the handler's a(...), and acts only on
 * the run where d is 1. On that run it moves the object's view a into the object, makes it visible
 * and sends message 0 to the d handler of c(). d goes up on every run.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mobclix.android.sdk.MobclixCreative$OpenAllocationPage$MMInvocationHandler;

public final class ShowViewRunnable implements Runnable {
    final MobclixCreative$OpenAllocationPage$MMInvocationHandler handler;
    public ShowViewRunnable(MobclixCreative$OpenAllocationPage$MMInvocationHandler handler) {
        this.handler = handler;
    }
    public final void run() {
        // For example, a first run with d at 0 only raises d to 1, the second run shows the view,
        // and any later runs only count.
        if(MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).d == 1) {
            try {
                ViewParent v = MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).a.getParent();
                if(v != null) ((ViewGroup)v).removeView(MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).a);
            } catch(Exception e) {}
            MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).addView(MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).a);
            MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).a.setVisibility(View.VISIBLE);
            MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).c().d.sendEmptyMessage(0);
        }
        MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).d++;        
    }
}
