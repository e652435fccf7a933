/*
 * Turns seek bar movement in the image editor into edits, with the mode given at construction
 * choosing the target. The targets are filter intensity, eraser size, brush size, sticker alpha,
 * or a per-item filter depth pushed to the GL view. onProgressChanged does the work for every
 * mode, onStopTrackingTouch adds a step only for mode 1, and onStartTrackingTouch does nothing.
 */
package app.editor.task;

import android.widget.SeekBar;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;

import java.util.ArrayList;

import adjust.StickerFrame;
import app.adapter.StickerSelection;
import app.brush.EditorTools;
import app.brush.MagicBrushView;
import glview.EditGLSurfaceView;
import progress.ProgressUpdater;
import sticker.Sticker;

public final class EditImageSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;
    public final int mode;

    public EditImageSeekBarListener(EditImageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (this.mode) {
            case 0:
                // Progress is read as a percentage, so 75 gives intensity 0.75. The default branch
                // does the same.
                activity.photoEditorView.setFilterIntensity((float) progress / 100.0f);
                return;

            case 1:
                EditorTools editorTools = activity.editorTools;
                float eraserSize = progress;
                MagicBrushView eraserView = (MagicBrushView) editorTools.getField3();
                if (eraserView != null) {
                    eraserView.setBrushEraserSize(eraserSize);
                }
                return;

            case 2:
                EditorTools brushTools = activity.editorTools;
                // Adding 10 keeps the smallest brush at 10 even when the bar is at 0.
                float brushSize = progress + 10;
                MagicBrushView brushView = (MagicBrushView) brushTools.getField3();
                if (brushView != null) {
                    brushView.setBrushSize(brushSize);
                }
                return;

            case 3:
                Sticker currentSticker = activity.photoEditorView.getCurrentSticker();
                if (currentSticker != null) {
                    currentSticker.setAlpha(progress);
                }
                return;

            case 4:
                StickerSelection selection = activity.stickerSelection;
                // The selected frame is fetched before any null check, so selectedIndex must be a
                // valid position in items.
                StickerFrame stickerFrame = (StickerFrame) ((ArrayList) selection.items).get(selection.selectedIndex);
                EditorTools editorTools2 = activity.editorTools;
                float f = progress;
                float maxProgress = f / seekBar.getMax();
                if (editorTools2 != null) {
                    stickerFrame.progress = maxProgress;
                    float calculatedDepth = stickerFrame.minValue;
                    // Maps the fraction of the bar's max piecewise linearly through minValue,
                    // midValue and maxValue. Both halves meet at mid when the fraction is 0.5.
                    // With min 0, mid 1, max 2 and progress 25 of 100, the result is 0 + 1 × 0.5 =
                    // 0.5; at 75 it is 2 + (1 − 2) × 0.25 × 2 = 1.5.
                    if (maxProgress <= 0.0f) {
                        calculatedDepth = stickerFrame.minValue;
                    } else if (maxProgress >= 1.0f) {
                        calculatedDepth = stickerFrame.maxValue;
                    } else if (maxProgress <= 0.5f) {
                        float adjustedProgress = maxProgress * 2.0f;
                        calculatedDepth = stickerFrame.minValue + ((stickerFrame.midValue - stickerFrame.minValue) * adjustedProgress);
                    } else {
                        calculatedDepth = stickerFrame.maxValue + ((stickerFrame.midValue - stickerFrame.maxValue) * (1.0f - maxProgress) * 2.0f);
                    }
                    int depthHolder = stickerFrame.index;
                    EditGLSurfaceView glSurfaceView = (EditGLSurfaceView) editorTools2.getField4();
                    if (glSurfaceView.imageHandler != null) {
                        glSurfaceView.filterIntensity = calculatedDepth;
                        Object lock = glSurfaceView.intensityLock;
                        // The intensity is always stored. An update is queued to the GL view only
                        // while pendingIntensityUpdates is above zero, and each queued update uses
                        // one of them under intensityLock.
                        synchronized(lock) {
                            if (glSurfaceView.pendingIntensityUpdates <= 0) return;
                            --glSurfaceView.pendingIntensityUpdates;
                        }
                        glSurfaceView.queueEvent(new ProgressUpdater(depthHolder, 0, glSurfaceView));
                    }
                } else {
                    stickerFrame.getClass();
                }
                return;

            default:
                activity.photoEditorView.setFilterIntensity((float) progress / 100.0f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
                return;

            default:
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;

            // Once the drag ends, the eraser is enabled again in the editor tools.
            case 1:
                activity.editorTools.enableEraser();
                return;

            default:
        }
    }
}
