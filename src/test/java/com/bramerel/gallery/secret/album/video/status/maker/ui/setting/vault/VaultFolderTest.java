package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.dialog.ImageViewDialog;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedApkActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A vault folder: made from the photos screen, and its photo opened, unhidden and deleted. */
@RunWith(RobolectricTestRunner.class)
public class VaultFolderTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    static void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static void layout(RecyclerView list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theAddButtonMakesANamedFolderAndRefusesAnEmptyName() {
        VaultSelectedPhotosActivity activity = Robolectric.buildActivity(VaultSelectedPhotosActivity.class).setup().get();
        activity.findViewById(R.id.action_add_folder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_create).performClick();
        assertEquals("Empty!", ((EditText) dialog.findViewById(R.id.field_folder_name)).getError().toString());
        ((EditText) dialog.findViewById(R.id.field_folder_name)).setText("Trip");
        dialog.findViewById(R.id.btn_create).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new File(BackupPreferenceKeys.photoVaultPathScoped, "Trip").isDirectory());
        assertEquals("Trip", ((PhotoDetails) VaultSelectedPhotosActivity.selectedPhotos.get(1)).getName());
    }

    static ListActivityPhoto folderWith(File hidden) throws Exception {
        return folderWith(hidden, hidden.getParent(), "Trip");
    }

    /** Opens the folder list with the path and name that a folder's tile sends, HIDDEN written first. */
    static ListActivityPhoto folderWith(File hidden, String path, String name) throws Exception {
        hidden.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(hidden)) {
            out.write(new byte[]{1, 2, 3});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivityPhoto.class)
                .putExtra("type", "image").putExtra("path", path).putExtra("name", name);
        ListActivityPhoto activity = Robolectric.buildActivity(ListActivityPhoto.class, intent).setup().get();
        layout(activity.binding.recyclerView);
        return activity;
    }

    @Test
    public void aHiddenPhotoOpensInThePreview() throws Exception {
        File hidden = new File(BackupPreferenceKeys.photoPath + "/Trip", "a.jpg");
        ListActivityPhoto activity = folderWith(hidden);
        activity.binding.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewDialog.class.getName(), open.getComponent().getClassName());
        assertEquals(hidden.getPath(), open.getStringExtra("path"));
    }

    @Test
    public void aNewFolderNamedLikePartOfTheVaultPathListsItsOwnPhoto() throws Exception {
        // a new folder's tile sends the folder's parent, here the "Photos" vault, and its name
        File hidden = new File(BackupPreferenceKeys.photoPath + "/Photo", "p.jpg");
        ListActivityPhoto activity = folderWith(hidden, BackupPreferenceKeys.photoPath, "Photo");
        // the vault outlives a test: the folder goes, so the other tests' folder lists stay as they were
        hidden.delete();
        hidden.getParentFile().delete();
        assertEquals(1, activity.photos.size());
        assertEquals("p.jpg", activity.photos.get(0).getName());
    }

    @Test
    public void unhideMovesTheHiddenPhotoOut() throws Exception {
        File hidden = new File(BackupPreferenceKeys.photoPath + "/Trip", "c.jpg");
        ListActivityPhoto activity = folderWith(hidden);
        activity.binding.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_to_list).performClick();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        assertEquals("Unhide Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(hidden.exists());
        // with no folder of origin recorded, the photo goes to the unhidden folder
        assertTrue(new File(BackupPreferenceKeys.SCOPED_DEFAULT_DIR, "c.jpg").isFile());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheHiddenPhoto() throws Exception {
        File hidden = new File(BackupPreferenceKeys.photoPath + "/Trip", "b.jpg");
        ListActivityPhoto activity = folderWith(hidden);
        activity.binding.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hidden.exists());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(hidden.exists());
    }

    /** Types NAME into the new-folder dialog the add button opened, and creates it. */
    static void create(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.field_folder_name)).setText(name);
        dialog.findViewById(R.id.btn_create).performClick();
    }

    @Test
    public void aNewAppsFolderOpensItselfAndListsItsHiddenApk() throws Exception {
        VaultSelectedApkActivity apps = Robolectric.buildActivity(VaultSelectedApkActivity.class).setup().get();
        apps.findViewById(R.id.iv_vault_add).performClick();
        create("MyApps");
        Intent intent = shadowOf(apps).getNextStartedActivity();
        File hidden = new File(intent.getStringExtra("path"), "apkfake.apk");
        try (FileOutputStream out = new FileOutputStream(hidden)) {
            out.write(new byte[]{1, 2, 3});
        }
        ListActivityApk folder = Robolectric.buildActivity(ListActivityApk.class, intent).setup().get();
        settle();
        layout(folder.binding.recyclerView);
        assertEquals(1, folder.binding.recyclerView.getChildCount());
        folder.binding.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.open).performClick();
        assertEquals(android.net.Uri.fromFile(hidden), shadowOf(folder).getNextStartedActivity().getData());
    }

    @Test
    public void twoApksHiddenAndAllowedLeaveTheirFolderForTheVaultsList() throws Exception {
        java.lang.reflect.Method install = Class.forName("host.Device").getDeclaredMethod("install", android.app.Application.class);
        install.setAccessible(true);
        install.invoke(null, RuntimeEnvironment.getApplication());
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        download.mkdirs();
        String[] apks = {new File(download, "one.apk").getPath(), new File(download, "two.apk").getPath()};
        for (String apk : apks) java.nio.file.Files.write(new File(apk).toPath(), new byte[]{1, 2, 3});
        MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), apks, null, null);
        VaultSelectedApkActivity apps = Robolectric.buildActivity(VaultSelectedApkActivity.class).setup().get();
        apps.findViewById(R.id.iv_vault_add).performClick();
        create("Tools");
        ListActivityApk folder = Robolectric.buildActivity(ListActivityApk.class, shadowOf(apps).getNextStartedActivity()).setup().get();
        folder.findViewById(R.id.action_thumbnail).performClick();
        settle();
        DialogFragment picker = (DialogFragment) folder.getSupportFragmentManager().findFragmentByTag("more_images_to_folder");
        RecyclerView files = picker.getDialog().findViewById(R.id.primary_list);
        layout(files);
        files.getChildAt(0).performClick();
        files.getChildAt(1).performClick();
        picker.getDialog().findViewById(R.id.close_button).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // the system's consent, allowed as the start's Allow does it (host.Device's media provider)
        java.lang.reflect.Field media = Class.forName("host.Device").getDeclaredField("media");
        media.setAccessible(true);
        java.lang.reflect.Method allow = media.getType().getDeclaredMethod("apply", Intent.class);
        allow.setAccessible(true);
        allow.invoke(media.get(null), shadowOf(folder).getNextStartedActivity());
        settle();
        layout(folder.binding.recyclerView);
        assertEquals(2, folder.binding.recyclerView.getChildCount());
        assertFalse(new File(apks[0]).exists() || new File(apks[1]).exists());
        // the Apps screen, opened again, lists the folder with its count (beside other tests' folders)
        String shown = tiles(Robolectric.buildActivity(VaultSelectedApkActivity.class).setup().get());
        assertTrue(shown, shown.contains("Tools (2);"));
    }

    @Test
    public void anAppsFolderFilledWhileTheScreenIsOpenShowsOnItsUpdate() throws Exception {
        VaultSelectedApkActivity apps = Robolectric.buildActivity(VaultSelectedApkActivity.class).setup().get();
        File late = new File(BackupPreferenceKeys.apkDir, "Late");
        late.mkdirs();
        java.nio.file.Files.write(new File(late, "late.apk").toPath(), new byte[]{1, 2, 3});
        apps.sendBroadcast(new Intent("updateApk"));
        settle();
        String shown = tiles(apps);
        assertTrue(shown, shown.contains("Late (1);"));
    }

    /** The Apps screen's folder tiles as "name (count);" each, beside other tests' folders. */
    private static String tiles(VaultSelectedApkActivity apps) {
        layout(apps.recyclerView);
        String shown = "";
        for (int i = 0; i < apps.recyclerView.getChildCount(); i++) {
            app.databinding.ApkItemBinding tile = ((app.handler.ActionHandler) apps.recyclerView.getChildViewHolder(apps.recyclerView.getChildAt(i))).binding;
            shown += tile.nameText.getText() + " " + tile.sizeText.getText() + ";";
        }
        return shown;
    }

    @Test
    public void anAudioFolderTileShowsItsFileCount() throws Exception {
        VaultSelectedAudioActivity audio = Robolectric.buildActivity(VaultSelectedAudioActivity.class).setup().get();
        audio.findViewById(R.id.iv_vault_add).performClick();
        create("Songs");
        layout(audio.recyclerView);
        app.databinding.ItemVaultAudioBinding tile = (app.databinding.ItemVaultAudioBinding)
                ((app.puzzle.menu.AlbumListAdapter.BindingHolder) audio.recyclerView.findViewHolderForAdapterPosition(1)).binding;
        assertEquals("Songs", tile.nameText.getText().toString());
        assertEquals("(0)", tile.sizeText.getText().toString());
    }

    @Test
    public void aHiddenDocumentRowShowsItsIconsAndATapOnItsNameOpensIt() throws Exception {
        File hidden = new File(BackupPreferenceKeys.documentPath + "/Papers", "notes.txt");
        hidden.getParentFile().mkdirs();
        new FileOutputStream(hidden).close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivityDocument.class)
                .putExtra("path", hidden.getParent()).putExtra("name", "Papers");
        ListActivityDocument folder = Robolectric.buildActivity(ListActivityDocument.class, intent).setup().get();
        layout(folder.binding.recyclerView);
        app.databinding.PhotoItemBindingBase row = ((app.vault.adapter.DocumentViewHolder)
                folder.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding;
        // the icon, the name and the options icon take the row's taps: each has a size to touch
        for (android.view.View v : new android.view.View[]{row.imageSecond, row.layoutInfo, row.imageFirst}) {
            assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        }
        row.layoutInfo.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(folder).getNextStartedActivity().getAction());
    }
}
