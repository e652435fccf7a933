/*
 * Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass (androidx.webkit, not on this
 * build's class path): an invocation handler from the WebView APK seen through a boundary interface.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    private BoundaryCasts() {
    }

    /** A proxy of clazz over handler, or null for a null handler. */
    public static Object castTo(Class<?> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(BoundaryCasts.class.getClassLoader(), new Class<?>[]{clazz}, handler);
    }
}
