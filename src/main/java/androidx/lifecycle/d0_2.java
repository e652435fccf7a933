/*
 * Base for an owner of AutoCloseable resources held in a p0.b_2. a adds or replaces a resource by
 * key, and c looks one up under the same lock. b closes every resource once and then calls the d
 * hook.
 */
package androidx.lifecycle;

public abstract class d0_2 {
    public final p0.b_2 a_2 = new p0.b_2();

    public d0_2() {
    }

    // Once cleared, a newly added closeable is closed right away; otherwise it replaces and closes the previous one.
    public final void a(String key, AutoCloseable closeable) {
        p0.b_2 impl = this.a_2;
        if(impl != null) {
            if(impl.d) {
                p0.b_2.a(closeable);
            }
            else {
                AutoCloseable previous;
                // The map swap happens under impl.a, but the displaced resource is closed outside
                // the lock, so a slow close never holds it.
                synchronized(impl.a) {
                    previous = (AutoCloseable) impl.b.put(key, closeable);
                }
                p0.b_2.a(previous);
            }
        }
    }

    public final void b() {
        p0.b_2 impl = this.a_2;
        // impl.d makes clearing one-shot: a second b() skips all closing but still calls d().
        if(impl != null && !impl.d) {
            impl.d = true;
            synchronized(impl.a) {
                for(Object object: impl.b.values()) {
                    p0.b_2.a(((AutoCloseable)object));
                }
                for(Object object1: impl.c) {
                    p0.b_2.a(((AutoCloseable)object1));
                }
                // Keyed resources stay in the map after being closed; only the unkeyed list c is
                // emptied.
                impl.c.clear();
            }
        }
        this.d();
    }

    /**
     * Returns null when there is no store or no resource under the key.
     */
    public final AutoCloseable c(String key) {
        p0.b_2 impl = this.a_2;
        if(impl != null) {
            synchronized(impl.a) {
                return (AutoCloseable)impl.b.get(key);
            }
        }
        return null;
    }

    public void d() {
    }
}
