package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;
import com.selverex.PatternLockView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** The vault's pattern: set twice alike, checked, recovered by the question, and the intruder photo. */
@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("gallery", 0);
    }

    /** Drags a finger across the given dots (row * 3 + column) and lifts it. */
    static void draw(PatternLockView view, int... dots) {
        long t = SystemClock.uptimeMillis();
        float cw = view.getWidth() / 3f, ch = view.getHeight() / 3f;
        for (int i = 0; i < dots.length; i++) {
            float x = (dots[i] % 3 + 0.5f) * cw, y = (dots[i] / 3 + 0.5f) * ch;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewPatternIsSavedOnlyWhenDrawnTwiceAlike() {
        PatternResetActivity activity = Robolectric.buildActivity(PatternResetActivity.class).setup().get();
        draw(activity.patternView, 0, 1, 2, 5);
        assertEquals("Re-Draw Pattern", activity.statusText.getText().toString());
        draw(activity.patternView, 0, 1, 2);
        assertEquals("Both Pattern did not match - Try again", ShadowToast.getTextOfLatestToast());
        assertNull(prefs().getString("APPLOCKPASSWORD", null));
        draw(activity.patternView, 0, 1, 2, 5);
        draw(activity.patternView, 0, 1, 2, 5);
        assertEquals("0125", prefs().getString("APPLOCKPASSWORD", null));
        assertEquals(2, prefs().getInt("AppLockType", 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPatternIsRefusedAndTheRightOneOpensTheVault() {
        prefs().edit().putString("APPLOCKPASSWORD", "0125").putInt("AppLockType", 2).commit();
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();
        draw(activity.patternView, 0, 3, 6);
        assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        draw(activity.patternView, 0, 1, 2, 5);
        assertEquals(VaultSelectedVaultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFourthWrongPatternTakesAnIntruderPhotoIntoThePicturesAlbum() throws Exception {
        // the device's media provider, as the start gives it (host.Device): it files an inserted row under its folder
        java.lang.reflect.Method install = Class.forName("host.Device").getDeclaredMethod("install", android.app.Application.class);
        install.setAccessible(true);
        install.invoke(null, RuntimeEnvironment.getApplication());
        prefs().edit().putString("APPLOCKPASSWORD", "0125").putBoolean("IsintruderEnabled", true).commit();
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();
        android.net.Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        for (int i = 0; i < 3; i++) draw(activity.patternView, 6, 7, 8);
        try (Cursor c = activity.getContentResolver().query(images, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        draw(activity.patternView, 6, 7, 8);
        // the albums group photos by bucket: the intruder photo is one of the Pictures folder's
        try (Cursor c = activity.getContentResolver().query(images, new String[]{MediaStore.MediaColumns._ID},
                "bucket_display_name = ? AND bucket_id IS NOT NULL", new String[]{"Pictures"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            try (InputStream in = activity.getContentResolver().openInputStream(android.content.ContentUris.withAppendedId(images, c.getLong(0)))) {
                assertTrue(in.read() >= 0);
            }
        }
    }

    @Test
    public void forgotOpensTheNewPatternScreenOnlyForTheRightAnswer() {
        prefs().edit().putString("APPLOCKPASSWORD", "0125").putString("question", "Your first pet?").putString("answer", "Rex").commit();
        PatternActivity activity = Robolectric.buildActivity(PatternActivity.class).setup().get();
        activity.findViewById(R.id.txt_pattern_recover).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your first pet?", ((TextView) dialog.findViewById(R.id.question_edit2)).getText().toString());
        EditText answer = dialog.findViewById(R.id.answerEdit);
        answer.setText("Max");
        dialog.findViewById(R.id.yes_btn).performClick();
        assertEquals("Answer not matched", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        answer.setText("Rex");
        dialog.findViewById(R.id.yes_btn).performClick();
        assertEquals(PatternResetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
