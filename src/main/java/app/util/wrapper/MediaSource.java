/*
 * Describes media either by resource id, typed "image", or by external path, typed "external"; the
 * other field keeps its default, 0 or null.
 */
package app.util.wrapper;

public final class MediaSource {
    public final String sourceType;
    public String externalPath;
    public int resourceId;

    public MediaSource(int resourceId) {
        this.resourceId = resourceId;
        sourceType = "image";
    }

    public MediaSource(String externalPath) {
        this.externalPath = externalPath;
        sourceType = "external";
    }
}
