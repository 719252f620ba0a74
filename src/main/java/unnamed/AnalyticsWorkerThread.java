/*
 * Consumes the tracker's event queue in the background. It blocks on the queue's monitor until an
 * event arrives, then sends it to the TrackerClient as an event or a page view, then returns it to
 * the pool.
 */
package unnamed;

import android.util.Log;

// Worker thread used to execute Analytics tasks
final class AnalyticsWorkerThread extends Thread {
    final AnalyticsTracker tracker;

    public AnalyticsWorkerThread(AnalyticsTracker tracker) {
        this.tracker = tracker;
        this.setName("AnalyticsExecutorThread");
    }

    @Override
    public final void run() {
        try {
            // wait releases the monitor so enqueue can add and notify; an interrupt while waiting
            // throws InterruptedException, which ends run.
            while(!interrupted()) {
                AnalyticsEvent event;
                synchronized(this.tracker.eventQueue) {
                    do {
                        event = (AnalyticsEvent) this.tracker.eventQueue.poll();
                        if(event == null) {
                            this.tracker.eventQueue.wait();
                        }
                    } while(event == null);
                }


                try {
                    // The client may have been cleared by disable; the event is then dropped but
                    // still recycled.
                    if(this.tracker.tracker != null) {
                        if(event.type == 0) {
                            this.tracker.tracker.trackEvent(event.category, event.action, event.label, event.value);
                        } else {
                            this.tracker.tracker.trackPageView(event.customValue);
                        }
                    }
                } catch (Exception e) {
                    Log.e("AnalyticsService", e.getMessage(), e);
                }

                this.tracker.eventPool.recycle(event);
            }
        } catch (InterruptedException e) {
        }
    }
}
