package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import app.applock.handlers.MediaLoadTask;
import app.editor.task.PuzzleBitmapCallback;
import app.editor.task.PuzzleCloseListener;
import app.editor.task.PuzzleRunnable;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.PuzzleLayout;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.PuzzleView;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PuzzleToolPanelPopup;

import crop.CropListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The collage screen: the photos chosen in PickImageActivity ("KEY_DATA_RESULT") fill the areas
 * of a grid layout (PuzzleRunnable loads them, PuzzleBitmapCallback places them), a piece is
 * chosen by a tap and moved by a drag, stickers and text go on top (the puzzle view is also the
 * sticker view), "Blur" puts the first photo blurred behind the collage (MediaLoadTask kind 8),
 * a photo picked for menu action 22 replaces the chosen piece, and Save writes the collage as a
 * JPEG and opens it in SaveAndShareActivity.
 */
public class PuzzleViewActivity extends BaseActivity implements CropListener {

    public static PuzzleViewActivity instance;

    public ArrayList<String> imagePaths = new ArrayList<>();
    public PuzzleLayout puzzleLayout;
    public PuzzleView puzzleView;
    public PuzzleView stickerView;
    public final ArrayList<PuzzleBitmapCallback> targets = new ArrayList<>();
    public int imageSize;
    public View layoutPanel;
    public View borderPanel;
    public View ratioPanel;
    public View backgroundPanel;
    public View filterPanel;
    public View stickerPanel;
    public PuzzleToolPanelPopup toolPanelPopup;
    public View subMenuLayout;
    public View bottomToolsLayout;
    public View backgroundView;
    public View loadingView;
    public int backPressCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_view);
        instance = this;
        ArrayList<String> paths = getIntent().getStringArrayListExtra("KEY_DATA_RESULT");
        if (paths != null) {
            imagePaths = paths;
        }
        imageSize = getResources().getDisplayMetrics().widthPixels;

        puzzleView = findViewById(R.id.puzzle_view);
        stickerView = puzzleView;
        backgroundView = findViewById(R.id.puzzle_background);
        loadingView = findViewById(R.id.puzzle_loading);
        layoutPanel = findViewById(R.id.layout_panel);
        borderPanel = findViewById(R.id.border_panel);
        ratioPanel = findViewById(R.id.ratio_panel);
        backgroundPanel = findViewById(R.id.background_panel);
        filterPanel = findViewById(R.id.filter_panel);
        stickerPanel = findViewById(R.id.sticker_panel);
        subMenuLayout = findViewById(R.id.sub_menu_layout);
        bottomToolsLayout = findViewById(R.id.bottom_tools_layout);
        toolPanelPopup = new PuzzleToolPanelPopup(this, puzzleView, R.layout.puzzle_tool_panel);

        puzzleLayout = new PuzzleLayout(Math.max(1, Math.min(imagePaths.size(), 9)));
        puzzleView.setPuzzleLayout(puzzleLayout);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_save).setOnClickListener(v -> saveCollage());
        findViewById(R.id.tv_border).setOnClickListener(v -> toggleBorder());
        findViewById(R.id.tv_blur).setOnClickListener(v -> blurBackground());
        findViewById(R.id.iv_close_sub_menu).setOnClickListener(new PuzzleCloseListener(this));

        // Loads the photos once the view has its size, and slides the panels out of sight.
        puzzleView.post(new PuzzleRunnable(this, 3));
        puzzleView.post(new PuzzleRunnable(this, 0));
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    public void slideDown(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, view.getHeight());
        animation.setDuration(200);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    private void toggleBorder() {
        puzzleLayout.padding = puzzleLayout.padding > 0 ? 0 : 8 * getResources().getDisplayMetrics().density;
        puzzleView.setPuzzleLayout(puzzleLayout);
        targets.clear();
        new PuzzleRunnable(this, 3).run();
    }

    /**
     * The first photo, blurred, becomes the background (MediaLoadTask kind 8).
     */
    private void blurBackground() {
        if (imagePaths.isEmpty()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(0), options);
        if (bitmap == null) {
            return;
        }
        ImageView holder = new ImageView(this);
        holder.setImageBitmap(bitmap);
        new MediaLoadTask(this, holder).execute();
    }

    private void saveCollage() {
        Bitmap bitmap = puzzleView.createBitmap();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name) + "/Collage");
        dir.mkdirs();
        File file = new File(dir, "collage_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.puzzle_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        openResult(file.getAbsolutePath());
    }

    /**
     * The saved collage at path is shown in SaveAndShareActivity.
     */
    public void openResult(String path) {
        Intent intent = new Intent(this, SaveAndShareActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
        finish();
    }

    /**
     * The photo picked for menu action 22 (request 233, extra "SELECTED_PHOTOS") replaces the
     * chosen piece's picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 233 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> picked = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (picked == null || picked.isEmpty()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(picked.get(0), options);
        if (bitmap != null) {
            puzzleView.replaceHandlingPiece(bitmap);
        }
    }

    /** The crop tool's result (CropDialog) replaces the chosen piece's picture. */
    @Override
    public void onCropped(Bitmap bitmap) {
        if (bitmap != null) {
            puzzleView.replaceHandlingPiece(bitmap);
        }
    }

    @Override
    public void onBackPressed() {
        if (subMenuLayout.getVisibility() == View.VISIBLE) {
            subMenuLayout.setVisibility(View.GONE);
            slideUp(bottomToolsLayout);
            return;
        }
        backPressCount = 0;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        if (toolPanelPopup.isShowing()) {
            toolPanelPopup.dismiss();
        }
        super.onDestroy();
    }
}
