package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import language.LanguageViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/** The language screen: a row chosen, then the Done card saves it, applies the locale and goes on. */
@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {
    private final Locale defaultLocale = Locale.getDefault();

    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        Locale.setDefault(defaultLocale);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SelectLanguageActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity.class)
                .putExtra("isFromLanguageSelection", true);
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        // A frame later the list has laid out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void firstRunChoiceIsSavedAppliedAndOnboardingFollows() {
        SelectLanguageActivity activity = launch();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        View done = activity.findViewById(R.id.language_card);
        assertEquals(14, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.close_icon).getVisibility());
        assertEquals(0.4f, done.getAlpha(), 0f);

        ((LanguageViewHolder) rows.findViewHolderForAdapterPosition(3)).getContainer().performClick();
        assertEquals(1f, done.getAlpha(), 0f);
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, prefs("music_player").getInt("language", -1));
        assertEquals("Chinese", prefs("music_player").getString("languageselected", null));
        assertEquals("zh", prefs("GOGO_GALLERY_PREF").getString("SELECTED_LANGUAGE", null));
        assertEquals("zh", Locale.getDefault().getLanguage());
        assertEquals("zh", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // No native ad loads, so the wait dialog is gone and onboarding opens without the ad page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingScreenActivities.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isAddLoad", true));
        assertTrue(next.getBooleanExtra("isFromLanguageSelection", false));
        assertFalse(activity.languageDialog.isShowing());
    }

    @Test
    public void doneWithoutAChoiceOnlyAsksForOne() {
        SelectLanguageActivity activity = launch();
        activity.findViewById(R.id.language_card).performClick();
        assertEquals(activity.getString(R.string.please_select_language), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(-1, prefs("music_player").getInt("language", -1));
    }

    @Test
    public void afterOnboardingTheSavedChoiceIsShownAndDoneSavesThirdThenMain() {
        prefs("music_player").edit().putInt("language", 12).commit();
        prefs("GOGO_GALLERY_PREF").edit().putString("key_flow_state", "second").commit();
        SelectLanguageActivity activity = launch();
        View done = activity.findViewById(R.id.language_card);
        assertEquals(1f, done.getAlpha(), 0f);

        done.performClick();
        assertEquals("third", prefs("GOGO_GALLERY_PREF").getString("key_flow_state", null));
        assertEquals("es", prefs("GOGO_GALLERY_PREF").getString("SELECTED_LANGUAGE", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // In state THIRD (opened again from settings) the close icon shows and closes the screen.
        SelectLanguageActivity again = launch();
        View close = again.findViewById(R.id.close_icon);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void withALanguageAdUnitTheWaitDialogShowsUntilTheLoadFails() throws InterruptedException {
        prefs("GOGO_GALLERY_PREF").edit().putString("language_native_ad_unit", "unit").commit();
        SelectLanguageActivity activity = launch();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        ((LanguageViewHolder) rows.findViewHolderForAdapterPosition(1)).getContainer().performClick();
        activity.findViewById(R.id.language_card).performClick();

        assertTrue(activity.languageDialog.isShowing());
        assertEquals(activity.getString(R.string.plz_wait_genrating_ad),
                ((TextView) activity.languageDialog.findViewById(R.id.txt_message)).getText().toString());
        // The load runs on the IO dispatcher; its failure comes back on the main thread.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(OnBoardingScreenActivities.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("isAddLoad", true));
        assertFalse(activity.languageDialog.isShowing());
        assertEquals("ar", prefs("GOGO_GALLERY_PREF").getString("SELECTED_LANGUAGE", null));
    }
}
