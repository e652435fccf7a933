package a0;

/**
 * Stands in for a merged library's handler interface under its shrunk name, as
 * androidx.lifecycle.W_2 implements it: a handler given the exception a0.a.
 */
public interface b_2 {
    Object b(a exception);
}
