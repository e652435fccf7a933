/*
 * Stand-in for OkHttp's Request.Builder (okhttp3.Request.Builder) under the name the app's merged request class
 * gives it: the parts a request is built from.
 */
package app.request;

import java.util.Map;

import app.net.client.HeaderList;
import app.net.client.RequestPayload;
import app.net.client.RequestUrl;

public final class DialogHolder {
    public RequestUrl url;
    public String method = "GET";
    public HeaderList.Builder headers = new HeaderList.Builder();
    public RequestPayload body;
    public Map tags;

    public DialogHolder(boolean unused) {
    }
}
