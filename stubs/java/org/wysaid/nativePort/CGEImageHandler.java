// Stand-in for a native GPU image-filter library's offscreen image handler (not served; no native
// code or GL runs here). Of the filter rules it understands "@adjust saturation N" (done on the
// CPU with a colour matrix); any other rule leaves the picture as it is.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class CGEImageHandler {
    public Bitmap source;
    public Bitmap result;
    public String config = "";

    public boolean initWithBitmap(Bitmap bitmap) {
        this.source = bitmap;
        this.result = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config.trim();
    }

    public void processFilters() {
        if (source == null) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        String[] parts = config.split("\\s+");
        if (parts.length >= 3 && parts[0].equals("@adjust") && parts[1].equals("saturation")) {
            ColorMatrix matrix = new ColorMatrix();
            try {
                matrix.setSaturation(Float.parseFloat(parts[2]));
            } catch (NumberFormatException e) {
                // an unreadable value keeps the colours
            }
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        canvas.drawBitmap(source, 0, 0, paint);
        result = out;
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    public void release() {
        source = null;
        result = null;
    }
}
