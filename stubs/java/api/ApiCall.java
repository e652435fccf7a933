/*
 * Stand-in for Retrofit's Call (retrofit2.Call) under the name the app's merged callback class gives it.
 * Only the members the app calls: the request, with the tags the call carries.
 */
package api;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ApiCall<T> {
    Request request();

    /** The HTTP request the call sends; tags are keyed by class, as Retrofit's Invocation tag is. */
    final class Request {
        public final Map<Class<?>, Object> tags = new LinkedHashMap<>();
    }
}
