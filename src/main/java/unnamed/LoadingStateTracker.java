/*
 * Counts running operations and derives a state from the count: 0 when none run, 1 while any run,
 * and 2 once the count reaches zero after releaseLater. Each real change of state calls callback
 * while this object's lock is held. state is volatile, so readers outside the lock see the latest
 * value.
 */
package unnamed;

public final class LoadingStateTracker {

    public StateCallback callback;

    int activeCount = 0;
    public volatile int state;
    CallbackList<UpdateListener> listeners = new CallbackList<UpdateListener>();
    boolean stopPending;

    public final void addListener(UpdateListener listener) { listeners.add(listener); }
    
    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (callback != null) callback.onStateChanged();
        }
    }
    
    public final void update() {
        // Clears any pending stop, so update() never produces state 2. The listeners run outside
        // the lock: they take their own and call back into acquire.
        synchronized (this) {
            stopPending = false;
            setState(activeCount != 0 ? 1 : 0);
        }
        for (UpdateListener listener : listeners) {
            listener.resumePending();
        }
    }
    
    public final synchronized void acquire() {
        activeCount++;
        setState(1);
    }
    
    /**
     * Only the release that brings the count to zero changes the state. For example, after
     * acquire, acquire and releaseLater (count 1, state 1), this call brings the count to 0 and
     * sets state 2, because stopPending is still true.
     */
    public final synchronized void release() {
        activeCount--;
        int newState = 0;
        if (activeCount == 0) {
            if (stopPending) {
                newState = 2;
            }
            setState(newState);
        }
    }

    public final synchronized void releaseLater() {
        activeCount--;
        stopPending = true;
        setState(activeCount == 0 ? 2 : 1);
    }
}
