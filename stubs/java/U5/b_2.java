package U5;

import java.util.Iterator;

/**
 * Stands in for the iterator of a kotlin-stdlib sequence under its shrunk name: walks the
 * sequence given to it, once.
 */
public final class b_2 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final Iterator iterator;

    public b_2(c_2 source) {
        this.iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
