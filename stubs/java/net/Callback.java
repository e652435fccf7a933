/*
 * Stand-in for Retrofit's Callback (retrofit2.Callback), raw, as the app's merged holder class names it.
 */
package net;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Throwable t);
}
