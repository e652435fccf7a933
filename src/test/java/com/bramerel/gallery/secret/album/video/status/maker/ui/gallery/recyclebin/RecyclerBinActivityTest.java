package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.FileOperationTask;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

import static com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivityTest.media;

/** The recycle bin: select all, restore to the saved folder, delete for good. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerBinActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        RecyclerBinActivity.selectionMode = false;
    }

    private static View row(RecyclerBinActivity bin, int i) {
        RecyclerView list = bin.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        return list.getChildAt(i);
    }

    @Test
    public void restoreSendsAFileBackAndDeleteRemovesItForGood() throws Exception {
        PhotoDetails a = media("DCIM/Camera/", "a.jpg", "image/jpeg");
        PhotoDetails b = media("DCIM/Camera/", "b.jpg", "image/jpeg");
        // the bin folder outlives a test: start from an empty bin
        File[] left = new File(BackupPreferenceKeys.backupPath).listFiles();
        for (int i = 0; left != null && i < left.length; i++) left[i].delete();
        RecyclerBinActivity bin = Robolectric.buildActivity(RecyclerBinActivity.class).setup().get();
        // a delete (the viewer's or the photos tab's) puts both in the bin, saving their folder
        ArrayList<PhotoDetails> deleted = new ArrayList<>();
        deleted.add(a);
        deleted.add(b);
        FileOperationTask delete = new FileOperationTask(bin, deleted, () -> { });
        delete.start();
        for (int i = 0; i < 50 && (!new File(BackupPreferenceKeys.backupPath, new File(b.getPath()).getName()).isFile() || delete.progressDialog.isShowing()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        new File(a.getPath()).delete();
        new File(b.getPath()).delete();
        bin.loadFiles();
        assertEquals(2, bin.photos.size());
        // rows are named by their files
        assertTrue(bin.photos.toString(), row(bin, 0).getContentDescription().toString().endsWith(".jpg"));

        // select all, then none
        row(bin, 0).performLongClick();
        bin.findViewById(R.id.album_select_all).performClick();
        assertEquals(2, bin.selectedPhotos.size());
        bin.findViewById(R.id.album_select_all).performClick();
        assertEquals(0, bin.selectedPhotos.size());

        // restore the first row's file, delete the other's for good
        String first = row(bin, 0).getContentDescription().toString();
        PhotoDetails restored = first.equals(new File(a.getPath()).getName()) ? a : b;
        PhotoDetails gone = restored == a ? b : a;
        row(bin, 0).performLongClick();
        bin.findViewById(R.id.restore).performClick();
        assertTrue(new File(restored.getPath()).isFile());
        assertEquals(1, bin.photos.size());

        row(bin, 0).performLongClick();
        bin.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new File(BackupPreferenceKeys.backupPath, new File(gone.getPath()).getName()).exists());
        assertFalse(new File(gone.getPath()).exists());
        assertEquals(0, bin.photos.size());
        assertEquals(View.VISIBLE, bin.findViewById(R.id.empty_text).getVisibility());
    }
}
