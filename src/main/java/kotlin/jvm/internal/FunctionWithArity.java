package kotlin.jvm.internal;

import app.base.ActionBase;

/**
 * A function that reports how many parameters it takes.
 */
public interface FunctionWithArity extends ActionBase {
    /**
     * Parameter count, compared by TypeCasts against the arity a caller expects.
     */
    int getArity();
}
