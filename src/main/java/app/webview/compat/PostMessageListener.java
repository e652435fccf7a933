/*
 * Callback that receives a web message together with its WebView, source Uri, flag and reply
 * proxy.
 */
package app.webview.compat;

import android.net.Uri;
import android.webkit.WebView;

public interface PostMessageListener {
    void onPostMessage(WebView webView, WebMessagePayload webMessagePayload, Uri uri, boolean flag, ReplyProxy replyProxy);
}
