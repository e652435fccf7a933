package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.backup.FileOperationTask;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The full-screen viewer: its buttons, the more menu's rename and a video page's play. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** A file on the device and its media store row, as a camera leaves them. */
    public static PhotoDetails media(String folder, String name, String mime) throws Exception {
        boolean video = mime.startsWith("video");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        // A device's media provider fills these in; Robolectric's fake keeps what it is given.
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.replace("/", ""));
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ContentValues type = new ContentValues();
        type.put(MediaStore.Files.FileColumns.MEDIA_TYPE, video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, type, null, null);
        String path;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        PhotoDetails details = new PhotoDetails();
        details.setName(name);
        details.setPath(path);
        details.setMieType(mime);
        details.setUri(uri);
        return details;
    }

    private FullScreenImageActivity open(PhotoDetails... items) {
        ArrayList<PhotoDetails> list = new ArrayList<>();
        for (PhotoDetails item : items) list.add(item);
        ((PhotoApp) RuntimeEnvironment.getApplication()).setItems(list);
        return Robolectric.buildActivity(FullScreenImageActivity.class, new Intent().putExtra("position", 0)).setup().get();
    }

    /** The first view of the given type under v. */
    static View collect(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = collect(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks an item of the open popup menu by its title, as a finger would. */
    static void choose(String title) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String root : windows.getViewRootNames()) {
            ListView list = (ListView) collect(windows.getRootView(root), ListView.class);
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                if (title.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(null, i, list.getAdapter().getItemId(i));
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonRunsTheCaseItIsNamedFor() throws Exception {
        PhotoDetails a = media("DCIM/Camera/", "a.jpg", "image/jpeg");
        PhotoDetails b = media("DCIM/Camera/", "b.jpg", "image/jpeg");
        FullScreenImageActivity viewer = open(a, b);
        assertEquals("a.jpg", viewer.binding.nameTv.getText().toString());

        viewer.findViewById(R.id.edit).performClick();
        Intent edit = next(viewer);
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(a.getPath(), edit.getStringExtra("path"));

        viewer.findViewById(R.id.slide_share).performClick();
        Intent chooser = next(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the photo goes out as a content URI of the app's FileProvider, readable by the receiver
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider/external/DCIM/Camera/"
                + new File(a.getPath()).getName(), stream.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        viewer.findViewById(R.id.ll_slideshow).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.slide_layout).getVisibility());
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, viewer.binding.content.getCurrentItem());
        assertEquals("b.jpg", viewer.binding.nameTv.getText().toString());
        viewer.findViewById(R.id.slide_preview).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.top_bar).getVisibility());

        // delete: the photo goes to the recycle bin, then the system is asked for the original
        new File(BackupPreferenceKeys.backupPath, new File(b.getPath()).getName()).delete();
        viewer.findViewById(R.id.delete).performClick();
        // until the copy is in the bin and the worker has handed back (its progress dialog closed)
        for (int i = 0; i < 50 && (!new File(BackupPreferenceKeys.backupPath, new File(b.getPath()).getName()).isFile() || viewer.task.progressDialog.isShowing()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(new File(BackupPreferenceKeys.backupPath, new File(b.getPath()).getName()).isFile());
        viewer.onActivityResult(FileOperationTask.DELETE_REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals(1, viewer.photos.size());

        viewer.findViewById(R.id.fullscreen_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void renameFromTheMoreMenuRenamesTheFileAndThePage() throws Exception {
        PhotoDetails a = media("DCIM/Camera/", "a.jpg", "image/jpeg");
        File before = new File(a.getPath());
        FullScreenImageActivity viewer = open(a);
        viewer.findViewById(R.id.slide_more).performClick();
        choose(viewer.getString(R.string.option_rename));

        Dialog ask = ShadowDialog.getLatestDialog();
        EditText name = (EditText) collect(ask.getWindow().getDecorView(), EditText.class);
        assertEquals(new File(a.getPath()).getName(), name.getText().toString());
        name.setText("c.jpg");
        LinearLayout content = (LinearLayout) name.getParent();
        ((Button) content.getChildAt(1)).performClick();
        assertTrue(new File(before.getParent(), "c.jpg").isFile());
        assertFalse(before.exists());
        assertEquals(new File(before.getParent(), "c.jpg").getPath(), viewer.photos.get(0) instanceof PhotoDetails
                ? ((PhotoDetails) viewer.photos.get(0)).getPath() : null);
        assertEquals("c.jpg", viewer.binding.nameTv.getText().toString());
    }

    @Test
    public void aVideoPagesPlayButtonOpensThePlayer() throws Exception {
        PhotoDetails clip = media("Movies/", "clip.mp4", "video/mp4");
        FullScreenImageActivity viewer = open(clip);
        View play = viewer.binding.content.findViewById(R.id.play_video);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent player = next(viewer);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(clip.getPath(), player.getStringArrayListExtra("videoList").get(0));
    }
}
