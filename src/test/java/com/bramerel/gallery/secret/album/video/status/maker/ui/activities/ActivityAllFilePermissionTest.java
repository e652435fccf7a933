package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityAllFilePermissionTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }


    @Test
    public void allFilePermissionScreenShowsItsLayoutUnderTheManifestsApplication() {
        // The manifest names the Application, so Robolectric builds PhotoApp and runs its onCreate.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PhotoApp);
        assertSame(RuntimeEnvironment.getApplication(), PhotoApp.instance);

        ActivityAllFilePermission activity = Robolectric.buildActivity(ActivityAllFilePermission.class).setup().get();

        View topLayout = activity.findViewById(R.id.topLayout);
        assertNotNull(topLayout);
        assertEquals(View.VISIBLE, topLayout.getVisibility());
        TextView title = activity.findViewById(R.id.all_file_title);
        assertEquals(activity.getString(R.string.all_file_permission_title), title.getText().toString());
    }
}
