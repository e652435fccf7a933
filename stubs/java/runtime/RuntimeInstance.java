package runtime;

import providers.DependencyProvider;

/**
 * Stands in for the datatransport runtime object that a shrunk dagger factory builds from its seven
 * providers; it keeps them, in the factory's order.
 */
public final class RuntimeInstance {
    public final DependencyProvider a;
    public final DependencyProvider b;
    public final DependencyProvider c;
    public final DependencyProvider d;
    public final RuntimeDependency e;
    public final RuntimeDependency f;
    public final RuntimeConfig g;

    public RuntimeInstance(DependencyProvider a, DependencyProvider b, DependencyProvider c, DependencyProvider d,
            RuntimeDependency e, RuntimeDependency f, RuntimeConfig g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
