/*
 * Stand-in for Retrofit's Call (retrofit2.Call) as the app's merged call adapter names it: a call that runs
 * asynchronously and reports to a callback (Retrofit's Callback, under whichever name its caller gives it).
 */
package app.network;

public interface NetworkCall {
    void enqueue(Object callback);

    void cancel();
}
