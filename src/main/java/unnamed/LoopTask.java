/*
 * Runs first each frame from phase queue 0 and applies pending changes to the owner's thread:
 * queued adds, then queued removals, then add requests taken under the owner's lock, and last any
 * pending phase switch.
 */
package unnamed;

import java.util.Iterator;

final class LoopTask extends Task {
    final GameLoop owner;

    LoopTask(GameLoop owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void run(GameLoop loop) {
        // add the queued tasks
        for (Task t : (Iterable<Task>) owner.queuedAdds) GameLoop.dispatchTask(owner.thread, t);
        owner.queuedAdds.clear();

        Task target;
        Iterator iterator;
        // remove the tasks queued for removal
        for(iterator = owner.queuedRemovals.iterator(); iterator.hasNext(); GameLoop.removeTask(owner.thread, target)) {
            target = (Task)iterator.next();
        }

        owner.queuedRemovals.clear();
        // size is read without the lock as a cheap check; the copy and the clear happen under it.
        if(owner.addRequests.size > 0) {
            synchronized(owner) {
                for (Task t : (Iterable<Task>) owner.addRequests) GameLoop.dispatchTask(owner.thread, t);
                owner.addRequests.clear();
            }
        }

        if(owner.pendingPhase >= 0) {
            owner.thread.phase = owner.pendingPhase;
            owner.pendingPhase = -1;
        }

    }
}
