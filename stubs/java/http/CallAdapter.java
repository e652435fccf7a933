/*
 * Stand-in for Retrofit's CallAdapter (retrofit2.CallAdapter), raw: wraps a call into what a service method returns.
 */
package http;

import java.lang.reflect.Type;

public interface CallAdapter {
    Type getType();

    Object adapt(Call call);
}
