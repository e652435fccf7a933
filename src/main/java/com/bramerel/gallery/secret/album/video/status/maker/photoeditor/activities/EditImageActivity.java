package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;
import com.bramerel.gallery.secret.album.video.status.maker.utils.EditorPopup;

import java.io.File;
import java.util.ArrayList;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import adapters.EffectAdapter;
import adapters.FilterItem;
import adapters.ImageClickListener;
import app.adapter.StickerSelection;
import app.analytics.ServiceLocator;
import app.brush.EditorTools;
import app.photo.task.EditorBuilder;
import adapters.MagicBrushAdapter;
import app.brush.MagicBrushView;
import app.editor.ui.EditorDialog;
import app.textstyle.EditorSession;
import sticker.Sticker;

/**
 * The photo editor. It opens the photo named by the "path" extra, scaled so that its longer side
 * is at most 1280 px and turned upright by its EXIF orientation, on the editor canvas
 * (PhotoEditorView). Stickers and text are placed on that canvas; the bar under it sets the
 * opacity of the selected sticker. Save flattens the canvas into a JPEG under Pictures and
 * finishes; back leaves the editor.
 */
public class EditImageActivity extends BaseActivity implements EditorDialog, ImageClickListener {
    /** The seek bars' start value. */
    public static final int DEFAULT_VALUE = 100;
    /** The tool being used: 0 none, 1 after an edit was applied. */
    public static int editMode;

    public PhotoEditorView photoEditorView;
    /** The same canvas, as the sticker callbacks name it. */
    public PhotoEditorView stickerView;
    public SeekBar seekBar;
    public EditorSession textEditorDialog;
    public EditorPopup popup;
    public ConstraintLayout rootLayout;
    public View loadingView;
    public TextView saveButton;
    public ImageView backButton;
    public int currentMode;
    public int saveState;
    public int exitFlag;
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
        rootLayout = findViewById(R.id.rootView);
        photoEditorView = (PhotoEditorView) findViewById(R.id.photoEditorView);
        stickerView = photoEditorView;
        seekBar = (SeekBar) findViewById(R.id.seekbarStickerAlpha);
        loadingView = findViewById(R.id.loadingView);
        saveButton = (TextView) findViewById(R.id.imgSave);
        backButton = (ImageView) findViewById(R.id.imgClose);
        topToolsLayout = findViewById(R.id.topBar);
        mainToolsLayout = findViewById(R.id.mainToolsLayout);
        bottomToolsLayout = findViewById(R.id.bottomToolsLayout);
        bottomToolbar = findViewById(R.id.bottomToolbar);
        editModeLayout = findViewById(R.id.editModeLayout);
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
        seekBar.setVisibility(View.GONE);
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                Sticker sticker = photoEditorView.getCurrentSticker();
                if (sticker != null && fromUser) {
                    sticker.setAlpha(progress);
                    photoEditorView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // The hint popup over the canvas; it is shown once the canvas is attached (TaskRunnable 24).
        TextView hint = new TextView(this);
        hint.setText(R.string.editor_hint);
        popup = new EditorPopup(hint, photoEditorView);
        saveButton.setOnClickListener(v -> saveImage());
        backButton.setOnClickListener(v -> onBackPressed());
        imagePath = getIntent().getStringExtra("path");
        Bitmap bitmap = imagePath == null ? null : decodeBitmap(imagePath);
        if (bitmap == null) {
            Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        photoEditorView.setImageSource(bitmap);
        onImageLoaded();
    }

    /** Decodes the photo with its longer side at most 1280 px, upright by its EXIF orientation. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1280) {
            float scale = 1280f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            // no EXIF: the photo is taken as it is
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /** A filter or effect thumbnail was tapped: the canvas previews that filter. */
    @Override
    public void onImageClick(int position, FilterItem item) {
        photoEditorView.setFilterEffect(item.config);
    }

    public void onImageLoaded() {
        currentMode = 0;
        saveState = 0;
    }

    /** After an edit replaced the photo: the edit is kept and must be saved. */
    public void onBitmapChanged() {
        saveState = 1;
        editMode = 1;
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

    /** Back to the main tools: every tool panel goes, the main bars come back. */
    public void updateControls() {
        isEditMode = false;
        for (View panel : new View[]{brushPanel, filterLayout, effectLayout, adjustPanel, stickerPanel,
                textPanel, editModeLayout}) {
            panel.setVisibility(View.GONE);
        }
        mainToolsLayout.setVisibility(View.VISIBLE);
        bottomToolsLayout.setVisibility(View.VISIBLE);
        refreshToolViews();
    }

    /** The top bar shows while no tool is open. */
    public void updateToolbar() {
        topToolsLayout.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
    }

    /** The done button of the main bar saves the photo. */
    public void onDoneClicked() {
        saveImage();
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

    /** Flattens the canvas (photo and stickers) into a bitmap the size of the view. */
    public Bitmap flatten() {
        photoEditorView.setHandlingSticker(null);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(photoEditorView.getWidth(), 1),
                Math.max(photoEditorView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        photoEditorView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void saveImage() {
        setLoading(true);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        dir.mkdirs();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            flatten().compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            setLoading(false);
            Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        setLoading(false);
        onImageSaved(file.getAbsolutePath());
    }

    /** The saved file goes back to the caller as the result's "path". */
    public void onImageSaved(String path) {
        saveState = 0;
        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(RESULT_OK, data);
        Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (textEditorDialog != null && textEditorDialog.isVisible()) {
            textEditorDialog.dismiss();
            return;
        }
        exitFlag = 0;
        super.onBackPressed();
    }
}
