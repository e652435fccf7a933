package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.gallery.screens.HomeFragment;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Tools tab's duplicates card opens the duplicate finder, whose header (an included binding) binds once. */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotosTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void grant() {
        new MainActivityTest().grant();
    }

    @Test
    public void theToolsCardOpensTheDuplicatesScreen() {
        MainActivity main = MainActivityTest.open(FlowState.THIRD, new Intent());
        main.binding.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        HomeFragment tools = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) tools = (HomeFragment) f;
        }
        // the card that HomeFragment's binding holds as card_middle (ToolLauncher 1)
        tools.requireView().findViewById(R.id.middle_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DuplicatePhotosActivity.class.getName(), next.getComponent().getClassName());
        DuplicatePhotosActivity screen = Robolectric.buildActivity(DuplicatePhotosActivity.class, next).setup().get();
        // A header that handed its rebind to the parent mid-execution would rebind every frame: this never returns.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(screen.getString(R.string.duplicate_photos), ((TextView) screen.findViewById(R.id.title)).getText().toString());
    }
}
