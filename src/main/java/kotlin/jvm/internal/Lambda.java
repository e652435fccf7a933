/*
 * Base class for Kotlin lambdas. It keeps the parameter count given at construction and prints
 * itself as its first generic interface.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public abstract class Lambda implements FunctionWithArity, Serializable {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        String renderedLambda = getClass().getGenericInterfaces()[0].toString();
        if (renderedLambda.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.", so "kotlin.jvm.functions.Function1<A,
            // B>" becomes "Function1<A, B>".
            renderedLambda = renderedLambda.substring(21);
        }
        BrushChangeHandler.checkValue(renderedLambda, "renderLambdaToString(...)");
        return renderedLambda;
    }
}
