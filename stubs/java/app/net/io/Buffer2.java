/*
 * Stand-in for Okio's Buffer (okio.Buffer) under the second name the app's JSON converter gives it.
 */
package app.net.io;

public class Buffer2 extends Buffer {
}
