package pools;

import java.util.ArrayDeque;

import engine.ObjectPool;
import factory.ObjectFactory;

/**
 * Stands in for Glide's FactoryPools: a thread-safe pool of at most size objects, made by the
 * factory when none is free.
 */
public final class FactoryPools {
    private FactoryPools() {
    }

    public static ObjectPool create(int size, ObjectFactory factory) {
        return new ObjectPool() {
            private final ArrayDeque<Object> free = new ArrayDeque<>();

            @Override
            public synchronized Object acquire() {
                Object instance = free.poll();
                return instance != null ? instance : factory.create();
            }

            @Override
            public synchronized boolean release(Object instance) {
                if (free.size() >= size) {
                    return false;
                }
                free.push(instance);
                return true;
            }
        };
    }
}
