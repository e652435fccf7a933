package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.quotes.QuotesBottomSheet;
import app.gallery.quotes.TypographyDialog;
import app.quotes.QuotesDialogFragment;
import app.quotes.TextStyleDialogFragment;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SaveAndShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The quotes maker: background, typography, quote and style sheets, and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static <T extends DialogFragment> T sheet(QuotesActivity activity, int button, String tag) {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        T sheet = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private static void row(RecyclerView list, int position, int view) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (view == 0 ? row : row.findViewById(view)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Save: the picture SaveAndShareActivity is given. */
    private static Bitmap save(QuotesActivity activity) throws InterruptedException {
        activity.findViewById(R.id.button).performClick();
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        return BitmapFactory.decodeFile(next.getStringExtra("path"));
    }

    @Test
    public void aQuoteWithABackgroundATypographyAndAStyleSaves() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        QuotesDialogFragment quotes = sheet(activity, R.id.changeTypography, "quotes");
        row(quotes.binding.list_bottom, 0, R.id.text_quote);
        String quote = activity.binding.preview.getText().toString();
        assertTrue(quote.length() > 0);
        QuotesBottomSheet background = sheet(activity, R.id.changeBackground, "background");
        row(background.binding.colorList, 0, R.id.image);
        background.dismiss();
        row(((app.gallery.quotes.DrawableSheetDialog) sheet(activity, R.id.changeQuotes, "typography")).binding.list, 0, R.id.color_view);
        TypographyDialog typography = (TypographyDialog) activity.getSupportFragmentManager().findFragmentByTag("typo");
        typography.binding.left_image.performClick();
        assertEquals(View.VISIBLE, activity.binding.overlayImage.getVisibility());
        activity.binding.bodyLayout.performClick();
        // the screen draws the form, then the style sheet over it
        android.graphics.Canvas screen = new android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        activity.binding.formLayout.draw(screen);
        TextStyleDialogFragment style = sheet(activity, R.id.style, "modification");
        style.binding.layout.draw(screen);
        style.binding.bottom_nav.setSelectedItemId(R.id.action_type);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, style.binding.toolbar.getRoot().getVisibility());
        style.binding.toolbar.boldButton.performClick();
        style.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(Typeface.BOLD, activity.binding.preview.getTypeface().getStyle());
        assertEquals(quote, activity.binding.preview.getText().toString());
        Bitmap picture = save(activity);
        assertEquals(activity.binding.formLayout.getWidth(), picture.getWidth());
        int corner = picture.getPixel(2, 2);
        assertEquals(0xE5, Color.red(corner), 8);
        assertEquals(0x39, Color.green(corner), 8);
        // the sheet's preview took the form's background: it still covers the form to the bottom row
        assertEquals(Color.red(corner), Color.red(picture.getPixel(2, picture.getHeight() - 1)), 8);
    }

    @Test
    public void anEmptyQuoteSavesItsBackgroundAlone() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("", activity.binding.inputField.getText().toString());
        Bitmap picture = save(activity);
        assertEquals(activity.binding.formLayout.getHeight(), picture.getHeight());
    }

    @Test
    public void boldThenItalicKeepsBoth() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextStyleDialogFragment style = sheet(activity, R.id.style, "modification");
        style.binding.toolbar.boldButton.performClick();
        style.binding.toolbar.italicButton.performClick();
        assertEquals(Typeface.BOLD_ITALIC, activity.binding.preview.getTypeface().getStyle());
        assertEquals(Typeface.BOLD_ITALIC, style.binding.input.getTypeface().getStyle());
    }
}
