/*
 * Stand-in for androidx.webkit's WebMessageCompat (androidx.webkit, not on this build's class path), as the app's
 * post-message listener names it: the message's text.
 */
package app.webview.compat;

public class WebMessagePayload {
    private final String data;

    public WebMessagePayload(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
