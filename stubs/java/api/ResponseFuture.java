/*
 * Stand-in for the future of Retrofit's CompletableFutureCallAdapterFactory: a CompletableFuture that a call completes.
 */
package api;

import java.util.concurrent.CompletableFuture;

public class ResponseFuture<T> extends CompletableFuture<T> {
}
