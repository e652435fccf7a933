package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.applock.handlers.MediaLoadTask;
import app.editor.task.EditPagerAdapter;
import app.editor.task.ImageProcessTask;
import app.editor.task.PuzzleBitmapCallback;
import app.editor.task.PuzzleCloseListener;
import app.editor.task.PuzzleRunnable;
import app.puzzle.menu.AlbumListAdapter;
import app.puzzle.menu.PuzzleMenuItem;
import app.puzzle.menu.ToolItem;
import app.puzzle.menu.ToolSelectionListener;
import app.viewpager.tabs.BitmapCallback;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.PuzzleLayout;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.PuzzleView;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PuzzleToolPanelPopup;

import crop.CropListener;
import sticker.ImageSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The collage screen: the photos chosen in PickImageActivity ("KEY_DATA_RESULT") fill the areas
 * of a grid layout (PuzzleRunnable loads them, PuzzleBitmapCallback places them), a piece is
 * chosen by a tap, which shows its menu (PuzzleRunnable 2: filter, crop, rotate, mirror, replace),
 * and moved by a drag; stickers go on top (the puzzle view is also the sticker view). The tool
 * list (select) opens a panel: layouts of the photos' count, border width, ratio, background
 * (colours, or the first photo blurred: MediaLoadTask kind 8), the chosen piece's filters and
 * stickers. A photo picked for menu action 22 replaces the chosen piece, and Save writes the
 * collage as a JPEG and opens it in SaveAndShareActivity.
 */
public class PuzzleViewActivity extends BaseActivity implements CropListener, ToolSelectionListener, BitmapCallback {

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
        backgroundView = puzzleView;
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
        findViewById(R.id.iv_close_sub_menu).setOnClickListener(new PuzzleCloseListener(this));
        puzzleView.setOnClickListener(v -> {
            if (puzzleView.piece != null) {
                puzzleView.post(new PuzzleRunnable(this, 2));
            } else {
                toolPanelPopup.dismiss();
            }
        });
        ArrayList<PuzzleMenuItem> pieceMenu = new ArrayList<>();
        int[] pieceActions = {5, 7, 20, 21, 22, 23};
        String[] pieceNames = getResources().getStringArray(R.array.puzzle_piece_actions);
        for (int i = 0; i < pieceActions.length; i++) {
            pieceMenu.add(new PuzzleMenuItem(R.drawable.images_bg, pieceNames[i], pieceActions[i]));
        }
        RecyclerView pieceList = (RecyclerView) toolPanelPopup.getContentView();
        pieceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pieceList.setAdapter(new AlbumListAdapter(this, AlbumListAdapter.KIND_PIECE_MENU, pieceMenu));
        ArrayList<ToolItem> tools = new ArrayList<>();
        String[] toolNames = getResources().getStringArray(R.array.puzzle_tools);
        for (int i = 0; i < toolNames.length; i++) {
            tools.add(new ToolItem(R.drawable.images_bg, toolNames[i], i));
        }
        RecyclerView toolList = (RecyclerView) bottomToolsLayout;
        toolList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolList.setAdapter(new AlbumListAdapter(this, AlbumListAdapter.KIND_TOOLS, tools));
        fillPanels();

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

    /**
     * A tool of the list: its panel (0 layout, 1 border, 2 ratio, 3 background, 5 stickers) slides
     * up in the sub menu; 4 renders the chosen piece's filters into the filter panel.
     */
    @Override
    public void select(int toolId) {
        if (toolId == 4) {
            new ImageProcessTask(this, 2).execute();
            return;
        }
        showPanel(new View[]{layoutPanel, borderPanel, ratioPanel, backgroundPanel, filterPanel, stickerPanel}[toolId]);
    }

    /** The sub menu shows panel alone, in place of the tool list. */
    public void showPanel(View panel) {
        for (View p : new View[]{layoutPanel, borderPanel, ratioPanel, backgroundPanel, filterPanel, stickerPanel}) {
            p.setVisibility(View.GONE);
        }
        bottomToolsLayout.setVisibility(View.GONE);
        subMenuLayout.setVisibility(View.VISIBLE);
        slideUp(panel);
    }

    private void fillPanels() {
        int count = puzzleLayout.getAreaCount();
        LinearLayout layouts = row(layoutPanel);
        for (int columns = 1; columns <= Math.min(count, 4); columns++) {
            int c = columns;
            button(layouts, getResources().getQuantityString(R.plurals.puzzle_columns, c, c), Color.TRANSPARENT, v -> {
                float padding = puzzleLayout.padding;
                puzzleLayout = new PuzzleLayout(count, c);
                puzzleLayout.padding = padding;
                puzzleView.setPuzzleLayout(puzzleLayout);
            });
        }
        SeekBar border = new SeekBar(this);
        border.setMax(24);
        border.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                puzzleLayout.padding = progress * getResources().getDisplayMetrics().density;
                puzzleView.setPuzzleLayout(puzzleLayout);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((ViewGroup) borderPanel).addView(border, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout ratios = row(ratioPanel);
        int[][] sides = {{1, 1}, {4, 5}, {3, 4}, {16, 9}};
        for (int[] side : sides) {
            button(ratios, side[0] + ":" + side[1], Color.TRANSPARENT, v -> setRatio(side[0], side[1]));
        }
        LinearLayout backgrounds = row(backgroundPanel);
        button(backgrounds, getString(R.string.puzzle_blur), Color.TRANSPARENT, v -> blurBackground());
        String[] colors = getResources().getStringArray(R.array.puzzle_background_colors);
        for (int i = 0; i < colors.length; i += 2) {
            int color = Color.parseColor(colors[i + 1]);
            button(backgrounds, colors[i], color, v -> puzzleView.setBackgroundColor(color));
        }
        ViewPager stickers = new ViewPager(this);
        stickers.setId(View.generateViewId());
        stickers.setAdapter(new EditPagerAdapter(this, 1));
        ((ViewGroup) stickerPanel).addView(stickers);
    }

    private LinearLayout row(View panel) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ((ViewGroup) panel).addView(row);
        return row;
    }

    private void button(LinearLayout row, String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setPadding(24, 24, 24, 24);
        button.setBackgroundColor(color);
        button.setTextColor(color == Color.BLACK || color == Color.BLUE ? Color.WHITE : Color.BLACK);
        button.setOnClickListener(listener);
        row.addView(button);
    }

    /** The collage takes the largest width:height rectangle that fits its frame. */
    private void setRatio(int width, int height) {
        View frame = (View) puzzleView.getParent();
        float scale = Math.min((float) frame.getWidth() / width, (float) frame.getHeight() / height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * scale), (int) (height * scale), Gravity.CENTER);
        puzzleView.setLayoutParams(params);
    }

    /** A sticker tapped in the sticker panel goes on the collage. */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            puzzleView.addSticker(new ImageSticker(this, 0, new BitmapDrawable(getResources(), bitmap)));
        }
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
