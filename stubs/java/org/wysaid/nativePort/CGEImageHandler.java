// Stand-in for a native GPU image-filter library's offscreen image handler (not served; no native
// code or GL runs here). It applies the colour rules of the filter configs its callers pass
// ("@adjust brightness|contrast|saturation|exposure|hue|whitebalance VALUE ...") on the CPU with a
// colour matrix, and mixes the result over the source by the filter intensity; other rules
// leave the picture as it is.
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
    public float intensity = 1.0f;

    public boolean initWithBitmap(Bitmap bitmap) {
        this.source = bitmap;
        this.result = bitmap;
        return bitmap != null;
    }

    public void setFilterWithConfig(String config) {
        this.config = config == null ? "" : config.trim();
    }

    public void setFilterIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void processFilters() {
        if (source == null) {
            return;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix(config)));
        paint.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, intensity)) * 255));
        canvas.drawBitmap(source, 0, 0, paint);
        result = out;
    }

    /** The colour matrix of a config's "@adjust" rules, applied in order. */
    public static ColorMatrix colorMatrix(String config) {
        ColorMatrix matrix = new ColorMatrix();
        String[] words = config.trim().split("\\s+");
        for (int i = 0; i + 2 < words.length; i++) {
            if (!"@adjust".equals(words[i])) {
                continue;
            }
            float value;
            try {
                value = Float.parseFloat(words[i + 2]);
            } catch (NumberFormatException e) {
                continue;
            }
            ColorMatrix step = new ColorMatrix();
            switch (words[i + 1]) {
                case "brightness":
                    step.set(new float[]{1, 0, 0, 0, value * 255, 0, 1, 0, 0, value * 255, 0, 0, 1, 0, value * 255, 0, 0, 0, 1, 0});
                    break;
                case "exposure": {
                    float f = (float) Math.pow(2, value);
                    step.setScale(f, f, f, 1);
                    break;
                }
                case "contrast": {
                    float t = 128 * (1 - value);
                    step.set(new float[]{value, 0, 0, 0, t, 0, value, 0, 0, t, 0, 0, value, 0, t, 0, 0, 0, 1, 0});
                    break;
                }
                case "saturation":
                    step.setSaturation(value);
                    break;
                case "hue":
                    step.setRotate(0, value);
                    step.setRotate(1, value);
                    step.setRotate(2, value);
                    break;
                case "whitebalance":
                    step.setScale(1 + value * 0.3f, 1, 1 - value * 0.3f, 1);
                    break;
                default:
                    continue;
            }
            matrix.postConcat(step);
        }
        return matrix;
    }

    public Bitmap getResultBitmap() {
        return result;
    }

    public void release() {
        source = null;
        result = null;
    }
}
