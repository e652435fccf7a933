/*
 * Exposes a U5.c_2 source as an Iterable; each iterator() call builds a new U5.b_2 over the same
 * source.
 */
package app.sequence;

import java.util.Iterator;

public final class WrappedIterable implements Iterable, N5.a {
    public final U5.c_2 source;

    public WrappedIterable(U5.c_2 source) {
        this.source = source;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new U5.b_2(this.source);
    }
}
