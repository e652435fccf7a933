/*
 * Stand-in for Retrofit's Response (retrofit2.Response), raw, as the app's merged holder class names it. The app
 * only passes it on.
 */
package net;

public class Response {
}
