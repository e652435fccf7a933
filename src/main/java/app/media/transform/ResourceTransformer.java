package app.media.transform;

import F1.i_2;

import I1.B_2;

public interface ResourceTransformer {
    /**
     * Takes a resource and options and returns a resource. BufferCopyTransformation mode 0 returns
     * its input as is.
     */
    B_2 transform(B_2 resource, i_2 options);
}
