package unnamed;

import java.util.ArrayDeque;

/** Keeps up to its capacity of released objects for reuse. */
public final class ObjectPool {
    private final int capacity;
    private final ArrayDeque pool = new ArrayDeque();

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object acquire() {
        return pool.poll();
    }

    public synchronized void release(Object value) {
        if (pool.size() < capacity) {
            pool.push(value);
        }
    }
}
