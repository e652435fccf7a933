package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bin's bottom bar as the data-binding mapper binds it (the bar's view held in ObjectHolder kind 20). */
@RunWith(RobolectricTestRunner.class)
public class RecyclerBinBottomBarTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        RecyclerBinActivity.selectionMode = false;
    }

    @Test
    public void aSelectionShowsTheBarWhoseDeleteAsksFirst() {
        RecyclerBinActivity activity = Robolectric.buildActivity(RecyclerBinActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar).getVisibility());

        PhotoDetails details = new PhotoDetails();
        details.setSelected(true);
        RecyclerBinActivity.selectionMode = true;
        activity.updateSelection(details, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_bar).getVisibility());

        activity.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
