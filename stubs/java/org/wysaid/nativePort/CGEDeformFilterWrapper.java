// Stand-in for a native GPU image-filter library's mesh-deform filter (not served; its native code
// and GL do not run here): it counts the deform calls and changes no pixels.
package org.wysaid.nativePort;

public class CGEDeformFilterWrapper {
    public int operations;

    public static CGEDeformFilterWrapper create(int width, int height, float stride) {
        return new CGEDeformFilterWrapper();
    }

    public void restore() {
        operations = 0;
    }

    public void release(boolean deleteFilter) {
        operations = 0;
    }

    public void forwardDeform(float startX, float startY, float endX, float endY, float width, float height,
                              float radius, float intensity) {
        operations++;
    }

    public void bloatDeform(float x, float y, float width, float height, float radius, float intensity) {
        operations++;
    }

    public void wrinkleDeform(float x, float y, float width, float height, float radius, float intensity) {
        operations++;
    }
}
