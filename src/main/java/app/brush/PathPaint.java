/*
 * Snapshots a path and a paint by copying both, so later edits to the originals leave this stroke
 * unchanged.
 */
package app.brush;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathPaint {

    public final Paint paint;

    public final Path path;

    public PathPaint(Path path, Paint paint) {
        this.paint = new Paint(paint);
        this.path = new Path(path);
    }
}
