/*
 * A view that draws nothing of its own and holds two flags. It calls Mobclix.E().G() on the next
 * draw that finds pending set, then clears both flags.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.mobclix.android.sdk.Mobclix;

public final class InvalidateView extends View {
    
    public boolean ready;
    boolean pending;
    
    public InvalidateView(Context ctx) {
        super(ctx);
        ready = false;
        pending = false;
    }

    final void reset() {
        ready = false;
        pending = false;
    }
    
    final boolean isReady() {
        return ready;
    }

    final boolean isPending() {
        return pending;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only a draw that finds pending true calls G; reset clears the same flags without calling
        // it.
        if(pending) {
            Mobclix.E().G();
            ready = false;
            pending = false;
        }
    }
}
