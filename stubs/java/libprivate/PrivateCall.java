package libprivate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Stands in for the static bridges that R8 made of libraries' private lambdas and methods (the
 * shrunk code calls them as Owner.a(owner, args...)): it calls the served library's own private
 * method of that name on the owner, so the library does the work.
 */
public final class PrivateCall {
    private PrivateCall() {
    }

    /**
     * Calls the method named name, declared by owner, that takes args.length arguments; receiver is
     * ignored for a static method. The method's own exceptions pass through unchanged.
     */
    public static Object call(Class<?> owner, String name, Object receiver, Object... args) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                try {
                    return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : receiver, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no method " + name + " in " + owner.getName());
    }
}
