/*
 * Stand-in for Retrofit's HttpException (retrofit2.HttpException): a response whose HTTP code is not 2xx.
 */
package api;

public class HttpStatusException extends RuntimeException {
    public final ApiResponse<?> response;

    public HttpStatusException(ApiResponse<?> response) {
        super("HTTP " + response.getRaw().code());
        this.response = response;
    }
}
