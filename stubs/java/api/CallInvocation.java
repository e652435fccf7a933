/*
 * Stand-in for Retrofit's Invocation (retrofit2.Invocation): the interface method a call was made from.
 */
package api;

import java.lang.reflect.Method;

public final class CallInvocation {
    private final Method method;

    public CallInvocation(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
