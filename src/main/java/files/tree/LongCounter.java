package files.tree;

/**
 * A mutable long count kept by FileTreeStats; two counters are equal when their values are.
 */
public final class LongCounter {
    public long value;

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LongCounter && ((LongCounter) other).value == value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
