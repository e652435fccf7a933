package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivityTest.media;

/** A folder's videos: they load, sort, and all of them are copied to a folder made in the picker. */
@RunWith(RobolectricTestRunner.class)
public class VideosByFolderActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void selectAllThenCopyPutsTheVideosInTheChosenFolder() throws Exception {
        PhotoDetails a = media("Movies/", "clip.mp4", "video/mp4");
        PhotoDetails b = media("Movies/", "clip2.mp4", "video/mp4");
        VideosByFolderActivity screen = Robolectric.buildActivity(VideosByFolderActivity.class, new Intent()
                .putExtra("path", String.valueOf("Movies/".hashCode())).putExtra("name", "Movies")).setup().get();
        for (int i = 0; i < 100 && (screen.videos == null || screen.videos.size() < 2); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, screen.videos.size());
        screen.onSortSelected("Name", "Descending Order");
        assertEquals(new File(b.getPath()).getName(), new File(((PhotoDetails) screen.videos.get(0)).getPath()).getName());

        screen.findViewById(R.id.menuItemCancel).performClick();
        screen.findViewById(R.id.remove).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.create_btn).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.folder_name)).setText("Clips");
        ask.findViewById(R.id.create_btn_dialog).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView folders = sheet.findViewById(R.id.folders_recycler_view);
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        folders.layout(0, 0, 1080, 1920);
        folders.getChildAt(0).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Clips");
        // until the copy is there and the task has handed back (its progress dialog, the latest, closed)
        for (int i = 0; i < 50 && (!new File(folder, new File(b.getPath()).getName()).isFile() || ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(new File(folder, new File(a.getPath()).getName()).isFile());
        assertTrue(new File(folder, new File(b.getPath()).getName()).isFile());
        assertTrue(new File(a.getPath()).isFile());
    }
}
