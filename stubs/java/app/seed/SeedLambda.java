package app.seed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the shrunk seed lambda of a generated sequence; it yields no first value, so the
 * sequence is empty.
 */
public final class SeedLambda implements Function0<Object> {
    public static final SeedLambda INSTANCE = new SeedLambda();

    @Override
    public Object invoke() {
        return null;
    }
}
