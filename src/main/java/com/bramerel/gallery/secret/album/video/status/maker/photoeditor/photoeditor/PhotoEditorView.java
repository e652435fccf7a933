package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import glview.EditGLSurfaceView;
import sticker.StickerView;

/**
 * The photo editor's canvas: the photo in an ImageView, the GL view that previews a filter over
 * it (shown only while a filter is chosen), and the stickers drawn on top.
 */
public class PhotoEditorView extends StickerView {
    public final ImageView imageView;
    public final EditGLSurfaceView glSurfaceView;
    public Bitmap currentBitmap;
    public String filterEffect = "";
    /** Whether the handled sticker is framed. */
    public boolean showBorder;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        glSurfaceView = new EditGLSurfaceView(context);
        glSurfaceView.setVisibility(GONE);
        addView(glSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The canvas is the photo's rectangle fitted in the room given, so the views over the photo cover it alone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (currentBitmap != null) {
            float scale = Math.min(getMeasuredWidth() / (float) currentBitmap.getWidth(), getMeasuredHeight() / (float) currentBitmap.getHeight());
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.round(currentBitmap.getWidth() * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.round(currentBitmap.getHeight() * scale), MeasureSpec.EXACTLY));
        }
    }

    public EditGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    /** Shows the bitmap and gives it to the GL view, so that filters start from it. */
    public void setImageSource(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        glSurfaceView.setImageBitmap(bitmap);
    }

    /** A filter rule for the GL view; an empty rule hides it and shows the photo as it is. */
    public void setFilterEffect(String config) {
        filterEffect = config == null ? "" : config;
        glSurfaceView.setFilterWithConfig(filterEffect);
        glSurfaceView.setVisibility(filterEffect.isEmpty() ? GONE : VISIBLE);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }
}
