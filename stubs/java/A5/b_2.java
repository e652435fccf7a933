package A5;

import app.sequence.LimitedSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands in for kotlin-stdlib's TakeSequence iterator (an anonymous class of the stdlib, kept under
 * this shrunk name): yields at most the sequence's count items of its source.
 */
public final class b_2 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int left;
    public final Iterator iterator;

    public b_2(LimitedSequence sequence) {
        this.left = sequence.count;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return left > 0 && iterator.hasNext();
    }

    @Override
    public Object next() {
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return iterator.next();
    }
}
