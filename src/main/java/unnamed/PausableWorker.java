/*
 * Lets a render thread do one unit of work per call to awaitWork, either at once in continuous
 * mode or only after a frame is requested. The flags are shared with other threads, and each state
 * change notifies lock so that a waiter rechecks them. After the work it clears frameRequested and
 * notifies, which releases a thread waiting for that frame.
 */
package unnamed;

public abstract class PausableWorker {
    public Object lock;
    public volatile boolean frameRequested;
    public volatile boolean stopped;
    public volatile boolean waiting;
    public volatile boolean continuous;

    public PausableWorker() {
        this.lock = new Object();
        this.frameRequested = false;
        // Starts stopped, so awaitWork returns at once until startWork is called.
        this.stopped = true;
        this.waiting = false;
        this.continuous = true;
    }

    public final void startWork() {
        this.stopped = false;
        synchronized(this.lock) {
            this.lock.notify();
        }
    }

    public final void setContinuous(boolean continuous) {
        this.continuous = continuous;
        synchronized(this.lock) {
            this.lock.notify();
        }
    }

    public void stopWork() {
        this.stopped = true;
        synchronized(this.lock) {
            this.lock.notify();
        }
    }

    public final void awaitWork() {
        if(!this.stopped) {
            synchronized(this.lock) {
                this.waiting = true;

                // unless continuous, wait until a frame is requested
                while(!this.stopped && !this.continuous && !this.frameRequested) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        this.waiting = false;
                        return;
                    }
                }

                // A stop that arrives during the wait returns without doing the work.
                if(this.stopped) {
                    return;
                }

                this.doWork();
                this.waiting = false;
                this.frameRequested = false;
                // Wakes the requester that is waiting on lock for this frame.
                this.lock.notify();
            }
        }

    }

    protected abstract void doWork();
}
