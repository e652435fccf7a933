/*
 * Holds one stamp brush: its image resource ids, the bitmaps decoded from them on first use, and
 * every stamp placed with it, whose index points into both lists.
 */
package app.brush;

import android.content.Context;

import java.util.ArrayList;

public final class StampBitmapCache {

    public final ArrayList stamps = new ArrayList(100);

    public ArrayList bitmaps;

    public final int brushId;

    public final Context context;

    public final ArrayList resourceIds;

    public StampBitmapCache(Context context, int brushId, ArrayList resourceIds) {
        this.brushId = brushId;
        this.resourceIds = resourceIds;
        this.context = context;
    }
}
