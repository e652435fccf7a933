package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import static com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivityTest.media;

/** The duplicate finder: two copies of one photo are found, and delete sends every selected one to the bin. */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotosActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void deleteSendsEverySelectedCopyToTheBin() throws Exception {
        PhotoDetails a = media("DCIM/Camera/", "a.jpg", "image/jpeg");
        PhotoDetails b = media("Pictures/", "a.jpg", "image/jpeg");
        DuplicatePhotosActivity screen = Robolectric.buildActivity(DuplicatePhotosActivity.class).setup().get();
        for (int i = 0; i < 100 && (screen.photos == null || screen.photos.size() < 2); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(2, screen.photos.size());
        for (Object photo : screen.photos) {
            ((PhotoDetails) photo).setSelected(true);
        }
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
}
