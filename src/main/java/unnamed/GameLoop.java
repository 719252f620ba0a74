/*
 * Owns one game thread at a time and feeds it tasks: start sorts the startup tasks and the loop
 * task into the thread's queues by priority, then starts the thread. Tasks added from other
 * threads go into addRequests under this object's lock, and the loop task moves them onto the
 * thread each frame. A stopwatch tracks run time across pause and resume, and stop waits for the
 * thread to finish before clearing the queues.
 */
package unnamed;

public final class GameLoop {
    GameThread thread;
    private int targetFps = -1;
    ObjectQueue addRequests = new ObjectQueue();
    ObjectQueue queuedAdds = new ObjectQueue();
    ObjectQueue queuedRemovals = new ObjectQueue();
    int pendingPhase = -1;
    /**
     * Registered at start in phase queue 0, so pending changes are applied before queues 1 to 4
     * run each frame.
     */
    Task loopTask = new LoopTask(this);
    private Stopwatch stopwatch;

    public GameLoop() {
        stopwatch = Stopwatch.DEFAULT;
    }

    public final void setFps(int fps) {
        targetFps = fps;
        if(thread != null) thread.setFps(fps);
    }

    /**
     * Calling start while a thread exists throws; once stop has cleared the thread, start can be
     * called again.
     */
    public final void start(Task... startup_tasks) {
        if(thread != null) {
            throw new IllegalStateException();
        } else {
            thread = new GameThread(this);
            // A rate set before start is passed on; otherwise the thread keeps its 16 ms default.
            if(targetFps > 0) thread.setFps(targetFps);
            for (Task startup_task : startup_tasks) {
                dispatchTask(thread, startup_task);
            }
            dispatchTask(thread, loopTask);
            stopwatch.reset();
            thread.start();
        }
    }

    /**
     * Priority -2 means a startup task, -1 a shutdown task, and any other value indexes the five
     * phase queues, so it must be 0 to 4.
     */
    static void dispatchTask(GameThread thread, Task task) {
        switch(task.priority) {
            case -2:
                thread.startTasks.add(task);
                break;
            case -1:
                thread.stopTasks.add(task);
                break;
            default:
                thread.tasksByPhase[task.priority].add(task);
        }

    }

    static void removeTask(GameThread thread, Task task) {
        switch(task.priority) {
            case -2:
                thread.startTasks.removeValue(task);
                break;
            case -1:
                thread.stopTasks.removeValue(task);
                break;
            default:
                thread.tasksByPhase[task.priority].removeValue(task);
        }
    }

    /**
     * Returns a child stopwatch whose zero is the loop's current elapsed time.
     */
    public final Stopwatch getStopwatch() {
        return new Stopwatch(stopwatch);
    }

    public final void pauseLoop() {
        if(thread != null) thread.requestPause();
        stopwatch.pause();
    }

    public final void resumeLoop() {
        if(thread != null) thread.resumeFromPause();
        stopwatch.resume();
    }

    public final void stop() {
        if(thread != null) {
            thread.stopThread();
            thread = null;
        }

        // addRequests is cleared under the same lock that addPendingTask and the loop task hold
        // while touching it.
        synchronized(this) {
            addRequests.clear();
        }
        queuedAdds.clear();
        queuedRemovals.clear();
    }

    public final synchronized void addPendingTask(Task task) {
        addRequests.add(task);
    }
}
