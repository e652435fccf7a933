/*
 * Stand-in for OkHttp's ResponseBody (okhttp3.ResponseBody) under the name the app's merged holder gives it.
 */
package http;

public abstract class ResponseBody extends body.ResponseBody {
}
