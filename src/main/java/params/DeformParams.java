package params;

/** The size of the image a deform works on, in pixels. */
public final class DeformParams {
    public final float width;
    public final float height;

    public DeformParams(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
