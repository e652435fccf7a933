/*
 * Keeps a TreeSet ordered by an X6.b_2 comparator next to a read-write lock, and toString renders
 * the set while holding the shared read lock.
 */
package a7;

import java.io.Serializable;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class c_2 implements I6.f_2, Serializable {
    public final TreeSet a;
    public final transient ReentrantReadWriteLock b = new ReentrantReadWriteLock();

    public c_2() {
        this.a = new TreeSet(new X6.b_2());
    }

    @Override
    public final String toString() {
        this.b.readLock().lock();
        try {
            return this.a.toString();
        } finally {
            this.b.readLock().unlock();
        }
    }
}
