package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.PhotoPickerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The collage: the picker's folder and photos, the layouts, the piece menu and the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private final ArrayList<String> photos = new ArrayList<>();

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void threePhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Picasso.get() finds its context through PicassoProvider, as the manifest starts it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        for (int i = 0; i < COLORS.length; i++) {
            photos.add(photo("Pictures/Trip/", "p" + i + ".jpg", COLORS[i]));
        }
    }

    static String photo(String folder, String name, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Trip");
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ContentValues type = new ContentValues();
        type.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        RuntimeEnvironment.getApplication().getContentResolver().update(uri, type, null, null);
        String path;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return path;
    }

    private static void idle(boolean until) throws InterruptedException {
        for (int i = 0; i < 300 && !until; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private PuzzleViewActivity collage(int count) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleViewActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(photos.subList(0, count)));
        PuzzleViewActivity activity = Robolectric.buildActivity(PuzzleViewActivity.class, intent).setup().get();
        // Picasso hands its results over in batches, 200 ms apart.
        for (int i = 0; i < 300 && activity.puzzleView.pieces.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(count, activity.puzzleView.pieces.size());
        return activity;
    }

    /** Save: the picture SaveAndShareActivity is given. */
    private static Bitmap saved(PuzzleViewActivity activity) {
        activity.findViewById(R.id.tv_save).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        return BitmapFactory.decodeFile(next.getStringExtra("path"));
    }

    /** The photos seen at the areas' centres. */
    private static Set<Integer> photosIn(PuzzleViewActivity activity, Bitmap picture) {
        Set<Integer> found = new HashSet<>();
        for (int i = 0; i < activity.puzzleLayout.getAreaCount(); i++) {
            RectF area = activity.puzzleLayout.getArea(i).getBounds();
            found.add(plain(picture.getPixel((int) area.centerX(), (int) area.centerY())));
        }
        return found;
    }

    private static int plain(int pixel) {
        return Color.rgb(Color.red(pixel) > 128 ? 255 : 0, Color.green(pixel) > 128 ? 255 : 0, Color.blue(pixel) > 128 ? 255 : 0);
    }

    private static void tool(PuzzleViewActivity activity, int position) {
        ((RecyclerView) activity.bottomToolsLayout).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void tap(ViewGroup panel, String text) {
        for (int i = 0; i < ((ViewGroup) panel.getChildAt(0)).getChildCount(); i++) {
            View v = ((ViewGroup) panel.getChildAt(0)).getChildAt(i);
            if (text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void pickerShowsTheFolderByNameAndOpensTheCollageWithTheChosenPhotos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class)
                .putExtra("KEY_LIMIT_MAX_IMAGE", 9).putExtra("KEY_LIMIT_MIN_IMAGE", 2);
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, intent).setup().get();
        idle(false);
        picker.imageAdapter.getView(0, null, picker.imageGridView).performClick();
        assertEquals("Trip", picker.getSupportActionBar().getTitle());
        assertEquals(3, picker.folders.size());
        picker.findViewById(com.jingle.surprise.R.id.btnDone).performClick();
        assertEquals(null, shadowOf(picker).getNextStartedActivity());
        picker.folderAdapter.getView(0, null, picker.folderGridView).performClick();
        picker.folderAdapter.getView(1, null, picker.folderGridView).performClick();
        picker.findViewById(com.jingle.surprise.R.id.btnDone).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PuzzleViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringArrayListExtra("KEY_DATA_RESULT").size());
    }

    @Test
    public void twoAndThreePhotosInTwoLayoutsSaveAPictureHoldingThem() throws Exception {
        for (int count = 2; count <= 3; count++) {
            Set<Integer> colors = new HashSet<>();
            for (int i = 0; i < count; i++) colors.add(COLORS[i]);
            PuzzleViewActivity activity = collage(count);
            assertEquals(colors, photosIn(activity, saved(activity)));
            activity = collage(count);
            tool(activity, 0);
            assertEquals(View.VISIBLE, activity.layoutPanel.getVisibility());
            tap((ViewGroup) activity.layoutPanel, "1 column");
            tool(activity, 3);
            tap((ViewGroup) activity.backgroundPanel, "Black");
            idle(true);
            assertEquals(1, activity.puzzleLayout.columns);
            assertEquals(count, activity.puzzleView.pieces.size());
            Bitmap picture = saved(activity);
            assertEquals(colors, photosIn(activity, picture));
            // The background the puzzle view draws is saved too: black around the pictures.
            assertEquals(Color.BLACK, plain(picture.getPixel(1, 1)));
        }
    }

    /** A touch on the second piece: its menu, laid out. */
    private static RecyclerView pieceMenu(PuzzleViewActivity activity) throws InterruptedException {
        RectF area = activity.puzzleLayout.getArea(1).getBounds();
        long now = SystemClock.uptimeMillis();
        activity.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY(), 0));
        activity.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, area.centerX(), area.centerY(), 0));
        idle(true);
        assertTrue(activity.toolPanelPopup.isShowing());
        RecyclerView menu = (RecyclerView) activity.toolPanelPopup.getContentView();
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 200);
        return menu;
    }

    /** The menu's Filter: the previews that fill the filter panel, laid out. */
    private static RecyclerView filterPreviews(PuzzleViewActivity activity, RecyclerView menu) throws InterruptedException {
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup filters = (ViewGroup) activity.filterPanel;
        for (int i = 0; i < 300 && filters.getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, filters.getVisibility());
        RecyclerView previews = (RecyclerView) filters.getChildAt(0);
        previews.measure(0, 0);
        previews.layout(0, 0, 2000, 200);
        return previews;
    }

    @Test
    public void aTappedPieceShowsItsMenuWhichTurnsFiltersAndReplacesIt() throws Exception {
        PuzzleViewActivity activity = collage(2);
        RecyclerView menu = pieceMenu(activity);
        assertEquals(6, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(90f, Math.abs(activity.puzzleView.piece.getRotation()), 0.5f);
        // Filter: the previews fill the filter panel; a tapped one is put on the piece.
        RecyclerView previews = filterPreviews(activity, menu);
        Object before = activity.puzzleView.piece;
        previews.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(before != activity.puzzleView.piece);
        menu.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photos.get(2)))));
        assertEquals(Color.BLUE, colorOf(activity.puzzleView.pieces.get(1)));
        assertNotNull(activity.puzzleView.piece);
    }

    @Test
    public void aTurnedPieceStaysTurnedAfterTheDarkFilter() throws Exception {
        PuzzleViewActivity activity = collage(2);
        RecyclerView menu = pieceMenu(activity);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        filterPreviews(activity, menu).findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.iv_close_sub_menu).performClick();
        idle(true);
        assertEquals(90f, Math.abs(activity.puzzleView.pieces.get(1).getRotation()), 0.5f);
        RectF area = activity.puzzleLayout.getArea(1).getBounds();
        assertTrue(Color.green(saved(activity).getPixel((int) area.centerX(), (int) area.centerY())) < 235);
    }

    @Test
    public void aPhotoThatFailsToLoadLeavesTheOthersToFillTheCollage() throws Exception {
        photos.set(1, new File(new File(photos.get(1)).getParent(), "gone.jpg").getPath());
        PuzzleViewActivity activity = collage(3);
        assertEquals(new HashSet<>(Arrays.asList(Color.RED, Color.BLUE)), photosIn(activity, saved(activity)));
    }

    private static int colorOf(app.collage.EditorDialog piece) {
        return plain(((android.graphics.drawable.BitmapDrawable) piece.content).getBitmap().getPixel(5, 5));
    }
}
