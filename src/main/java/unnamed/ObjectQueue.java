/*
 * Stores objects in the first size slots of items, doubling the array when it is full. Every
 * removal nulls the freed slot at the end so that slot holds no reference. removeValue compares by
 * identity, not equals. The iterator reads size live, so its remove goes through removeIndex and
 * steps back one slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A growable array of objects. Unordered queues fill a removed slot with the last item, ordered ones
 * shift the rest down. {@code items} and {@code size} are read directly by callers.
 */
public final class ObjectQueue implements Iterable {
    public Object[] items;
    public int size;
    public final boolean ordered;

    public ObjectQueue() {
        this(true, 16);
    }

    public ObjectQueue(int capacity) {
        this(true, capacity);
    }

    public ObjectQueue(boolean ordered, int capacity) {
        this.ordered = ordered;
        // A capacity under 1 is raised to 1, so items is never a zero-length array.
        this.items = new Object[Math.max(capacity, 1)];
    }

    public final void add(Object value) {
        if (size == items.length) {
            // Worked growth: a queue built with capacity 1 is full at size 1, and resize(2) is
            // raised to the floor of 8, then grows to 16, 32 and so on.
            resize(size * 2);
        }
        items[size++] = value;
    }

    public final Object get(int index) {
        // Only the upper bound is checked; a negative index fails at the array access instead.
        if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
        return items[index];
    }

    public final void insert(int index, Object value) {
        if (index > size) throw new IndexOutOfBoundsException(String.valueOf(index));
        if (size == items.length) {
            resize(size * 2);
        }
        if (ordered) {
            System.arraycopy(items, index, items, index + 1, size - index);
        } else {
            // An unordered insert moves the displaced item to the end instead of shifting, so that
            // item changes place: inserting x at 0 into [a, b] gives [x, b, a].
            items[size] = items[index];
        }
        size++;
        items[index] = value;
    }

    public final Object removeIndex(int index) {
        if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
        Object value = items[index];
        size--;
        if (ordered) {
            System.arraycopy(items, index + 1, items, index, size - index);
        } else {
            items[index] = items[size];
        }
        items[size] = null;
        return value;
    }

    /** Removes the first item identical to the value; returns whether one was found. */
    public final boolean removeValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (items[i] == value) {
                removeIndex(i);
                return true;
            }
        }
        return false;
    }

    public final boolean remove(Object value) {
        return removeValue(value);
    }

    public final Object pop() {
        if (size == 0) throw new IllegalStateException("empty");
        Object value = items[--size];
        items[size] = null;
        return value;
    }

    public final void clear() {
        for (int i = 0; i < size; i++) {
            items[i] = null;
        }
        size = 0;
    }

    private void resize(int capacity) {
        Object[] bigger = new Object[Math.max(capacity, 8)];
        System.arraycopy(items, 0, bigger, 0, size);
        items = bigger;
    }

    @Override
    public final Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (index >= size) throw new NoSuchElementException();
                return items[index++];
            }

            @Override
            public void remove() {
                // Steps back onto the removed slot, so next returns the item that slid into it.
                removeIndex(--index);
            }
        };
    }
}
