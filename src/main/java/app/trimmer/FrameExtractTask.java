/*
 * Builds a TimeLineView's thumbnail strip on a worker task. It reads the video duration, grabs
 * evenly spaced frames, scales each one to a square of the view's frame height, and stores them by
 * index. It then posts them through TaskHandler.handler as a FilterSetTask with code 23. Any
 * Throwable goes to the default uncaught exception handler.
 */
package app.trimmer;

import app.util.gl.FilterSetTask;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LongSparseArray;

import app.executor.Task;
import app.executor.TaskHandler;

import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view.TimeLineView;

public final class FrameExtractTask extends Task {

  public final TimeLineView timeLineView;
  public final int frameWidth;

 public FrameExtractTask(final TimeLineView timeLineView, final int frameWidth) {
    this.timeLineView = timeLineView;
    this.frameWidth = frameWidth;
  }

  @Override
  public final void run() {
   final TimeLineView timeLineView = this.timeLineView;
    try {
      final LongSparseArray<Bitmap> frames = new LongSparseArray<>();

      final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
      retriever.setDataSource(timeLineView.getContext(), timeLineView.videoUri);

      final String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      // The duration metadata is in milliseconds, and multiplying by 1000 gives the microseconds
      // that getFrameAtTime expects; for example, 12000 becomes 12,000,000.
      final long videoLengthInMs = Integer.parseInt(duration) * 1000L;
      final int frameSize = timeLineView.getFrameHeight();
      // Width 1000 and frame height 120 give ceil(8.33) = 9 thumbnails, so split = 12,000,000 / 9
      // = 1,333,333 µs.
      final int thumb_nail_count = (int) Math.ceil((float) frameWidth / frameSize);

      final long split = videoLengthInMs / thumb_nail_count;
      for (int i = 0; i < thumb_nail_count; ++i) {
        Bitmap newBmp = retriever.getFrameAtTime(i * split, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
          // If scaling throws, the unscaled frame is still stored under its index.
          newBmp = Bitmap.createScaledBitmap(newBmp, frameSize, frameSize, false);
        } catch (final Exception e) {
          e.printStackTrace();
        }

        final long step = i;

        frames.put(step, newBmp);


      }
      } finally {
        // The retriever is released even when reading the duration or a frame throws.
        retriever.release();
      }

      final FilterSetTask setFrame = new FilterSetTask(timeLineView, 23, frames, false);
      TaskHandler.handler.postDelayed(setFrame, 0);
    } catch (final Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
