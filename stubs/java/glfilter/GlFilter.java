// Stand-in for the GL video filter base class of a GPU video-filter library (not served): no GL
// runs here, so setup, draw and release do no GPU work and every filter passes frames through.
package glfilter;

import glutil.RenderTarget;

public class GlFilter {
    public int frameWidth;
    public int frameHeight;

    public GlFilter() {
    }

    public void setup() {
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public void draw(int texName, RenderTarget target) {
    }

    public void release() {
    }
}
