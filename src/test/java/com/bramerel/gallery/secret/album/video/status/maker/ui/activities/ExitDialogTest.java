package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** MainActivity's exit dialog (back on the first tab with no selection). */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void unpaidBackShowsTheAdLayoutCountingDownThenTheExitChoice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView count = dialog.findViewById(R.id.countdown_text);
        View adLayout = dialog.findViewById(R.id.countdown_layout);
        View adFreeLayout = dialog.findViewById(R.id.card_ad_free);
        assertEquals("(3)", count.getText().toString());
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(View.GONE, adFreeLayout.getVisibility());
        // No native ad loads here: the ad view and its shimmer are hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.exit_native_ad).getVisibility());

        // Each second the label shows the seconds left, then the ad layout gives way to the exit choice.
        StringBuilder shown = new StringBuilder();
        count.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int before, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int after) { shown.append(s); }
            @Override public void afterTextChanged(android.text.Editable s) { }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("(3)(2)(1)", shown.toString());
        assertEquals(View.GONE, adLayout.getVisibility());
        assertEquals(View.VISIBLE, adFreeLayout.getVisibility());

        dialog.findViewById(R.id.lo_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void premiumBackShowsTheAdFreeLayoutAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As a purchase would: the app's own setter of the stored purchase flag.
        activity.appContainer.getAdConfig().setAppPurchased(true);

        activity.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.card_ad_free).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.countdown_layout).getVisibility());
        assertEquals("(3)", ((TextView) dialog.findViewById(R.id.countdown_text)).getText().toString());
    }
}
