/*
 * Stand-in for the future of Retrofit's CompletableFutureCallAdapterFactory, raw: a CompletableFuture that a call
 * completes with its response.
 */
package net;

import java.util.concurrent.CompletableFuture;

public class ResponseFuture extends CompletableFuture<Object> {
}
