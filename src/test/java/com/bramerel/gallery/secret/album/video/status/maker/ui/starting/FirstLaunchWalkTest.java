package com.bramerel.gallery.secret.album.video.status.maker.ui.starting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.OnBoardingScreenActivities;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Locale;

/** A new user's first launch: splash -> language -> onboarding -> permission -> main, each screen started by the one before. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchWalkTest {
    private final Locale defaultLocale = Locale.getDefault();

    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        Locale.setDefault(defaultLocale);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Opens the screen that from started, as the system would, and lets it settle. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void grantLastRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    @Test
    public void aNewUserWalksFromTheSplashToTheMainScreen() {
        StartingActivity splash = Robolectric.buildActivity(StartingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SelectLanguageActivity language = next(splash, SelectLanguageActivity.class);
        RecyclerView rows = language.findViewById(R.id.recycler_view);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.parent_layout).performClick();
        language.findViewById(R.id.language_card).performClick();

        OnBoardingScreenActivities onboarding = next(language, OnBoardingScreenActivities.class);
        onboarding.findViewById(R.id.actionButton).performClick();
        onboarding.findViewById(R.id.actionButton).performClick();

        PermissionScreenActivity permission = next(onboarding, PermissionScreenActivity.class);
        permission.findViewById(R.id.switch_show_photo_video).performClick();
        grantLastRequest(permission);
        permission.findViewById(R.id.switch_show_music).performClick();
        grantLastRequest(permission);
        permission.findViewById(R.id.allow_permission_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = next(permission, MainActivity.class);
        assertFalse(main.isFinishing());
        assertEquals("bn", main.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE).getString("SELECTED_LANGUAGE", null));
        assertEquals("second", main.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE).getString("key_flow_state", null));
    }
}
