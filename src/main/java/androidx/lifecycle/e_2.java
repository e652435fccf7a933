/*
 * Lifecycle observer with three no-op owner callbacks, so implementers override only what they
 * need.
 */
package androidx.lifecycle;

public interface e_2 extends LifecycleObserver {
    default void d(LifecycleOwner owner) {
    }

    default void e(LifecycleOwner owner) {
    }

    default void f(LifecycleOwner owner) {
    }
}
