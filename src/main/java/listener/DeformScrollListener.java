package listener;

import android.graphics.Bitmap;

import app.deform.DeformRunnable;
import app.deform.EditDeformFragment;
import app.deform.StickerDeformTask;
import glview.EditGLSurfaceView;
import sticker.ImageSticker;
import sticker.Sticker;

/**
 * The deform tool's strength ruler: the ruler's value becomes the fragment's level, and when a drag
 * ends the deform is redone on the GL thread at that level around the markers. The hip markers
 * (kind 2) bend the sides (StickerDeformTask); the others bloat or shrink (DeformRunnable).
 */
public final class DeformScrollListener implements
        com.bramerel.gallery.secret.album.video.status.maker.photoeditor.filters.DegreeSeekBar.ScrollingListener {
    public final Object fragment;

    public DeformScrollListener(EditDeformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScroll(int delta, int currentDegrees) {
        ((EditDeformFragment) fragment).tabIndex = currentDegrees;
    }

    @Override
    public void onScrollEnd() {
        EditDeformFragment editor = (EditDeformFragment) fragment;
        EditGLSurfaceView glView = editor.glView;
        Bitmap bitmap = editor.sourceBitmap;
        float width = bitmap == null ? glView.getWidth() : bitmap.getWidth();
        float height = bitmap == null ? glView.getHeight() : bitmap.getHeight();
        boolean hip = false;
        for (Sticker sticker : editor.photoEditorView.getStickers()) {
            if (sticker instanceof ImageSticker && ((ImageSticker) sticker).kind == 2) {
                hip = true;
            }
        }
        if (hip) {
            glView.queueEvent(new StickerDeformTask(this, editor.tabIndex, width, height, 0));
        } else {
            glView.queueEvent(new DeformRunnable(this, width, height));
        }
        glView.requestRender();
    }
}
