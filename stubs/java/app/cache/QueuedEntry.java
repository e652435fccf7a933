package app.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Stands in for Glide's ActiveResources.ResourceWeakReference, under this name: a weak reference
 * that, once cleared and queued, still carries the value to release.
 */
public class QueuedEntry<T> extends WeakReference<T> {
    public final Object value;

    public QueuedEntry(T referent, Object value, ReferenceQueue<? super T> queue) {
        super(referent, queue);
        this.value = value;
    }
}
