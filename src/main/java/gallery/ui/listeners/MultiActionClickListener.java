/*
 * Dispatches a dialog click to one of four actions chosen by mode, casting target to the type that
 * mode expects. Mode 0 sets the slideshow interval from the picked row, mode 1 collects the hide
 * screen's selected URIs and asks the system to delete the originals, mode 2 runs a pending file
 * operation, and any other mode closes the puzzle screen.
 */
package gallery.ui.listeners;

import app.backup.FileOperationTask;
import app.backup.HideFilesTask;
import app.hide.media.HideMediaFragment;
import app.util.wrapper.FileRef;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Its runtime type must match mode: FullScreenImageActivity, HideMediaFragment,
     * FileOperationTask or PuzzleViewActivity, else the cast throws ClassCastException.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface arg0, int position) {
        Object obj;
        switch (this.mode) {
            case 0:
                FullScreenImageActivity activity = (FullScreenImageActivity) this.target;
                // Slideshow interval picked from the list
                switch (position) {
                    // Row n maps to (n + 1) seconds, so row 2 gives 3000 ms; a row outside 0 to 4
                    // keeps the previous interval.
                    case 0:
                        activity.slideshowInterval = 1000L;
                        break;
                    case 1:
                        activity.slideshowInterval = 2000L;
                        break;
                    case 2:
                        activity.slideshowInterval = 3000L;
                        break;
                    case 3:
                        activity.slideshowInterval = 4000L;
                        break;
                    case 4:
                        activity.slideshowInterval = 5000L;
                        break;
                }
                CountDownTimer countDownTimer = activity.slideshowTimer;
                // Only an existing timer is cancelled and replaced; with no timer the new interval
                // is just stored for the next start.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    activity.isSlideshowRunning = true;
                    activity.slideshowTimer = new SlideshowTimer(activity, activity.slideshowInterval);
                    activity.slideshowTimer.start();
                }
                activity.slideshowDialog.dismiss();
                return;
            case 1:
                HideMediaFragment fragment = (HideMediaFragment) this.target;
                ArrayList uriList = new ArrayList();
                // The new list is published on the fragment before it is filled, and the delete
                // request below reads it back from there.
                fragment.pendingItems = uriList;
                Iterator it = HideMediaFragment.selectedItems.iterator();
                while (it.hasNext()) {
                    uriList.add(((FileRef) it.next()).uri);
                }
                PhotoApp app = PhotoApp.instance;
                HideFilesTask task = fragment.hideTask;
                ArrayList arrayList = fragment.pendingItems;
                // The request is built from the hide task's context, which must be an Activity for
                // this cast to succeed.
                Activity activity2 = (Activity) (task).context;
                // On Android 11+ the system asks the user to confirm deleting the originals
                if (Build.VERSION.SDK_INT >= 30) {
                    PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(activity2.getContentResolver(), arrayList);
                    try {
                        // Request code 0 marks the user's answer when it returns to that activity;
                        // a failed send is ignored, and below API 30 no request is made here.
                        activity2.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 0, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException unused) {
                    }
                }
                return;
            case 2:
                obj = this.target;
                // Runs the task on its own pending list.
                FileOperationTask.runOperation((FileOperationTask) obj, ((FileOperationTask) obj).pendingItems);
                return;
            default:
                PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) this.target;
                puzzleViewActivity.backPressCount = 0;
                puzzleViewActivity.finish();
                return;
        }
    }
}
