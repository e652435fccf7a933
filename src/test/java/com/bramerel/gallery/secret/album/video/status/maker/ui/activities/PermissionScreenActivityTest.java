package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The permission screen: each switch asks for its media permissions; both granted -> the allow card -> main. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenActivityTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Answers the screen's last permission request as the system would, after the user's choice. */
    private static String[] answer(PermissionScreenActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }

    @Test
    public void grantingBothSwitchesShowsTheAllowCardWhichOpensMain() {
        PermissionScreenActivity activity = Robolectric.buildActivity(PermissionScreenActivity.class).setup().get();
        assertEquals(View.GONE, activity.allowPermissionBtn.getVisibility());

        activity.photoVideoSwitch.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                answer(activity, true));
        assertTrue(activity.photoVideoSwitch.isChecked());
        assertFalse(activity.photoVideoSwitch.isEnabled());
        assertEquals(View.GONE, activity.allowPermissionBtn.getVisibility());

        activity.musicSwitch.performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, answer(activity, true));
        assertTrue(activity.musicSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.allowPermissionBtn.getVisibility());

        activity.allowPermissionBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No ad loads: the wait dialog closes and the screen hands over to main.
        assertFalse(activity.getPermissionDialog().isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDenialShowsTheSettingsDialogAndLeavesTheSwitchOff() {
        PermissionScreenActivity activity = Robolectric.buildActivity(PermissionScreenActivity.class).setup().get();
        activity.photoVideoSwitch.performClick();
        answer(activity, false);

        assertFalse(activity.photoVideoSwitch.isChecked());
        assertEquals(View.GONE, activity.allowPermissionBtn.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission Required", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }
}
