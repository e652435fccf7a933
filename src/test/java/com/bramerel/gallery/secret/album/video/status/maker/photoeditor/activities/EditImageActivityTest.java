package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.deform.EditDeformFragment;
import app.textstyle.EditorSession;
import crop.CropDialog;
import sticker.TextSticker;

/** The photo editor, opened on a photo as the viewer's edit opens it: its tools change the picture, save shares it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** A 200x100 photo in colour gradients. */
    static String photo() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, "edit.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                bitmap.setPixel(x, y, Color.rgb(x, y * 2, 120));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static EditImageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("path", photo()).putExtra("SELECTED_PHOTOS", "");
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != null);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View tool(EditImageActivity activity, String name) {
        ViewGroup row = activity.findViewById(R.id.toolsRow);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (((TextView) row.getChildAt(i)).getText().toString().equals(name)) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /** Taps the tool NAME and answers the dialog that it opens, the fragment tagged TAG. */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T openTool(EditImageActivity activity, String name, String tag) throws InterruptedException {
        tool(activity, name).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ShadowLooper.idleMainLooper();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static boolean changed(Bitmap before, Bitmap after) {
        return before.getWidth() != after.getWidth() || before.getHeight() != after.getHeight()
                || !java.util.Arrays.equals(pixels(before), pixels(after));
    }

    /** Taps the row of a filter or effect strip that bears the name, as a user does. */
    private static void choose(RecyclerView strip, String name) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (((TextView) strip.getChildAt(i).findViewById(R.id.strip_label)).getText().toString().equals(name)) {
                strip.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    private static void done(EditImageActivity activity) {
        activity.findViewById(R.id.imgDone).performClick();
    }

    @Test
    public void opensOnTheGivenPhotoFittedToItsShape() throws Exception {
        EditImageActivity activity = open();
        Bitmap bitmap = activity.photoEditorView.getCurrentBitmap();
        assertEquals(200, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        int w = activity.photoEditorView.getWidth();
        assertEquals(w / 2.0, activity.photoEditorView.getHeight(), 2);
    }

    @Test
    public void effectChosenThenDoneChangesThePicture() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        tool(activity, "Effect").performClick();
        waitFor(() -> activity.effectRecyclerView.getChildCount() > 0);
        assertEquals(View.GONE, activity.topBar.getVisibility());
        choose(activity.effectRecyclerView, "Burn");
        done(activity);
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != before);
        assertTrue(changed(before, activity.photoEditorView.getCurrentBitmap()));
        assertEquals(1, activity.saveState);
        assertEquals(View.VISIBLE, activity.topBar.getVisibility());
    }

    @Test
    public void adjustBarChangesTheChosenAdjustment() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        tool(activity, "Adjust").performClick();
        ((SeekBar) activity.findViewById(R.id.adjustSeekBar)).setProgress(90);
        assertTrue(activity.photoEditorView.getGLSurfaceView().filterConfig.startsWith("@adjust brightness 0.39"));
        done(activity);
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != before);
        assertTrue(pixels(activity.photoEditorView.getCurrentBitmap())[0] != pixels(before)[0]);
    }

    @Test
    public void brushStrokeIsKeptInThePicture() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        tool(activity, "Brush").performClick();
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 60, 0));
        done(activity);
        assertTrue(changed(before, activity.photoEditorView.getCurrentBitmap()));
        assertEquals(View.GONE, activity.brushPanel.getVisibility());
    }

    @Test
    public void brushThenTextKeepThePhotosShapeAndSize() throws Exception {
        EditImageActivity activity = open();
        tool(activity, "Brush").performClick();
        ShadowLooper.idleMainLooper();
        // the canvas under the brush is the photo's rectangle, not the room around it
        assertEquals(activity.photoEditorView.getWidth() / 2.0, activity.photoEditorView.getHeight(), 2);
        long t = SystemClock.uptimeMillis();
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.brushView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 60, 0));
        done(activity);
        tool(activity, "Text").performClick();
        ShadowLooper.idleMainLooper();
        activity.textEditorDialog.editText.setText("Hello");
        activity.textEditorDialog.listener.applyStyle(activity.textEditorDialog.style);
        done(activity);
        waitFor(() -> activity.photoEditorView.getStickers().isEmpty());
        assertEquals(200, activity.photoEditorView.getCurrentBitmap().getWidth());
        assertEquals(100, activity.photoEditorView.getCurrentBitmap().getHeight());
    }

    @Test
    public void textAndStickerGoOnTheCanvasAndDoneKeepsThem() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        tool(activity, "Sticker").performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.stickerViewPager);
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recycler_view_effect);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        grid.getChildAt(0).performClick();
        assertEquals(1, activity.photoEditorView.getStickers().size());
        tool(activity, "Text").performClick();
        ShadowLooper.idleMainLooper();
        EditorSession session = activity.textEditorDialog;
        session.editText.setText("Hello");
        session.listener.applyStyle(session.style);
        assertTrue(activity.photoEditorView.getStickers().get(1) instanceof TextSticker);
        done(activity);
        waitFor(() -> activity.photoEditorView.getStickers().isEmpty());
        assertTrue(changed(before, activity.photoEditorView.getCurrentBitmap()));
    }

    @Test
    public void aTextColourSwipedToAfterTheOpacitySliderKeepsThatOpacity() throws Exception {
        EditImageActivity activity = open();
        tool(activity, "Text").performClick();
        ShadowLooper.idleMainLooper();
        EditorSession session = activity.textEditorDialog;
        ((SeekBar) session.getView().findViewById(R.id.seekbar_text_alpha)).setProgress(155);
        ViewPager colours = session.textColorPager;
        colours.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 480, 48);
        colours.beginFakeDrag();
        colours.fakeDragBy(-300);
        colours.endFakeDrag();
        assertEquals(100, Color.alpha(session.previewText.getCurrentTextColor()));
        assertEquals(100, Color.alpha(session.style.textColor));
    }

    @Test
    public void doneShowsWithTheNextToolsPanelAfterASticker() throws Exception {
        EditImageActivity activity = open();
        tool(activity, "Sticker").performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = ((ViewPager) activity.findViewById(R.id.stickerViewPager)).getChildAt(0).findViewById(R.id.recycler_view_effect);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 400);
        grid.getChildAt(0).performClick();
        done(activity);
        waitFor(() -> activity.photoEditorView.getStickers().isEmpty());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        tool(activity, "Effect").performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(activity.findViewById(R.id.imgDone).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void cropKeepsThePartInsideTheFrame() throws Exception {
        EditImageActivity activity = open();
        tool(activity, "Crop").performClick();
        ShadowLooper.idleMainLooper();
        CropDialog crop = (CropDialog) activity.getSupportFragmentManager().findFragmentByTag("CropDialogFragment");
        crop.cropImageView.frame.set(0, 0, 50, 50);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) crop.getView()).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        waitFor(() -> activity.photoEditorView.getCurrentBitmap().getWidth() < 200);
    }

    @Test
    public void splashMosaicSquareAndDeformOpenTheirDialogs() throws Exception {
        EditImageActivity activity = open();
        String[][] tools = {{"Splash", "SplashDialog"}, {"Mosaic", "SplashDialog"}, {"Square", "InstaDialog"}, {"Deform", "EditDeformFragment"}};
        for (String[] t : tools) {
            DialogFragment dialog = openTool(activity, t[0], t[1]);
            assertNotNull(dialog.getDialog());
            dialog.dismiss();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void mosaicPreviewKeepsThePhotosShape() throws Exception {
        EditImageActivity activity = open();
        View mosaic = openTool(activity, "Mosaic", "SplashDialog").getDialog().findViewById(R.id.mosaicView);
        assertEquals(mosaic.getWidth() / 2.0, mosaic.getHeight(), 2);
    }

    @Test
    public void mosaicSaveGivesThePhotoWhereTheEraserPassed() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        DialogFragment mosaic = openTool(activity, "Mosaic", "SplashDialog");
        View view = mosaic.getDialog().findViewById(R.id.mosaicView);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, view.getWidth(), view.getHeight() / 2f, 0));
        mosaic.getDialog().findViewById(R.id.imgSave).performClick();
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != before);
        Bitmap after = activity.photoEditorView.getCurrentBitmap();
        int[] stroke = new int[200];
        int[] photo = new int[200];
        after.getPixels(stroke, 0, 200, 0, 50, 200, 1);
        before.getPixels(photo, 0, 200, 0, 50, 200, 1);
        assertTrue(java.util.Arrays.equals(photo, stroke));
        // away from the stroke: the mosaic copy
        assertNotEquals(before.getPixel(3, 5), after.getPixel(3, 5));
    }

    @Test
    public void splashCanvasKeepsThePhotosShape() throws Exception {
        EditImageActivity activity = open();
        View splash = openTool(activity, "Splash", "SplashDialog").getDialog().findViewById(R.id.splashView);
        assertEquals(splash.getWidth() / 2.0, splash.getHeight(), 2);
    }

    @Test
    public void splashSaveShowsThePhotoThroughTheShape() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        DialogFragment splash = openTool(activity, "Splash", "SplashDialog");
        splash.getDialog().findViewById(R.id.imgSave).performClick();
        // the shape lies in the middle: there the photo keeps its colours, outside it turns grey
        int inside = activity.photoEditorView.getCurrentBitmap().getPixel(100, 50);
        assertEquals(before.getPixel(100, 50), inside);
        int outside = activity.photoEditorView.getCurrentBitmap().getPixel(195, 5);
        assertEquals(Color.red(outside), Color.blue(outside), 12);
    }

    @Test
    public void squareSavesASquareOfThePhotosLongerSideOnTheChosenBackground() throws Exception {
        EditImageActivity activity = open();
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        DialogFragment square = openTool(activity, "Square", "InstaDialog");
        RecyclerView backgrounds = square.getDialog().findViewById(R.id.instaBackgrounds);
        backgrounds.getChildAt(1).performClick();
        android.widget.ImageView background = square.getDialog().findViewById(R.id.instaBackground);
        assertEquals(Color.WHITE, ((android.graphics.drawable.ColorDrawable) background.getDrawable()).getColor());
        square.getDialog().findViewById(R.id.imgSave).performClick();
        waitFor(() -> activity.photoEditorView.getCurrentBitmap().getHeight() == 200);
        Bitmap result = activity.photoEditorView.getCurrentBitmap();
        assertEquals(200, result.getWidth());
        // the photo whole in the middle, the white background above it
        assertEquals(Color.WHITE, result.getPixel(100, 10));
        assertEquals(Color.green(before.getPixel(100, 50)), Color.green(result.getPixel(100, 100)), 12);
    }

    @Test
    public void saveWritesTheEditAndOpensTheShareScreen() throws Exception {
        EditImageActivity activity = open();
        tool(activity, "Filter").performClick();
        waitFor(() -> activity.filterRecyclerView.getChildCount() > 0);
        activity.filterRecyclerView.scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        choose(activity.filterRecyclerView, "Mono");
        done(activity);
        waitFor(() -> activity.photoEditorView.getGLSurfaceView().getVisibility() == View.GONE);
        activity.findViewById(R.id.imgSave).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("path"));
        int pixel = saved.getPixel(150, 50);
        // grey: the Mono filter was saved
        assertEquals(Color.red(pixel), Color.blue(pixel), 12);
        assertEquals(0, activity.saveState);
    }

    @Test
    public void backWithUnsavedEditAsksFirst() throws Exception {
        EditImageActivity activity = open();
        activity.onBitmapChanged();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void deformApplyPutsItsPictureInTheEditor() throws Exception {
        EditImageActivity activity = open();
        EditDeformFragment deform = openTool(activity, "Deform", "EditDeformFragment");
        assertNotNull(deform.deformFilter);
        deform.getView().findViewById(R.id.wrap_face).performClick();
        ShadowLooper.idleMainLooper();
        activity.saveState = 0;
        deform.getView().findViewById(R.id.iv_ok).performClick();
        waitFor(() -> activity.saveState == 1);
        assertNotEquals(null, activity.photoEditorView.getCurrentBitmap());
    }
}
