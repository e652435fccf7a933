/*
 * A sequence over source that is capped by count. Each iterator() call builds a new b_2 over this
 * object.
 */
package app.sequence;

import A5.b_2;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class LimitedSequence implements Sequence {
    public final Sequence source;
    public final int count;

    public LimitedSequence(Sequence sequence, int count) {
        this.source = sequence;
        this.count = count;
        // Fields are assigned before the check, but a negative count still aborts construction;
        // zero is accepted.
        if (count < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override // app.sequence.Sequence
    public final Iterator iterator() {
        return new b_2(this);
    }
}
