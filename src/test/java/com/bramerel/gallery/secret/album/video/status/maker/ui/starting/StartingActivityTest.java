package com.bramerel.gallery.secret.album.video.status.maker.ui.starting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash waits for the ad result (no ad ever loads here), then goes by the stored first-run state. */
@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Launches the splash, lets it run, and returns the screen it started; the splash has finished. */
    private static Intent leaveSplash() {
        StartingActivity splash = Robolectric.buildActivity(StartingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void saveFlowState(String key) {
        RuntimeEnvironment.getApplication().getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
                .edit().putString("key_flow_state", key).commit();
    }

    @Test
    public void firstLaunchGoesToTheLanguageScreen() {
        Intent next = leaveSplash();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromLanguageSelection", false));
    }

    @Test
    public void stateThirdGoesToMainOnlyWithAllThreeMediaPermissions() {
        saveFlowState("third");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        assertEquals(PermissionScreenActivity.class.getName(), leaveSplash().getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals(MainActivity.class.getName(), leaveSplash().getComponent().getClassName());
    }

    @Test
    public void stateSecondStillGoesToTheLanguageScreen() {
        saveFlowState("second");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals(SelectLanguageActivity.class.getName(), leaveSplash().getComponent().getClassName());
    }
}
