package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import app.bridge.DialogConfirmListener;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivityTest.media;

/** The duplicate finder: two copies of one photo are found, and delete sends every selected one to the bin. */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotosActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** The finder opened on two copies of one photo, both selected. */
    private static DuplicatePhotosActivity twoCopiesSelected() throws Exception {
        DuplicatePhotosActivity screen = Robolectric.buildActivity(DuplicatePhotosActivity.class).setup().get();
        for (int i = 0; i < 100 && (screen.photos == null || screen.photos.size() < 2); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(2, screen.photos.size());
        for (Object photo : screen.photos) {
            ((PhotoDetails) photo).setSelected(true);
        }
        return screen;
    }

    @Test
    public void deleteSendsEverySelectedCopyToTheBin() throws Exception {
        PhotoDetails a = media("DCIM/Camera/", "a.jpg", "image/jpeg");
        PhotoDetails b = media("Pictures/", "a.jpg", "image/jpeg");
        DuplicatePhotosActivity screen = twoCopiesSelected();
        File binA = new File(BackupPreferenceKeys.backupPath, new File(a.getPath()).getName());
        File binB = new File(BackupPreferenceKeys.backupPath, new File(b.getPath()).getName());
        // the bin folder outlives a test: clear what an earlier one left under these names
        binA.delete();
        binB.delete();
        screen.findViewById(R.id.delete).performClick();
        for (int i = 0; i < 50 && !(binA.isFile() && binB.isFile()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(binA.isFile());
        assertTrue(binB.isFile());
        assertEquals(0, screen.photos.size());
    }

    @Test
    public void theConfirmDialogBelowAndroid11HandsEverySelectedCopyToTheDeleteTask() throws Exception {
        PhotoDetails a = media("DCIM/Camera/", "d.jpg", "image/jpeg");
        PhotoDetails b = media("Pictures/", "d.jpg", "image/jpeg");
        DuplicatePhotosActivity screen = twoCopiesSelected();
        // the yes button of the dialog that the delete button shows below Android 11
        new DialogConfirmListener(0, screen, screen.getSelectedItems()).onClick(null, DialogInterface.BUTTON_POSITIVE);
        Set<String> handed = new HashSet<>();
        for (Object photo : screen.mediaDeleter.photos) {
            handed.add(((PhotoDetails) photo).getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList(a.getPath(), b.getPath())), handed);
    }
}
