package com.bramerel.gallery.secret.album.video.status.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Numeric ids in the code keep their values, type byte included: ListActivityPhoto's and ListVideoActivity's grid
 * spacing (2131165305) and QuotesBottomSheet's sheet theme (2131951915).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void theGridSpacingIsADimenAndTheSheetThemeAStyle() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("dimen/_2sdp", res.getResourceTypeName(2131165305) + "/" + res.getResourceEntryName(2131165305));
        assertEquals(res.getDimensionPixelOffset(R.dimen._2sdp), res.getDimensionPixelOffset(2131165305));
        assertEquals("style", res.getResourceTypeName(2131951915));
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(2131951915, true);
        TypedArray a = theme.obtainStyledAttributes(new int[]{android.R.attr.windowNoTitle});
        assertTrue(a.getBoolean(0, false));
        a.recycle();
    }
}
