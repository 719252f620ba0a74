/*
 * Runs the game loop on its own thread: the startup tasks once, then every phase queue in order
 * each frame, then the shutdown tasks once running is cleared. A frame runs a task only when its
 * flags share a bit with the current phase, then sleeps for whatever is left of the frame delay.
 * Pausing parks the loop on pauseLock until it is resumed; stopThread clears running and waits on
 * finishLock until run marks the thread finished.
 */
package unnamed;

import java.util.Iterator;

public final class GameThread extends Thread {
    volatile boolean running;
    volatile boolean paused;
    volatile boolean finished;
    int phase;
    private Object pauseLock = new Object();
    private Object finishLock = new Object();
    private Stopwatch frameTimer = new Stopwatch();
    ObjectQueue startTasks = new ObjectQueue();
    ObjectQueue stopTasks = new ObjectQueue();
    ObjectQueue[] tasksByPhase = new ObjectQueue[5];
    /**
     * 16 ms per frame by default, about 60 frames per second.
     */
    private long frameDelayMs = 16L;
    GameLoop owner;

    GameThread(GameLoop owner) {
        this.owner = owner;
        this.setName("GameThread");
        // Set here, not in run: a stopThread that comes before the thread has started must not be
        // undone by it.
        this.running = true;

        for(int i = 0; i < this.tasksByPhase.length; ++i) {
            this.tasksByPhase[i] = new ObjectQueue();
        }

    }

    @Override
    public final void run() {
        // Once finished is set, run does nothing.
        if(!finished) {
            try {
                // Phase is 0 while the startup tasks run and 1 once the loop starts; LoopTask can
                // switch it later.
                this.phase = 0;

                for (Task task : (Iterable<Task>) this.startTasks) {
                    if (task == null) {
                        // A null entry ends the pass early.
                        break;
                    }

                    task.run(this.owner);
                }

                this.phase = 1;

                while (running) {
                    if (this.paused) {
                        synchronized (this.pauseLock) {
                            while (this.paused) {
                                this.pauseLock.wait();
                            }

                            // After waking, control returns to the running check before any frame,
                            // so a stop issued during a pause exits without running tasks.
                            continue;
                        }
                    }

                    this.frameTimer.reset();
                    ObjectQueue[] queues = this.tasksByPhase;
                    int count = queues.length;

                    for (int i = 0; i < count; ++i) {
                        ObjectQueue taskList = queues[i];
                        Iterator iterator = taskList.iterator();

                        while (iterator.hasNext()) {
                            Task task = (Task) iterator.next();
                            // only tasks whose flags match the current phase run
                            if ((task.flags & this.phase) != 0 && this.running) {
                                task.run(this.owner);
                            }
                        }
                    }

                    long dt = this.frameTimer.elapsed();
                    // Example: with a 16 ms delay, a frame that took 5 ms sleeps 11 ms; a frame
                    // longer than the delay does not sleep.
                    if (dt < this.frameDelayMs) {
                        sleep(this.frameDelayMs - dt);
                    }
                }

                for (Task task : (Iterable<Task>) this.stopTasks) {
                    if (task == null) {
                        break;
                    }

                    task.run(this.owner);
                }

                this.startTasks.clear();
                this.tasksByPhase = null;
                this.stopTasks.clear();
            } catch (InterruptedException e) {
            }

            // Reached after a normal exit or an interrupt, and releases the thread waiting in
            // stopThread.
            synchronized (finishLock) {
                finished = true;
                finishLock.notifyAll();
            }
        }

    }

    public final void setFps(int fps) {
        // Integer division: 60 gives 16 ms and 30 gives 33 ms.
        this.frameDelayMs = (long)(1000 / fps);
    }

    final void requestPause() {
        this.paused = true;
    }

    final void resumeFromPause() {
        // paused is cleared before notify, so the woken loop sees false and leaves its wait.
        this.paused = false;
        synchronized(this.pauseLock) {
            this.pauseLock.notify();
        }
    }

    final void stopThread() {
        this.running = false;
        // A paused loop is woken so it can see that running is false and exit.
        if(this.paused) {
            this.resumeFromPause();
        }

        // Blocks the caller until run has finished the shutdown tasks; an interrupt ends the wait
        // early and sets the caller's interrupt flag again.
        if(!this.finished) {
            synchronized(this.finishLock) {
                try {
                    while(!this.finished) {
                        this.finishLock.wait();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

    }
}
