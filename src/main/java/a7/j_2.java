/*
 * The constructor calls F6.g_2.c() and then throws, so it never returns an instance.
 */
package a7;

public final class j_2 implements I6.k_2 {
    // Class initialization always fails.
    static {
        new j_2();
        if (true) {
            throw null;
        }
    }

    public j_2() {
        F6.g_2.c();
        throw null;
    }
}
