/*
 * Base for services shared by an application's activities. Activities update two counters, and
 * subclasses get hooks when the first activity is created or started and when the last created one
 * is destroyed. The context is held through a weak reference.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextService {
    private WeakReference contextRef;
    int createCount = 0;
    int startCount = 0;

    public ContextService(Context context) {
        this.contextRef = new WeakReference(context);
    }

    protected final Context getContext() {
        // Returns null once the context has been garbage collected.
        return (Context)this.contextRef.get();
    }

    public final void activityStarted(Context context) {
        ++this.startCount;
        if(this.startCount == 1) {
            this.onFirstStart(context);
        }

    }

    public final void activityStopped() {
        // Nothing runs when the start count drops back to zero.
        --this.startCount;
    }

    public void activityCreated(Context context) {
        ++this.createCount;
        if(this.createCount == 1) {
            this.onFirstCreate(context);
        }
    }

    public final void activityDestroyed(Context context) {
        --this.createCount;
        if(this.createCount == 0) {
            this.onLastDestroy(context);
        }

        // Checked after the decrement, so a destroy with no matching create throws.
        if(this.createCount < 0) {
            throw new IllegalStateException("ContextService - activityCount < 0");
        }
    }

    protected void onFirstStart(Context context) {
    }

    protected void onFirstCreate(Context context) {
    }

    protected void onLastDestroy(Context context) {
    }

}
