package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.VaultGateTest;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The vault's settings: lock type (pattern behind premium), vibration, intruder photo, change password. */
@RunWith(RobolectricTestRunner.class)
public class VaultSettingsTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gallery", 0);
    }

    @Test
    public void unpaidPatternOpensThePremiumScreenAndVibrationIsSaved() {
        prefs().edit().putString("APPLOCKPASSWORD", "1234").commit();
        ProtectActivity protect = Robolectric.buildActivity(ProtectActivity.class).setup().get();
        protect.findViewById(R.id.linearlayouttwo).performClick();
        Intent next = shadowOf(protect).getNextStartedActivity();
        assertEquals(UnlockSettingsActivity.class.getName(), next.getComponent().getClassName());
        UnlockSettingsActivity activity = Robolectric.buildActivity(UnlockSettingsActivity.class, next).setup().get();
        activity.findViewById(R.id.btnPattern).performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs().getInt("AppLockType", 1));
        ((Switch) activity.findViewById(R.id.switchVibrateAppOpenPassword)).setChecked(true);
        assertTrue(prefs().getBoolean("IsVibrationEnabledPassword", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearPassword).getVisibility());
    }

    @Test
    public void theIntruderSwitchAsksForTheCameraAndKeepsTheAnswer() {
        ProtectActivity activity = Robolectric.buildActivity(ProtectActivity.class).setup().get();
        Switch intruder = activity.findViewById(R.id.switchintruder);
        intruder.setChecked(true);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertFalse(intruder.isChecked());
        assertFalse(prefs().getBoolean("IsintruderEnabled", true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertTrue(intruder.isChecked());
        assertTrue(prefs().getBoolean("IsintruderEnabled", false));
    }

    @Test
    public void unpaidFingerprintStaysOff() {
        ProtectActivity activity = Robolectric.buildActivity(ProtectActivity.class).setup().get();
        Switch fingerprint = activity.findViewById(R.id.lock_switch);
        fingerprint.setChecked(true);
        ShadowLooper.idleMainLooper();
        assertFalse(fingerprint.isChecked());
        assertFalse(prefs().getBoolean("IsFingerprintEnabled", false));
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordSetsANewPasscodeTypedTwice() {
        prefs().edit().putString("APPLOCKPASSWORD", "1234").commit();
        ProtectActivity protect = Robolectric.buildActivity(ProtectActivity.class).setup().get();
        protect.findViewById(R.id.resetPassword).performClick();
        Intent next = shadowOf(protect).getNextStartedActivity();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        PasscodeView pad = (PasscodeView) ((android.view.ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        VaultGateTest.type(pad, "5678");
        VaultGateTest.type(pad, "5678");
        assertEquals("5678", prefs().getString("APPLOCKPASSWORD", null));
        assertTrue(activity.isFinishing());
    }
}
