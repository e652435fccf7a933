package app.editor.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;

import java.io.IOException;

import org.wysaid.nativePort.CGENativeLibrary;

public final class NativeImageLoadCallback implements CGENativeLibrary.LoadImageCallback {

    public final EditImageActivity activity;

    public NativeImageLoadCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadImage(String filePath, Object arg) {
        try {
            // filePath is resolved against the app's bundled assets. An IOException returns null
            // instead of a bitmap.
            return BitmapFactory.decodeStream(activity.getAssets().open(filePath));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void loadImageOK(Bitmap bitmap, Object arg) {
        // Once the native library reports a successful load, the bitmap is recycled and must not
        // be used again.
        bitmap.recycle();
    }
}
