/*
 * Runtime helpers for Kotlin casts. checkFunctionArity accepts null or a function with the
 * expected parameter count, and otherwise throws a ClassCastException whose stack trace Intrinsics
 * trims. asArrayList checks the array for null and wraps it in a ReadOnlyIterator.
 */
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.util.ReadOnlyIterator;

import kotlin.jvm.functions.Function4;

import util.PathUtils;

import kotlin.Function;

public abstract class TypeCasts {
    public static void throwCastFailure(Object obj, String expectedClass) {
        String objClassName = obj == null ? "null" : obj.getClass().getName();
        // For example: "java.lang.String cannot be cast to kotlin.jvm.functions.Function2".
        ClassCastException clazzCastException = new ClassCastException(PathUtils.concat(objClassName, " cannot be cast to ", expectedClass));
        Intrinsics.sanitizeStackTrace(clazzCastException, TypeCasts.class.getName());
        throw clazzCastException;
    }

    public static void checkFunctionArity(int arity, Object function) {
        // A null reference passes, because null can be cast to any function type.
        if (function != null && !isFunctionOfArity(arity, function)) {
            throwCastFailure(function, "kotlin.jvm.functions.Function" + arity);
            // throwCastFailure always throws, so this line is never reached; it only ends the
            // branch for the compiler.
            throw null;
        }
    }

    public static boolean isFunctionOfArity(int arity, Object function) {
        if (function instanceof Function) {
            // A FunctionWithArity reports its own count; otherwise the first matching FunctionN
            // interface decides, so a Function2 gives 2 and any other Function gives -1.
            int functionArity =
                function instanceof FunctionWithArity ? ((FunctionWithArity) function).getArity() :
                    function instanceof Function0 ? 0 :
                        function instanceof Function1 ? 1 :
                            function instanceof Function2 ? 2 :
                                function instanceof Function3 ? 3 :
                                    function instanceof Function4 ? 4 :
                                        function instanceof Function6 ? 6 :
                                            -1;
            return functionArity == arity;
        }
        return false;
    }

    public static final ReadOnlyIterator asArrayList(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ReadOnlyIterator(array);
    }
}
