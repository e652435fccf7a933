package kotlin.jvm.internal;

import kotlin.Function;

/**
 * A function that reports how many parameters it takes.
 */
public interface FunctionWithArity extends Function {
    /**
     * Parameter count, compared by TypeCasts against the arity a caller expects.
     */
    int getArity();
}
