package androidx.lifecycle;

public interface e_2 extends v_2 {
    /**
     * All three callbacks default to doing nothing, so implementers override only the ones they
     * need.
     */
    default void d(w_2 owner) {
    }

    default void e(w_2 owner) {
    }

    default void f(w_2 owner) {
    }
}
