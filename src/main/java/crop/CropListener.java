package crop;

import android.graphics.Bitmap;

/** Told the cropped picture once CropDialog's crop (BackgroundTask kind 4) is done. */
public interface CropListener {
    void onCropped(Bitmap bitmap);
}
