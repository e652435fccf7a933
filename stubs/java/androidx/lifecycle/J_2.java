package androidx.lifecycle;

/**
 * Stands in for lifecycle-process's ProcessLifecycleOwner under its shrunk name, with the state its
 * delayed-pause runnable reads: started (a) and resumed (b) activity counts, whether pause (c) and
 * stop (d) were sent, and the registry (f) the app-wide events go to.
 */
public final class J_2 implements LifecycleOwner {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final Registry f = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f.registry;
    }

    /** The owner's LifecycleRegistry; e() hands it an event. */
    public static final class Registry {
        public final LifecycleRegistry registry;

        Registry(LifecycleOwner owner) {
            registry = new LifecycleRegistry(owner);
        }

        public void e(Lifecycle.Event event) {
            registry.handleLifecycleEvent(event);
        }
    }
}
