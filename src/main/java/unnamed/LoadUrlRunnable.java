/*
 * Detaches the view held in field a of the object returned by the handler's a(...) from its
 * parent, then passes that object's string c to f.a.a(...). A null c is replaced with an empty
 * string first, so the call never gets null. Any error while detaching is swallowed.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.mobclix.android.sdk.MobclixCreative$OpenAllocationPage$MMInvocationHandler;

public final class LoadUrlRunnable implements Runnable {
    final MobclixCreative$OpenAllocationPage$MMInvocationHandler handler;
    public LoadUrlRunnable(MobclixCreative$OpenAllocationPage$MMInvocationHandler handler) {
        this.handler = handler;
    }
    public final void run() {
        try {
            ViewParent v = MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).a.getParent();
            if(v != null) ((ViewGroup)v).removeView(MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).a);
        } catch (Exception e) {  }
        if(MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).c == null)
            MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).c = "";
        MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).f.a.a(MobclixCreative$OpenAllocationPage$MMInvocationHandler.a(this.handler).c);        
    }
}
