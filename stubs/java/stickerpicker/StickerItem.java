// Stand-in for a sticker picker library's item (not served): a sticker image by asset path.
package stickerpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class StickerItem {
    public final String assetPath;

    public StickerItem(String assetPath) {
        this.assetPath = assetPath;
    }

    public Drawable getDrawable(Context context) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Drawable.createFromStream(in, assetPath);
        } catch (IOException e) {
            return null;
        }
    }
}
