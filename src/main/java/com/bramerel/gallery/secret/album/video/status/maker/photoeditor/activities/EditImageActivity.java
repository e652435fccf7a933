package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;
import com.bramerel.gallery.secret.album.video.status.maker.utils.EditorPopup;

import java.util.ArrayList;
import java.util.Arrays;

import org.wysaid.nativePort.CGENativeLibrary;

import adapters.BitmapUtils;
import adapters.EffectAdapter;
import adapters.FilterItem;
import adapters.ImageClickListener;
import adapters.MagicBrushAdapter;
import adjust.StickerFrame;
import app.adapter.StickerSelection;
import app.analytics.ServiceLocator;
import app.bridge.DialogActionListener;
import app.bridge.DialogDismissListener;
import app.brush.EditorTools;
import app.brush.MagicBrushView;
import app.deform.EditDeformFragment;
import app.editor.task.EditImageClickListener;
import app.editor.task.EditImageSeekBarListener;
import app.editor.task.EditImageTask;
import app.editor.task.EditImageTask2;
import app.editor.task.EditPagerAdapter;
import app.editor.task.FilterTask;
import app.editor.task.NativeImageLoadCallback;
import app.editor.ui.EditorDialog;
import app.photo.task.EditorBuilder;
import app.photo.task.ObjectHolder;
import app.storage.TaskRunnable;
import app.textstyle.EditorSession;
import app.viewpager.tabs.BitmapCallback;
import crop.CropDialog;
import crop.CropListener;
import sticker.ImageSticker;

/**
 * The photo editor. It opens the photo named by the "path" extra (upright by its EXIF orientation,
 * at most 1920 px on its longer side) on the editor canvas (PhotoEditorView),
 * fitted in its container (EditImageTask). The row of tools at the bottom opens each tool: filter
 * and effect lists (FilterTask 1 and 0), the adjust list, brushes, text, stickers, splash and blur
 * (EditImageTask2), mosaic (FilterTask 7), the square background (FilterTask 6), crop and
 * deform. While a tool is open its panel and Done replace the row and the top bar; Done keeps the
 * tool's work in the photo (onDoneClicked), back drops it. Save writes the photo (FilterTask 3)
 * and opens it in SaveAndShareActivity.
 */
public class EditImageActivity extends BaseActivity implements EditorDialog, ImageClickListener,
        BitmapCallback, CropListener {
    /** The seek bars' start value. */
    public static final int DEFAULT_VALUE = 100;
    /** The tool being used: 0 none, 1 after an edit was applied. */
    public static int editMode;
    /** The adjust filters, one rule each; the adjust list (StickerFrame index) sets their values. */
    public static final String ADJUST_CONFIG = "@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 "
            + "@adjust exposure 0 @adjust hue 0 @adjust whitebalance 0 1";
    /** The open tool, which Done keeps: none, a filter on the GL view, brush strokes, stickers. */
    public static final int TOOL_NONE = 0;
    public static final int TOOL_FILTER = 1;
    public static final int TOOL_BRUSH = 2;
    public static final int TOOL_STICKER = 3;

    public PhotoEditorView photoEditorView;
    /** The same canvas, as the sticker callbacks name it. */
    public PhotoEditorView stickerView;
    public SeekBar seekBar;
    public EditorSession textEditorDialog;
    public EditorPopup popup;
    public ConstraintLayout rootLayout;
    public View loadingView;
    public View topBar;
    public int currentMode;
    public int saveState;
    public int exitFlag;
    public int openTool;
    public String imagePath;
    /** True while a tool's own bar (edit mode) replaces the main tools. */
    public boolean isEditMode;
    public final ArrayList<Bitmap> filterThumbnails = new ArrayList<>();
    public final ArrayList<Bitmap> effectThumbnails = new ArrayList<>();
    // The tool bars and panels: the main tools, then one panel per tool.
    public View topToolsLayout;
    public View mainToolsLayout;
    public View bottomToolsLayout;
    public View bottomToolbar;
    public View editModeLayout;
    public View editorContainer;
    public View slidePanelLayout;
    public View filterLayout;
    public View filterSeekBarLayout;
    public SeekBar filterSeekBar;
    public RecyclerView filterRecyclerView;
    public View effectLayout;
    public View effectSeekBarLayout;
    public SeekBar effectSeekBar;
    public RecyclerView effectRecyclerView;
    public View brushPanel;
    public View filterPanel;
    public View adjustPanel;
    public View stickerPanel;
    public View textPanel;
    public View overlayPanel;
    public View magicBrushLayout;
    public View brushSeekBarLayout;
    public View brushActionsLayout;
    public MagicBrushView brushView;
    public SeekBar brushSizeSeekBar;
    public SeekBar eraserSizeSeekBar;
    public RecyclerView brushRecyclerView;
    public RecyclerView magicBrushRecyclerView;
    public TextView brushTextView;
    public TextView paintTextView;
    public TextView magicBrushTextView;
    public ImageView eraserImageView;
    /** The brush tools over the canvas (EditorTools, brush role); photoEditor names the same object. */
    public EditorTools editorTools;
    public EditorTools photoEditor;
    /** The adjust list: its items are the adjust filters (StickerFrame), selectedIndex the chosen one. */
    public StickerSelection stickerSelection;
    public final ServiceLocator adManager = new ServiceLocator();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_image);
        // The filter library reads the images its rules name from the app's assets.
        CGENativeLibrary.setLoadImageCallback(new NativeImageLoadCallback(this), null);
        rootLayout = findViewById(R.id.rootView);
        photoEditorView = (PhotoEditorView) findViewById(R.id.photoEditorView);
        stickerView = photoEditorView;
        photoEditorView.setOnStickerListener(new ObjectHolder(this, 29));
        seekBar = (SeekBar) findViewById(R.id.seekbarStickerAlpha);
        loadingView = findViewById(R.id.loadingView);
        topBar = findViewById(R.id.topBar);
        editModeLayout = findViewById(R.id.editModeLayout);
        topToolsLayout = editModeLayout;
        mainToolsLayout = findViewById(R.id.mainToolsLayout);
        bottomToolsLayout = findViewById(R.id.bottomToolsLayout);
        bottomToolbar = findViewById(R.id.bottomToolbar);
        editorContainer = findViewById(R.id.editorContainer);
        slidePanelLayout = findViewById(R.id.slidePanelLayout);
        filterLayout = findViewById(R.id.filterLayout);
        filterSeekBarLayout = findViewById(R.id.filterSeekBarLayout);
        filterSeekBar = (SeekBar) findViewById(R.id.filterSeekBar);
        filterRecyclerView = (RecyclerView) findViewById(R.id.filterRecyclerView);
        effectLayout = findViewById(R.id.effectLayout);
        effectSeekBarLayout = findViewById(R.id.effectSeekBarLayout);
        effectSeekBar = (SeekBar) findViewById(R.id.effectSeekBar);
        effectRecyclerView = (RecyclerView) findViewById(R.id.effectRecyclerView);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brushPanel = findViewById(R.id.brushPanel);
        filterPanel = filterLayout;
        adjustPanel = findViewById(R.id.adjustPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        textPanel = findViewById(R.id.textPanel);
        overlayPanel = effectLayout;
        magicBrushLayout = findViewById(R.id.magicBrushLayout);
        brushSeekBarLayout = findViewById(R.id.brushSeekBarLayout);
        brushActionsLayout = findViewById(R.id.brushActionsLayout);
        // The brush canvas lies over the photo, inside the editor canvas; it shows while a brush
        // tool is on.
        brushView = new MagicBrushView(this);
        brushView.setVisibility(View.GONE);
        photoEditorView.addView(brushView);
        brushRecyclerView = (RecyclerView) findViewById(R.id.brushRecyclerView);
        magicBrushRecyclerView = (RecyclerView) findViewById(R.id.magicBrushRecyclerView);
        EditorBuilder builder = new EditorBuilder(this, photoEditorView);
        builder.brushView = brushView;
        builder.filterView = photoEditorView.getGLSurfaceView();
        editorTools = new EditorTools(builder);
        photoEditor = editorTools;
        brushRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brushRecyclerView.setAdapter(new EffectAdapter(brushView));
        magicBrushRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        magicBrushRecyclerView.setAdapter(new MagicBrushAdapter(this, brushView));
        brushSizeSeekBar = (SeekBar) findViewById(R.id.brushSizeSeekBar);
        eraserSizeSeekBar = (SeekBar) findViewById(R.id.eraserSizeSeekBar);
        brushTextView = (TextView) findViewById(R.id.brushTextView);
        paintTextView = (TextView) findViewById(R.id.paintTextView);
        magicBrushTextView = (TextView) findViewById(R.id.magicBrushTextView);
        eraserImageView = (ImageView) findViewById(R.id.eraserImageView);
        brushTextView.setOnClickListener(new EditImageClickListener(this, 2));
        paintTextView.setOnClickListener(new EditImageClickListener(this, 2));
        magicBrushTextView.setOnClickListener(new EditImageClickListener(this, 1));
        eraserImageView.setOnClickListener(new EditImageClickListener(this, 7));
        // The bars: filter and effect strength, eraser and brush size, sticker opacity, adjust.
        filterSeekBar.setOnSeekBarChangeListener(new EditImageSeekBarListener(this, 0));
        effectSeekBar.setOnSeekBarChangeListener(new EditImageSeekBarListener(this, 5));
        eraserSizeSeekBar.setOnSeekBarChangeListener(new EditImageSeekBarListener(this, 1));
        brushSizeSeekBar.setOnSeekBarChangeListener(new EditImageSeekBarListener(this, 2));
        seekBar.setVisibility(View.GONE);
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(new EditImageSeekBarListener(this, 3));
        ((SeekBar) findViewById(R.id.adjustSeekBar)).setOnSeekBarChangeListener(new EditImageSeekBarListener(this, 4));
        stickerSelection = new StickerSelection(this, Arrays.asList(
                new StickerFrame("Brightness", 0, -0.5f, 0.0f, 0.5f),
                new StickerFrame("Contrast", 1, 0.5f, 1.0f, 1.5f),
                new StickerFrame("Saturation", 2, 0.0f, 1.0f, 2.0f),
                new StickerFrame("Exposure", 3, -1.0f, 0.0f, 1.0f),
                new StickerFrame("Hue", 4, -90.0f, 0.0f, 90.0f),
                new StickerFrame("Warmth", 5, -1.0f, 0.0f, 1.0f)));
        RecyclerView adjustList = (RecyclerView) findViewById(R.id.adjustRecyclerView);
        adjustList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adjustList.setAdapter(stickerSelection);
        ((ViewPager) findViewById(R.id.stickerViewPager)).setAdapter(new EditPagerAdapter(this, 0));
        findViewById(R.id.imgDone).setOnClickListener(new EditImageClickListener(this, 0));
        findViewById(R.id.imgSave).setOnClickListener(new EditImageClickListener(this, 5));
        findViewById(R.id.imgClose).setOnClickListener(new EditImageClickListener(this, 6));
        addTools();
        // The hint popup over the canvas, shown once the canvas is attached (TaskRunnable 24).
        TextView hint = new TextView(this);
        hint.setText(R.string.editor_hint);
        hint.setBackgroundColor(0xCC000000);
        hint.setTextColor(0xFFFFFFFF);
        popup = new EditorPopup(hint, photoEditorView);
        hint.setOnClickListener(v -> popup.dismiss());
        photoEditorView.post(new TaskRunnable(this, 24));
        imagePath = getIntent().getStringExtra("path");
        if (imagePath == null) {
            Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // FilterTask mode 2 loads through MediaStore.Images.Media.getBitmap, which the host
        // (Robolectric) answers with a blank 100x100 picture: the photo is decoded here instead.
        photoEditorView.setImageSource(BitmapUtils.decodeBitmap(this, imagePath));
        onImageLoaded();
    }

    /** The row of tools, each a button with its word. */
    private void addTools() {
        LinearLayout row = findViewById(R.id.toolsRow);
        String[] names = {"Filter", "Effect", "Adjust", "Brush", "Text", "Sticker", "Splash", "Blur", "Mosaic",
                "Square", "Crop", "Deform"};
        for (int i = 0; i < names.length; i++) {
            TextView tool = new TextView(this);
            tool.setText(names[i]);
            tool.setTextColor(0xFFFFFFFF);
            tool.setGravity(android.view.Gravity.CENTER);
            tool.setPadding(28, 0, 28, 0);
            int index = i;
            tool.setOnClickListener(v -> openTool(index));
            row.addView(tool, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** Opens the tool at index of the row. */
    public void openTool(int index) {
        if (photoEditorView.getCurrentBitmap() == null) {
            return;
        }
        switch (index) {
            case 0:
                new FilterTask(this, 1).execute();
                showToolBar(TOOL_FILTER, null);
                return;
            case 1:
                new FilterTask(this, 0).execute();
                showToolBar(TOOL_FILTER, null);
                return;
            case 2:
                photoEditorView.setFilterEffect(ADJUST_CONFIG);
                showToolBar(TOOL_FILTER, adjustPanel);
                return;
            case 3:
                showToolBar(TOOL_BRUSH, brushPanel);
                new EditImageClickListener(this, 2).onClick(brushTextView);
                return;
            case 4:
                showToolBar(TOOL_STICKER, null);
                new EditImageClickListener(this, 4).onClick(null);
                return;
            case 5:
                showToolBar(TOOL_STICKER, null);
                new EditImageClickListener(this, 3).onClick(null);
                return;
            case 6:
            case 7:
                new EditImageTask2(this, index == 6).execute();
                return;
            case 8:
                new FilterTask(this, 7).execute();
                return;
            case 9:
                new FilterTask(this, 6).execute();
                return;
            case 10: {
                CropDialog crop = new CropDialog();
                crop.bitmap = photoEditorView.getCurrentBitmap();
                crop.activity = this;
                crop.show(getSupportFragmentManager(), "CropDialogFragment");
                return;
            }
            default: {
                EditDeformFragment deform = new EditDeformFragment();
                deform.sourceBitmap = photoEditorView.getCurrentBitmap();
                deform.editActivity = this;
                deform.show(getSupportFragmentManager(), "EditDeformFragment");
            }
        }
    }

    /** A tool's panel and Done replace the row of tools and the top bar. */
    private void showToolBar(int tool, View panel) {
        openTool = tool;
        isEditMode = true;
        mainToolsLayout.setVisibility(View.GONE);
        slideUp(editModeLayout);
        if (panel != null) {
            slideUp(panel);
        }
        updateToolbar();
    }

    /** A filter or effect thumbnail was tapped: the canvas previews that filter. */
    @Override
    public void onImageClick(int position, FilterItem item) {
        photoEditorView.setFilterEffect(item.config);
    }

    /** A sticker of the sticker pages was tapped: it goes on the canvas. */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            photoEditorView.addSticker(new ImageSticker(this, 0, new BitmapDrawable(getResources(), bitmap)));
            refreshToolViews();
        }
    }

    /** The crop dialog's result replaces the photo. */
    @Override
    public void onCropped(Bitmap bitmap) {
        photoEditorView.setImageSource(bitmap);
        onBitmapChanged();
    }

    /** The photo (again) on the canvas: the canvas takes the photo's shape in its container. */
    public void onImageLoaded() {
        setLoading(false);
        if (photoEditorView.getCurrentBitmap() == null) {
            Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentMode = 0;
        editorContainer.post(new EditImageTask(this, 3));
    }

    /** After an edit replaced the photo: the edit is kept and must be saved. */
    public void onBitmapChanged() {
        saveState = 1;
        editMode = 1;
        editorContainer.post(new EditImageTask(this, 3));
    }

    /** After a tool dialog (splash, blur) put its result on the canvas. */
    public void onEditApplied() {
        onBitmapChanged();
    }

    public void onImageChanged() {
        onBitmapChanged();
    }

    /** Shows a panel from below. */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(200).start();
    }

    /** Hides a panel downwards. */
    public void slideDown(View view) {
        view.animate().translationY(view.getHeight()).setDuration(200)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /** Back to the main tools: every tool panel goes, the row of tools comes back. */
    public void updateControls() {
        isEditMode = false;
        openTool = TOOL_NONE;
        for (View panel : new View[]{brushPanel, filterLayout, effectLayout, adjustPanel, stickerPanel,
                textPanel, editModeLayout, slidePanelLayout}) {
            panel.setVisibility(View.GONE);
        }
        mainToolsLayout.setVisibility(View.VISIBLE);
        mainToolsLayout.setTranslationY(0);
        bottomToolsLayout.setVisibility(View.VISIBLE);
        refreshToolViews();
    }

    /** The top bar (close, save) shows while no tool is open. */
    public void updateToolbar() {
        topBar.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
    }

    /** Done: the open tool's work is kept in the photo, and the row of tools comes back. */
    public void onDoneClicked() {
        int tool = openTool;
        updateControls();
        if (tool == TOOL_FILTER && !photoEditorView.filterEffect.isEmpty()) {
            new FilterTask(this, 4).execute();
            onBitmapChanged();
        } else if (tool == TOOL_BRUSH) {
            new EditImageTask(this, 0).run();
            brushView.setVisibility(View.GONE);
            onBitmapChanged();
        } else if (tool == TOOL_STICKER && !photoEditorView.getStickers().isEmpty()) {
            photoEditorView.setHandlingSticker(null);
            new FilterTask(this, 5).execute();
            return;
        }
        updateToolbar();
    }

    /** Back with a tool open: its work is dropped. */
    public void cancelTool() {
        photoEditorView.setFilterEffect("");
        editorTools.clearCanvas();
        editorTools.setBrushDrawingMode(false);
        brushView.setVisibility(View.GONE);
        updateControls();
        updateToolbar();
    }

    /** Shows the bars that belong to the current state: the opacity bar only with a sticker. */
    public void refreshToolViews() {
        seekBar.setVisibility(photoEditorView.getCurrentSticker() == null ? View.GONE : View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    /** The saved photo (FilterTask 3, after the ad for non-premium users) opens to be shared. */
    public void onImageSaved(String path) {
        saveState = 0;
        Intent intent = new Intent(this, SaveAndShareActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (textEditorDialog != null && textEditorDialog.isVisible()) {
            textEditorDialog.dismiss();
        } else if (isEditMode) {
            cancelTool();
        } else if (saveState == 1) {
            // Unsaved edits: the exit is confirmed first (DialogActionListener 6 leaves).
            new AlertDialog.Builder(this).setMessage("Exit without saving?")
                    .setPositiveButton("Exit", new DialogActionListener(this, 6))
                    .setNegativeButton("Cancel", new DialogDismissListener(4)).show();
        } else {
            exitFlag = 0;
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        CGENativeLibrary.setLoadImageCallback(null, null);
        super.onDestroy();
    }
}
