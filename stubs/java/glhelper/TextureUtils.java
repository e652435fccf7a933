// Stand-in for a GPU video-filter library's texture helper (not served): no GL runs here.
package glhelper;

public final class TextureUtils {
    private TextureUtils() {
    }

    public static void configureTexture(int target) {
    }
}
