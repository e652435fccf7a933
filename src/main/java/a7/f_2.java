/*
 * Wraps a G6.k_2 in a dynamic proxy that implements K6.c_2 and passes the proxy to o_2.z. The
 * proxy class and its InvocationHandler constructor are looked up once, when the class loads.
 * Every reflection failure, whether in that lookup or in creating a proxy, is rethrown as
 * IllegalStateException.
 */
package a7;

import androidx.datastore.preferences.protobuf.o_2;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

// Forwards every call to the wrapped object, except close(), which closes a streaming entity's content.
public final class f_2 implements InvocationHandler {
    public static final Constructor b;

    static {
        try {
            b = Proxy.getProxyClass(f_2.class.getClassLoader(), K6.c_2.class).getConstructor(InvocationHandler.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    public final G6.k_2 a;

    public f_2(G6.k_2 wrapped) {
        this.a = wrapped;
    }

    public static void a(G6.k_2 wrapped) {
        try {
            o_2.z(b.newInstance(new Object[]{new f_2(wrapped)}));
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e2) {
            throw new IllegalStateException(e2);
        } catch (IllegalAccessException e3) {
            throw new IllegalStateException(e3);
        }
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (!method.getName().equals("close")) {
            try {
                // Non-close calls return whatever the wrapped object's method returns.
                return method.invoke(this.a, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so callers see the wrapped method's own
                // exception, or the wrapper itself when it carries no cause.
                Throwable cause = e.getCause();
                throw (cause != null ? cause : e);
            }
        } else {
            // close never reaches the wrapped object: only a streaming entity's non-null content
            // is closed, and null is returned.
            G6.e_2 entity = this.a.getEntity();
            if (entity != null && entity.isStreaming()) {
                InputStream content = entity.getContent();
                if (content != null) {
                    content.close();
                }
            }
        }
        return null;
    }
}
