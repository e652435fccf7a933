package app.util;

/**
 * Stands in for kotlin-stdlib's GeneratorSequence: its seed and next-value functions.
 */
public final class GeneratorParams {
    public final Object seedFunction;
    public final Object nextFunction;

    public GeneratorParams(Object seedFunction, Object nextFunction) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
    }
}
