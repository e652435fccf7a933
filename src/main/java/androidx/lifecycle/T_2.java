/*
 * Mutable holder for one F7.a reference, assigned after construction.
 */
package androidx.lifecycle;

public final class T_2 {
    public F7.a a;

    public T_2() {
    }
}
