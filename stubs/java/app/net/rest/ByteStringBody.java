/*
 * Stand-in for the body OkHttp's RequestBody.create(MediaType, ByteString) makes: fixed bytes of a content type.
 */
package app.net.rest;

import app.net.client.ContentType;
import app.net.client.RequestPayload;
import app.net.io.ByteString;

public final class ByteStringBody extends RequestPayload {
    private final ContentType contentType;
    public final ByteString content;

    public ByteStringBody(ContentType contentType, ByteString content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public ContentType contentType() {
        return contentType;
    }

    public long contentLength() {
        return content.size();
    }
}
