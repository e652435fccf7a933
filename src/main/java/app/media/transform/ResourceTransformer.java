/*
 * Converts a resource to another resource using the given options.
 */
package app.media.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformer {
    Resource transform(Resource resource, Options options);
}
