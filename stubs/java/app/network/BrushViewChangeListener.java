/*
 * Stand-in for Retrofit's CallAdapter (retrofit2.CallAdapter) as the app's merged holder class names it: the
 * response type, and the wrapping of a call into what a service method returns.
 */
package app.network;

import java.lang.reflect.Type;

public interface BrushViewChangeListener {
    Type getType();

    Object adapt(NetworkCall call);
}
