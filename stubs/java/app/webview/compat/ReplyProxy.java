/*
 * Stand-in for androidx.webkit's JavaScriptReplyProxy (androidx.webkit, not on this build's class path), as the
 * app's post-message listener names it: posts a reply to the page that sent the message.
 */
package app.webview.compat;

public abstract class ReplyProxy {
    public abstract void postMessage(String message);
}
