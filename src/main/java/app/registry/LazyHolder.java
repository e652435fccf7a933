package app.registry;

import app.bridge.ComponentFactory;

import lazy.LazyValue;

/** Wraps a {@link ComponentFactory} in a lazily computed value. */
public final class LazyHolder {

    public final LazyValue lazyInstance;

    public LazyHolder() {

        ComponentFactory componentFactory = new ComponentFactory(11);
        lazyInstance = new LazyValue(componentFactory);
    }
}
