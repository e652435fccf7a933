package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.FfmpegMedia;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.CheckableItemViewHolder;
import app.gallery.screens.AppInitCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Photos to video's first step: the device's photos, once scanned, show by folder. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectionActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void photo(String folder, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder + "/");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode());
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, 1000L);
        PhotoApp.instance.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Two photos in Camera, one in Screenshots, scanned as the Tools card starts it. */
    private static ImageSelectionActivity scanned() throws Exception {
        photo("Camera", "a.jpg");
        photo("Camera", "b.jpg");
        photo("Screenshots", "c.jpg");
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> AppInitCoroutineKt.initApp(PhotoApp.instance, completion));
        FfmpegMedia.await(() -> activity.folderAdapter.getItemCount() == 2);
        return activity;
    }

    private static int count(Object bucket) {
        return bucket.equals(String.valueOf("Camera".hashCode())) ? 2 : 1;
    }

    @Test
    public void scannedPhotosShowInTheirFolders() throws Exception {
        ImageSelectionActivity activity = scanned();
        assertEquals(count(activity.folderAdapter.entries.get(0)), activity.imageAdapter.getItemCount());
    }

    @Test
    public void tappingTheSecondFolderChecksItAndShowsItsPhotos() throws Exception {
        ImageSelectionActivity activity = scanned();
        RecyclerView folders = activity.findViewById(R.id.folder_list);
        FfmpegMedia.await(() -> folders.findViewHolderForAdapterPosition(1) != null);
        ((CheckableItemViewHolder) folders.findViewHolderForAdapterPosition(1)).overlay.performClick();
        FfmpegMedia.await(() -> folders.findViewHolderForAdapterPosition(1) != null
                && ((CheckableItemViewHolder) folders.findViewHolderForAdapterPosition(1)).checkBox.isChecked());
        assertEquals(count(activity.folderAdapter.entries.get(1)), activity.imageAdapter.getItemCount());
    }
}
