/*
 * Supplies images to the CGE native library by asset name from the activity's assets, and recycles
 * each bitmap once the library reports it has loaded it.
 */
package app.editor.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public final class PuzzleImageLoader implements CGENativeLibrary.LoadImageCallback {
  public final PuzzleViewActivity activity;

  public PuzzleImageLoader(PuzzleViewActivity paramPuzzleViewActivity) {
    this.activity = paramPuzzleViewActivity;
  }

  @Override
  public final Bitmap loadImage(String paramString, Object paramObject) {
    // A missing or unreadable asset gives null instead of an exception; the stream is closed in
    // both cases.
    try (InputStream inputStream = this.activity.getAssets().open(paramString)) {
      return BitmapFactory.decodeStream(inputStream);
    } catch (IOException iOException) {
      return null;
    }
  }

  @Override
  public final void loadImageOK(Bitmap paramBitmap, Object paramObject) {
    // The bitmap is recycled as soon as the library reports it done, so it must not be used
    // anywhere after this call.
    paramBitmap.recycle();
  }
}
