// Stand-in for a sticker-view library's corner icon (not served): a drawable, its corner and the
// name of its action.
package sticker;

import android.graphics.drawable.Drawable;

public class StickerIcon {
    public final Drawable drawable;
    public final int gravity;
    public final String tag;
    /** What a drag on the icon does. */
    public Object action;

    public StickerIcon(Drawable drawable, int gravity, String tag) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.tag = tag;
    }
}
