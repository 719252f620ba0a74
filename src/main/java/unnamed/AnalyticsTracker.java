/*
 * Collects analytics events from callers and sends them through a TrackerClient on a background
 * thread. Each tracking call takes an AnalyticsEvent from eventPool, fills it and adds it to
 * eventQueue while holding the queue's monitor. AnalyticsWorkerThread waits on that monitor, sends
 * each event and returns it to the pool. The static instance is a disabled placeholder until
 * initInstance fetches the per-application tracker from the factory. The client and worker thread
 * start on the first activity creation (or on enable) and stop on the last destroy (or on
 * disable), dispatching buffered data before stopping.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

// Tracks analytics events and activity views on a background thread.
public final class AnalyticsTracker extends ContextService {
    private static final ContextServiceFactory factory = new AnalyticsTrackerFactory();
    /**
     * Built with no context and disabled, so tracking calls made before initInstance are ignored.
     */
    private static AnalyticsTracker instance = new AnalyticsTracker();
    AnalyticsWorkerThread workerThread;
    TrackerClient tracker;
    ReusablePool eventPool = ReusablePool.of(AnalyticsEvent.class);
    AnalyticsQueue eventQueue = new AnalyticsQueue();
    /**
     * While true, no tracking call enqueues anything.
     */
    boolean disabled;

    public static AnalyticsTracker initInstance(Context context) {
        // The factory keys services by application context, so repeated calls from any activity
        // get the same tracker.
        instance = (AnalyticsTracker) factory.getService(context);
        return instance;
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    // dummy constructor
    AnalyticsTracker() {
        super(null);
        this.disabled = true;
    }

    AnalyticsTracker(Context context) {
        super(context);
        // Analytics stays on unless the DISABLE_ANALYTICS preference is present and true.
        this.disabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("DISABLE_ANALYTICS", false);
    }



    @Override
    // this method gets called when the service is first used
    protected final void onFirstCreate(Context context) {
        if(!this.disabled) {
            this.tracker = TrackerClient.getInstance();
            this.tracker.start(context.getString(StringIds.analytics_id), context);
            this.workerThread = new AnalyticsWorkerThread(this);
            this.workerThread.start();

            try {
                // A failed version lookup is only logged; tracking still runs without a product
                // version.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                this.tracker.setProductVersion(packageInfo.versionName, String.valueOf(packageInfo.versionCode));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AnalyticsService", e.getMessage(), e);
            }
        }

    }

    // this method gets called when the service is no longer used
    @Override
    protected final void onLastDestroy(Context context) {
        if(!this.disabled && this.tracker != null) {
            if(this.workerThread != null) {
                // Interrupting ends the worker's loop; events still queued are not sent.
                this.workerThread.interrupt();
                this.workerThread = null;
            }

            // Sends whatever the client has buffered before it is stopped and dropped.
            tracker.dispatch();
            tracker.stop();
            tracker = null;

        }

    }

    @Override
    public final void activityCreated(Context context) {
        super.activityCreated(context);
        if(!this.disabled) {
            // Each created activity is queued as a custom variable holding its class name, which
            // the worker sends as a page view.
            this.enqueue(((AnalyticsEvent) this.eventPool.obtain()).setCustomVariable(context.getClass().getName()));
        }

    }

    public final void disable() {
        if(!this.disabled) {
            if(this.workerThread != null) {
                this.workerThread.interrupt();
                this.workerThread = null;
            }

            // The flag is set before the client is stopped, so later tracking calls stop
            // enqueuing.
            this.disabled = true;
            if(this.tracker != null) {
                this.tracker.dispatch();
                this.tracker.stop();
                this.tracker = null;
            }
        }
    }

    public final void enable() {
        if(this.disabled) {
            this.disabled = false;
            Context context = this.getContext();
            // The client is started here only if some activity is currently created; otherwise the
            // next onFirstCreate starts it.
            if(this.createCount > 0 && context != null) {
                this.tracker = TrackerClient.getInstance();
                this.tracker.start(context.getString(StringIds.analytics_id), context);
                this.workerThread = new AnalyticsWorkerThread(this);
                this.workerThread.start();

                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    this.tracker.setProductVersion(packageInfo.versionName, String.valueOf(packageInfo.versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AnalyticsService", e.getMessage(), e);
                }
            }
        }
    }

    public final void trackView(String category, String action) {
        // A view is an event with a null label and value 0.
        this.trackEvent(category, action, null, 0);
    }

    public final void trackEvent(String category, String action, String label, int value) {
        if(!this.disabled) {
            this.enqueue(((AnalyticsEvent) this.eventPool.obtain()).setEvent(category, action, label, value));
        }
    }

    public final void trackException(String source, Throwable error) {
        // Unlike the other tracking calls, this one also needs a running client.
        if(!this.disabled && this.tracker != null) {
            // Example: source "HttpLoader.load" with an error message "timeout" gives the label
            // "HttpLoader.load (timeout)".
            this.enqueue(((AnalyticsEvent) this.eventPool.obtain()).setEvent("Error", error.getClass().getName(), String.format("%s (%s)", new Object[]{source, error.getMessage()}), 0));
        }

    }

    private void enqueue(AnalyticsEvent event) {
        // notify wakes the worker, which waits on this same queue monitor.
        synchronized(this.eventQueue) {
            this.eventQueue.add(event);
            this.eventQueue.notify();
        }
    }

}
