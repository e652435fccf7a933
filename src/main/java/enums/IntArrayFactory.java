package enums;

/**
 * Helpers for the enums the shrinker turned into ints: a constant is its ordinal + 1 (0 stands
 * for null), so create(n) gives the n constants {1, ..., n} in order, and ordinal/indexOf give the
 * position of a constant in that array.
 */
public final class IntArrayFactory {
    private IntArrayFactory() {
    }

    public static int[] create(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] valuesFor(int count) {
        return create(count);
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int indexOf(int value) {
        return ordinal(value);
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
