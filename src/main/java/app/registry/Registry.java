package app.registry;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a concurrent map.
 */
public final class Registry {

    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
