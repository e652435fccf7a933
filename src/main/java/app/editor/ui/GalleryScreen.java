package app.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;

import java.util.ArrayList;
import java.util.List;

import shapes.SplashShape;

/**
 * The colour-splash (splashMode true: the photo under a grey copy) and blur (false: under a
 * blurred copy) screen of the photo editor. The shape tab cuts the overlay away under a shape, the
 * brush tab erases it by hand with undo and redo; save gives the result to the editor. A one-time
 * hint (per mode) explains the tool.
 */
public class GalleryScreen extends DialogFragment {
    public Bitmap originalBitmap;
    public Bitmap grayscaleBitmap;
    public Bitmap blurredBitmap;
    public EditorDialog editor;
    public boolean splashMode;
    public SplashView splashView;
    public TextView shapeTab;
    public TextView brushTab;
    public View shapeLayout;
    public View brushLayout;
    public SeekBar seekBar;
    public RecyclerView shapeList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        splashView = (SplashView) view.findViewById(R.id.splashView);
        shapeTab = (TextView) view.findViewById(R.id.tabShape);
        brushTab = (TextView) view.findViewById(R.id.tabBrush);
        shapeLayout = view.findViewById(R.id.shapeLayout);
        brushLayout = view.findViewById(R.id.brushLayout);
        seekBar = (SeekBar) view.findViewById(R.id.seekbarBrushSize);
        shapeList = (RecyclerView) view.findViewById(R.id.rvSplashShapes);
        splashView.setImages(originalBitmap, splashMode ? grayscaleBitmap : blurredBitmap);

        List<ShapeItem> items = new ArrayList<>();
        Context context = requireContext();
        items.add(new ShapeItem(new SplashShape(context, ContextCompat.getDrawable(context, R.drawable.splash_shape_circle)), 0));
        items.add(new ShapeItem(new SplashShape(context, ContextCompat.getDrawable(context, R.drawable.splash_shape_square)), 1));
        TabClickListener adapter = new TabClickListener(items, this);
        shapeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        shapeList.setAdapter(adapter);

        shapeTab.setOnClickListener(new SplashModeOffClickListener(this));
        brushTab.setOnClickListener(new SplashModeOnClickListener(this));
        // SeekBarChangeHandler kind 0 is this bar's listener in the first commit; that class also
        // serves the mosaic, insta, deform and video screens and waits on them, so its kind-0
        // steps run here: the size follows the bar, and letting go ends the preview.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                splashView.setBrushBitmapSize(progress + 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                splashView.brushPath = new android.graphics.Path();
                splashView.brushPaint.setStrokeWidth(splashView.brushSize);
                splashView.showBrushPreview = false;
                splashView.invalidate();
            }
        });
        view.findViewById(R.id.imgUndo).setOnClickListener(new UndoClickListener(this));
        view.findViewById(R.id.imgRedo).setOnClickListener(new RedoClickListener(this));
        view.findViewById(R.id.imgClose).setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.imgSave).setOnClickListener(new SaveSplashClickListener(this));

        splashView.post(() -> {
            splashView.setShape(items.get(0).shape);
            splashView.setCurrentSplashMode(0);
        });
        return view;
    }

    /** The one-time hint of this mode; its button clears the preference (PrefDismissListener). */
    public void showIntro() {
        View content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_splash_intro, null);
        ((TextView) content.findViewById(R.id.introText)).setText(
                splashMode ? R.string.splash_intro : R.string.blur_intro);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
        content.findViewById(R.id.introOk).setOnClickListener(new PrefDismissListener(this, dialog));
        dialog.show();
    }
}
