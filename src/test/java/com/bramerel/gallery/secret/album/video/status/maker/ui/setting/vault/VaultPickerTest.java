package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The vault's own picker (a folder's add button): a photo picked there is hidden into that folder. */
@RunWith(RobolectricTestRunner.class)
public class VaultPickerTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aPhotoPickedInTheVaultsPickerIsHiddenIntoTheFolder() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "p.jpg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera/");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.MediaColumns.BUCKET_ID, "7");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{1, 2, 3});
        }
        File hidden = new File(BackupPreferenceKeys.photoPath + "/Trip", new File(path).getName());
        ListActivityPhoto activity = VaultFolderTest.folderWith(new File(hidden.getParent(), "old.jpg"));

        activity.findViewById(R.id.action_thumbnail).performClick();
        VaultFolderTest.settle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("more_images_to_folder");
        RecyclerView folders = picker.getDialog().findViewById(R.id.secondary_list);
        VaultFolderTest.layout(folders);
        folders.getChildAt(0).performClick();
        VaultFolderTest.settle();
        RecyclerView files = picker.getDialog().findViewById(R.id.primary_list);
        VaultFolderTest.layout(files);
        files.getChildAt(0).performClick();
        picker.getDialog().findViewById(R.id.close_button).performClick();
        VaultFolderTest.settle();

        assertTrue(hidden.isFile());
        assertFalse(new File(path).exists());
        assertFalse(picker.isAdded());
    }
}
