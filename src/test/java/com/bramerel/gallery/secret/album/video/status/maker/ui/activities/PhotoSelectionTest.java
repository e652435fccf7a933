package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.FileOperationTask;
import app.billing.FlowStateStore;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The photos tab's selection bar: long press, select all, copy, move, delete and share. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private MainActivity activity;
    private String a;
    private String b;

    @Before
    public void openWithTwoPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        long now = System.currentTimeMillis() / 1000;
        a = MainActivityTest.photo("DCIM/Camera/", "a.jpg", now);
        b = MainActivityTest.photo("DCIM/Camera/", "b.jpg", now - 60);
        new FlowStateStore(app).setState(FlowState.FIRST);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotosFragment photos = activity.getPhotosFragment();
        for (int i = 0; i < 100 && photos.getSelectedPhotos().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private List<View> thumbnails() {
        View root = activity.getPhotosFragment().getView();
        layout(root);
        layout(root);
        List<View> out = new ArrayList<>();
        collect(root, R.id.rlMediaViewHolder, out);
        return out;
    }

    private String count() {
        return activity.binding.selectionBar.countText.getText().toString();
    }

    /** Picks an item of the open popup menu by its title, as a finger would. */
    private static void choose(String title) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            List<View> lists = new ArrayList<>();
            collectLists(windows.getRootView(name), lists);
            for (View v : lists) {
                ListView list = (ListView) v;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    if (title.contentEquals(String.valueOf(list.getAdapter().getItem(i)))) {
                        list.performItemClick(null, i, list.getAdapter().getItemId(i));
                        ShadowLooper.idleMainLooper();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static void collectLists(View v, List<View> out) {
        if (v instanceof ListView) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectLists(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void selectAll() {
        List<View> thumbs = thumbnails();
        assertEquals(2, thumbs.size());
        thumbs.get(0).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.selectionBar.container.getVisibility());
        assertEquals("1", count());
        activity.binding.selectionBar.selectAllButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2", count());
    }

    /** Makes a folder in the open picker and taps its row. */
    private File pickNewFolder(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.create_btn).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.folder_name)).setText(name);
        ask.findViewById(R.id.create_btn_dialog).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView folders = sheet.findViewById(R.id.folders_recycler_view);
        layout(folders);
        View row = folders.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());
        row.performClick();
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    private void finishWork() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void copyPutsTheSelectedPhotosInAFolderMadeInThePicker() throws Exception {
        selectAll();
        activity.binding.selectionBar.copyButton.performClick();
        ShadowLooper.idleMainLooper();
        File folder = pickNewFolder("Trips");
        finishWork();
        assertTrue(new File(folder, new File(a).getName()).isFile());
        assertTrue(new File(folder, new File(b).getName()).isFile());
        assertTrue(new File(a).isFile());
        assertEquals(View.GONE, activity.binding.selectionBar.container.getVisibility());
    }

    /** The device's media provider and its scanner, as the start gives them (host.Device). */
    private static void device() throws Exception {
        java.lang.reflect.Method install = Class.forName("host.Device").getDeclaredMethod("install", Application.class);
        install.setAccessible(true);
        install.invoke(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void copiesShowUnderTheirFoldersAlbum() throws Exception {
        device();
        selectAll();
        activity.binding.selectionBar.copyButton.performClick();
        ShadowLooper.idleMainLooper();
        pickNewFolder("Trips");
        finishWork();
        try (android.database.Cursor album = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "bucket_display_name = ?", new String[]{"Trips"}, null)) {
            assertEquals(2, album.getCount());
        }
    }

    @Test
    public void moveTakesThePhotosOutOfTheirFolder() throws Exception {
        selectAll();
        activity.binding.selectionBar.moreButton.performClick();
        choose(activity.getString(R.string.menu_move));
        File folder = pickNewFolder("Moved");
        finishWork();
        assertTrue(new File(folder, new File(a).getName()).isFile());
        assertFalse(new File(a).exists());
        assertFalse(new File(b).exists());
    }

    @Test
    public void moveIntoAFolderHoldingAnotherFileOfTheSameNameLeavesBoth() throws Exception {
        File other = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Kept/" + new File(a).getName());
        other.getParentFile().mkdirs();
        java.nio.file.Files.write(other.toPath(), new byte[]{9});
        selectAll();
        activity.binding.selectionBar.moreButton.performClick();
        choose(activity.getString(R.string.menu_move));
        pickNewFolder("Kept");
        finishWork();
        assertArrayEquals(new byte[]{9}, java.nio.file.Files.readAllBytes(other.toPath()));
        assertTrue(new File(a).isFile());
        assertFalse(new File(b).exists());
    }

    @Test
    public void deleteCopiesToTheRecycleBinAndAsksAboutTheOriginals() throws Exception {
        selectAll();
        activity.binding.selectionBar.moreButton.performClick();
        choose(activity.getString(R.string.menu_delete));
        finishWork();
        assertTrue(new File(BackupPreferenceKeys.backupPath, new File(a).getName()).isFile());
        assertTrue(new File(BackupPreferenceKeys.backupPath, new File(b).getName()).isFile());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertNotNull(((android.app.AlertDialog) alert).getButton(android.content.DialogInterface.BUTTON_NEUTRAL));
        // Its OK sends MediaStore's delete request, which Robolectric's media provider can't make:
        // the system's answer (code 199, allowed) comes back as it would.
        activity.onActivityResult(FileOperationTask.DELETE_REQUEST_CODE, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.selectionBar.container.getVisibility());
        assertEquals(0, activity.selectedPhotos.size());
    }

    @Test
    public void shareSendsEverySelectedPhoto() {
        selectAll();
        activity.binding.selectionBar.moreButton.performClick();
        choose(activity.getString(R.string.menu_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(View.GONE, activity.binding.selectionBar.container.getVisibility());
    }
    @Test
    public void backClearsTheSelectionThenLeavesSelectionMode() {
        thumbnails().get(0).performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", count());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("0", count());
        assertEquals(View.VISIBLE, activity.binding.selectionBar.container.getVisibility());
        assertEquals(null, ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.binding.selectionBar.container.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.settingsButton.getVisibility());
        assertFalse(MainActivity.isSelectionMode);
    }
    @Test
    public void hidePutsTheSelectedPhotosInAVaultFolderOutOfThePhotosTab() throws Exception {
        device();
        selectAll();
        activity.binding.selectionBar.moreButton.performClick();
        choose(activity.getString(R.string.menu_hide));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ((EditText) chooser.findViewById(R.id.folder_name)).setText("Secret");
        chooser.findViewById(R.id.create_folder_btn).performClick();
        finishWork();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        finishWork();
        File folder = new File(BackupPreferenceKeys.photoPath, "Secret");
        assertTrue(new File(folder, new File(a).getName()).isFile());
        assertTrue(new File(folder, new File(b).getName()).isFile());
        assertTrue(activity.getPhotosFragment().getSelectedPhotos().isEmpty());
    }
    @Test
    public void copyIntoThePhotosOwnAlbumIsRefused() throws Exception {
        selectAll();
        activity.binding.selectionBar.copyButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView folders = sheet.findViewById(R.id.folders_recycler_view);
        layout(folders);
        // the album of the two photos, saved by the albums tab
        assertEquals(1, folders.getChildCount());
        folders.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog error = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals(1, new File(a).getParentFile().listFiles((dir, name) -> name.startsWith("a")).length);
    }
    @Test
    public void moveDropsTheMovedPhotosFromTheGrid() throws Exception {
        selectAll();
        // A device's media scanner drops the rows of files that leave; Robolectric's keeps them.
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri images = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (android.database.Cursor rows = resolver.query(images, new String[]{"_id"}, null, null, null)) {
            while (rows.moveToNext()) resolver.delete(android.content.ContentUris.withAppendedId(images, rows.getLong(0)), null, null);
        }
        activity.binding.selectionBar.moreButton.performClick();
        choose(activity.getString(R.string.menu_move));
        pickNewFolder("Away");
        finishWork();
        for (java.util.ArrayList<com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails> day
                : activity.getPhotosFragment().getSelectedPhotos().values()) {
            assertEquals(0, day.size());
        }
    }
    @Test
    public void copyIntoAFolderThatHoldsSomeOfThePhotosLeavesThemWhole() throws Exception {
        String c = MainActivityTest.photo("Pictures/", "c.jpg", System.currentTimeMillis() / 1000);
        List<com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails> items = new ArrayList<>();
        for (String path : new String[]{a, b, c}) {
            com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails item = new com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails();
            item.setPath(path);
            items.add(item);
        }
        String dir = new File(a).getParent();
        new FileOperationTask(activity, items, () -> { }).execute(items, dir, app.files.TransferMode.COPY);
        finishWork();
        assertEquals(4, new File(a).length());
        assertEquals(4, new File(b).length());
        assertEquals(4, new File(dir, new File(c).getName()).length());
    }

    @Test
    public void hideKeepsTwoPhotosOfOneNameFromTwoFolders() throws Exception {
        File twinDir = new File(new File(a).getParentFile().getParentFile(), "Twin");
        twinDir.mkdirs();
        String twin = new File(twinDir, new File(a).getName()).getPath();
        try (java.io.OutputStream out = new java.io.FileOutputStream(twin)) {
            out.write(new byte[]{5, 6});
        }
        ArrayList<com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails> items = new ArrayList<>();
        for (String path : new String[]{a, twin}) {
            com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails item = new com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails();
            item.setPath(path);
            items.add(item);
        }
        new app.backup.HideFilesTask(activity, items, 1, "Twins").setupDestination();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        finishWork();
        File[] hidden = new File(BackupPreferenceKeys.photoPath, "Twins").listFiles();
        assertEquals(2, hidden.length);
        assertEquals(6, hidden[0].length() + hidden[1].length());
    }
}
