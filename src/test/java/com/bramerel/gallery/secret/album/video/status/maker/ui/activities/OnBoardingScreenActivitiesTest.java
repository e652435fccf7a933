package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding slides: the button walks the pages, then saves state SECOND and leaves. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingScreenActivitiesTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static OnBoardingScreenActivities launch(boolean isAddLoad) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingScreenActivities.class)
                .putExtra("isAddLoad", isAddLoad);
        OnBoardingScreenActivities activity = Robolectric.buildActivity(OnBoardingScreenActivities.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String flowState() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
                .getString("key_flow_state", "first");
    }

    @Test
    public void lastButtonSavesSecondAndOpensThePermissionScreen() {
        OnBoardingScreenActivities activity = launch(false);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        View button = activity.findViewById(R.id.actionButton);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.dotsContainer)).getChildCount());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.cameraXSlider), ((TextView) activity.findViewById(R.id.sliderTitle)).getText().toString());
        assertEquals("first", flowState());

        button.performClick();
        assertEquals("second", flowState());
        assertEquals(PermissionScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAdPageIsCrossedByTheArrowAndGrantedPermissionsLeadToMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        OnBoardingScreenActivities activity = launch(true);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.dotsContainer)).getChildCount());

        activity.findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the ad page the button row gives way to the arrow.
        assertEquals(View.GONE, activity.findViewById(R.id.sliderLayout).getVisibility());
        View arrow = activity.findViewById(R.id.nextButton);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sliderLayout).getVisibility());

        activity.findViewById(R.id.actionButton).performClick();
        assertEquals("second", flowState());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
