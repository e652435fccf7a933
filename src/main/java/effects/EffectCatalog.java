package effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The sticker catalogue of the photo editor and the collage: thirteen groups (one per sticker
 * tab), each a list of asset paths, stickers/&lt;group&gt;/&lt;n&gt;.png, and the decoding of one
 * sticker. The sticker art itself is not in the tree: each group holds two placeholder shapes in
 * the assets (a circle and a square in the group's colour); a sticker that is not in the assets
 * decodes to null.
 */
public final class EffectCatalog {
    private static final int PER_GROUP = 2;

    private EffectCatalog() {
    }

    private static ArrayList<String> group(int index) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 1; i <= PER_GROUP; i++) {
            paths.add("stickers/g" + index + "/" + i + ".png");
        }
        return paths;
    }

    public static ArrayList<String> firstGroup() {
        return group(1);
    }

    public static ArrayList<String> secondGroup() {
        return group(2);
    }

    public static ArrayList<String> thirdGroup() {
        return group(3);
    }

    public static ArrayList<String> fourthGroup() {
        return group(4);
    }

    public static ArrayList<String> fifthGroup() {
        return group(5);
    }

    public static ArrayList<String> sixthGroup() {
        return group(6);
    }

    public static ArrayList<String> seventhGroup() {
        return group(7);
    }

    public static ArrayList<String> eighthGroup() {
        return group(8);
    }

    public static ArrayList<String> ninthGroup() {
        return group(9);
    }

    public static ArrayList<String> tenthGroup() {
        return group(10);
    }

    public static ArrayList<String> eleventhGroup() {
        return group(11);
    }

    public static ArrayList<String> twelfthGroup() {
        return group(12);
    }

    public static ArrayList<String> thirteenthGroup() {
        return group(13);
    }

    /** Decodes the sticker at the asset path, or null when it cannot be read. */
    public static Bitmap loadBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
