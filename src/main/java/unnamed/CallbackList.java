/*
 * An iterable list of callbacks that passes add, remove, clear and iteration to an ObjectQueue.
 */
package unnamed;

import java.util.Iterator;

public final class CallbackList<T> implements Iterable<T> {
    ObjectQueue queue = new ObjectQueue();

    @Override
    public final Iterator<T> iterator() {
        return this.queue.iterator();
    }

    public final void clear() {
        this.queue.clear();
    }

    public final void add(T item) {
        this.queue.add(item);
    }

    public final void remove(Object item) {
        this.queue.remove(item);
    }
}
