/*
 * Applies a tapped frame overlay in VideoCreateActivity. It sets the frame ImageView, records the
 * resource id in PhotoApp.selectedIndex and moves the highlighted position in StickerSelection.
 * For all but one id, it also replaces the frame file on disk with the decoded resource after
 * MediaHelper.letterboxBitmap, picking the scoped or legacy path by SDK level. Tapping the id that
 * is already selected does nothing.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

import util.AppCleaner;

import java.io.FileOutputStream;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final StickerSelection adapter;
    public final int resourceId;
    public final int position;

    public ThumbnailClickListener(StickerSelection stickerSelection, int i, int i2) {
        this.adapter = stickerSelection;
        this.resourceId = i;
        this.position = i2;
    }

    @Override
    public void onClick(View view) {
        StickerSelection imageItemAdapter = this.adapter;
        VideoCreateActivity videoCreateActivity = (VideoCreateActivity) imageItemAdapter.activity;
        int currentId = videoCreateActivity.photoApp.selectedIndex;
        int resId = this.resourceId;
        if (resId != currentId) {
            // An id of -1 means no frame, and it clears the overlay image.
            if (resId == -1) {
                videoCreateActivity.frameImageView.setImageDrawable(null);
            } else {
                videoCreateActivity.frameImageView.setImageResource(resId);
            }
            videoCreateActivity.photoApp.selectedIndex = resId;
            int pos = this.position;
            // For this one resource id only the highlight moves; no frame file is deleted or
            // written.
            if (resId != 2131231537) {
                // The old position is redrawn before selectedPosition is overwritten, so both the
                // previous and the new cell refresh.
                imageItemAdapter.notifyItemChanged(imageItemAdapter.selectedPosition);
                imageItemAdapter.notifyItemChanged(pos);
                imageItemAdapter.selectedPosition = pos;
                // API 30 and later use the scoped path. The same test chooses the file opened
                // below, so the delete and the write always act on the same file.
                if (Build.VERSION.SDK_INT >= 30) {
                    AppCleaner.deleteFile(AppCleaner.scopedFrameFile);
                } else {
                    AppCleaner.deleteFile(AppCleaner.legacyFrameFile);
                }
                try {
                    Bitmap decodeResource = BitmapFactory.decodeResource(((VideoCreateActivity) imageItemAdapter.activity).getResources(), resId);
                    PhotoApp app = PhotoApp.instance;
                    Bitmap letterboxed = MediaHelper.letterboxBitmap(decodeResource);
                    FileOutputStream outputStream = Build.VERSION.SDK_INT >= 30
                            ? new FileOutputStream(AppCleaner.scopedFrameFile)
                            : new FileOutputStream(AppCleaner.legacyFrameFile);
                    try {
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        letterboxed.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        // close runs even if compress or flush throws, and the exception then
                        // reaches the outer catch.
                        outputStream.close();
                    }
                    // Recycling happens only after a successful write; if writing throws, the
                    // catch skips this step.
                    letterboxed.recycle();
                    System.gc();
                } catch (Exception e) {
                    // Any failure in decoding, letterboxing or writing is logged and swallowed,
                    // and the overlay and selection changes made above remain.
                    e.toString();
                    e.printStackTrace();
                }
            } else {
                imageItemAdapter.notifyItemChanged(imageItemAdapter.selectedPosition);
                imageItemAdapter.notifyItemChanged(pos);
                imageItemAdapter.selectedPosition = pos;
            }
        }
    }
}
