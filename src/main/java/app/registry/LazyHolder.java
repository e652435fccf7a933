package app.registry;

import app.bridge.ComponentFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Wraps a {@link ComponentFactory} in a lazily computed value. */
public final class LazyHolder {

    public final Lazy lazyInstance;

    public LazyHolder() {

        ComponentFactory componentFactory = new ComponentFactory(11);
        lazyInstance = LazyKt.lazy(componentFactory);
    }
}
