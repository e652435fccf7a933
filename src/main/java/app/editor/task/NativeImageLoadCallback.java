/*
 * Lets the CGE native image library load images by name from the editor's app assets, and recycles
 * each bitmap the library passes back through loadImageOK.
 */
package app.editor.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public final class NativeImageLoadCallback implements CGENativeLibrary.LoadImageCallback {

    public final EditImageActivity activity;

    public NativeImageLoadCallback(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap loadImage(String filePath, Object arg) {
        // The stream is closed by try-with-resources. A missing or unreadable asset gives null, as
        // does data BitmapFactory cannot decode.
        try (InputStream in = activity.getAssets().open(filePath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void loadImageOK(Bitmap bitmap, Object arg) {
        bitmap.recycle();
    }
}
