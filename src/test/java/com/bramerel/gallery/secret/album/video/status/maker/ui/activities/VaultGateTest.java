package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The vault's way in: the security question and a new passcode, then the passcode dialog and its recovery. */
@RunWith(RobolectricTestRunner.class)
public class VaultGateTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void grant() {
        new MainActivityTest().grant();
    }

    /** Taps the pad's keys as a user would. */
    public static void type(PasscodeView pad, String keys) {
        for (char key : keys.toCharArray()) {
            tap(pad, String.valueOf(key));
        }
        ShadowLooper.idleMainLooper();
    }

    public static boolean tap(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static MainActivity lockedVault() {
        MainActivity activity = MainActivityTest.open(FlowState.FIRST, new Intent());
        activity.storageHelper.editor.putBoolean("lock", true).putString("APPLOCKPASSWORD", "1234")
                .putString("question", "In which city were you born?").putString("answer", "Paris").commit();
        activity.binding.tabLayout.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static PasscodeView pad(MainActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("locksplashcreeen");
        return dialog.getView().findViewById(R.id.passcode_view);
    }

    @Test
    public void theSecurityQuestionAndANewPasscodeOpenTheVault() {
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.slide_question)).setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.ed_answer)).setText(" Rex ");
        activity.findViewById(R.id.button_save).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment setup = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("set password");
        PasscodeView pad = setup.getView().findViewById(R.id.passcode_view);
        type(pad, "1234");
        type(pad, "1235");
        assertEquals("Passcodes did not match, set a new passcode", pad.messageText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(pad, "1234");
        type(pad, "1234");
        assertEquals(VaultSelectedVaultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        android.content.SharedPreferences prefs = activity.getSharedPreferences("gallery", 0);
        assertEquals("1234", prefs.getString("APPLOCKPASSWORD", null));
        assertEquals("Rex", prefs.getString("answer", null));
        assertEquals(activity.questions.get(2), prefs.getString("question", null));
    }

    @Test
    public void shareAsImageSendsTheSavedScreenshotsContentUri() {
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.slide_question)).setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.ed_answer)).setText("Rex");
        activity.findViewById(R.id.button_submit).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        android.net.Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void aWrongPasscodeIsRefusedAndTheRightOneOpensTheVault() {
        MainActivity activity = lockedVault();
        PasscodeView pad = pad(activity);
        type(pad, "4321");
        assertEquals("Wrong passcode, try again", pad.messageText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(pad, "1234");
        assertEquals(VaultSelectedVaultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("locksplashcreeen"));
    }

    @Test
    public void forgotShowsThePasscodeOnlyForTheRightAnswer() {
        MainActivity activity = lockedVault();
        tap(pad(activity), "Forgot?");
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("In which city were you born?", ((TextView) question.findViewById(R.id.tvForgotPassword)).getText().toString());
        EditText answer = question.findViewById(R.id.etResetPassword);
        answer.setText("Lyon");
        question.findViewById(R.id.btnYes).performClick();
        assertEquals("Answer not matched", ShadowToast.getTextOfLatestToast());
        assertTrue(question.isShowing());
        answer.setText("Paris ");
        question.findViewById(R.id.btnYes).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(question.isShowing());
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your Password is 1234", shadowOf(shown).getMessage().toString());
    }
}
