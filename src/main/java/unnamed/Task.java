/*
 * A unit of game-loop work: priority picks its queue and flags select the phases it runs in.
 */
package unnamed;

import java.io.Serializable;

public class Task implements Serializable {
    final int priority;
    public int flags;

    public Task(int priority, int flags) {
        this.priority = priority;
        this.flags = flags;
    }

    /**
     * Flags -1 have every bit set, so the task runs in any phase.
     */
    public Task(int priority) {
        this(priority, -1);
    }

    public void run(GameLoop loop) {

    }
}
