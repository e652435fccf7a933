// Stand-in for a GPU video-filter library's preview quad (not served): no GL runs here.
package glutil;

public class QuadRenderer {
    public void setup() {
    }

    public void draw(int texName, float[] mvpMatrix, float[] stMatrix, float aspectRatio) {
    }

    public void release() {
    }
}
