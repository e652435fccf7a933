// Stand-in for a GPU video-filter library's framebuffer object (not served): it keeps the size;
// no framebuffer is made, since no GL runs here.
package glutil;

public class RenderTarget {
    public int width;
    public int height;
    public int textureId;

    public void setup(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void bind() {
    }

    public void release() {
    }
}
