package a7;

/**
 * Stands in for the shrunk HttpClient base class (kept as a7.b_2, and not in the tree) that the
 * throwing singletons a7.l and a7.m_2 extend; no member of it is called.
 */
public abstract class b_2 {
}
