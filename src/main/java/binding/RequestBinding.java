/*
 * Immutable pairing of a LazyHolder request with its RequestOptions, both fixed at construction.
 */
package binding;

import app.registry.LazyHolder;
import ads.RequestOptions;

public final class RequestBinding {
    public final LazyHolder request;
    public final RequestOptions options;

    public RequestBinding(LazyHolder lazyHolder, RequestOptions requestOptions) {
        this.request = lazyHolder;
        this.options = requestOptions;
    }
}
