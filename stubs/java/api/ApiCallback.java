/*
 * Stand-in for Retrofit's Callback (retrofit2.Callback) under the name the app's merged callback class gives it.
 */
package api;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
