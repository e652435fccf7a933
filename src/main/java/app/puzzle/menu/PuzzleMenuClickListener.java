/*
 * Acts on a tap in the puzzle editor's menu. The tapped PuzzleMenuItem's type is mapped through
 * IntArrayFactory.ordinal, and the result picks the action on PuzzleViewActivity. Code 6 crops the
 * handled piece in CropDialog, 19 rotates the selected piece 90 degrees and corrects its scale and
 * position, 20 and 21 mirror it, 22 opens a one-photo picker after a storage check, and 4 runs
 * ImageProcessTask. Other codes do nothing.
 */
package app.puzzle.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import app.collage.EditorDialog;
import app.collage.TabClickListener;
import app.config.Permissions;
import crop.CropDialog;
import app.editor.task.ImageProcessTask;
import enums.IntArrayFactory;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.PhotoPickerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.Arrays;

public final class PuzzleMenuClickListener implements View.OnClickListener {
    public final PuzzleMenuViewHolder holder;

    public PuzzleMenuClickListener(PuzzleMenuViewHolder puzzleMenuViewHolder) {
        this.holder = puzzleMenuViewHolder;
    }

    @Override
    public void onClick(View v) {
        PuzzleMenuViewHolder puzzleMenuViewHolder = this.holder;
        int i = ((PuzzleMenuItem) ((ArrayList) puzzleMenuViewHolder.adapter.items).get(puzzleMenuViewHolder.getLayoutPosition())).type;
        PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) puzzleMenuViewHolder.adapter.activity;
        puzzleViewActivity.getClass();
        // The cases compare this mapped code, not the raw item type.
        int c = IntArrayFactory.ordinal(i);
        if (c != 4) {
            if (c == 6) {
                // The handling piece's content must be a BitmapDrawable, or the cast throws. The
                // dialog receives that bitmap and the activity before it is shown.
                Bitmap bitmap = ((BitmapDrawable) puzzleViewActivity.puzzleView.getHandlingPiece().content).getBitmap();
                CropDialog cropDialog = new CropDialog();
                cropDialog.bitmap = bitmap;
                cropDialog.activity = puzzleViewActivity;
                cropDialog.show(puzzleViewActivity.getSupportFragmentManager(), "CropDialogFragment");
                return;
            }
            switch (c) {
                case 19:
                    PuzzleView puzzleView = puzzleViewActivity.puzzleView;
                    // Rotate and both mirror codes act on puzzleView.piece and do nothing when it
                    // is null.
                    EditorDialog editorDialog = puzzleView.piece;
                    if (editorDialog != null) {
                        float centerX = editorDialog.source.getCenterX();
                        float centerY = editorDialog.source.getCenterY();
                        Matrix matrix = editorDialog.matrix;
                        // The rotation pivots on the source area's center and is post-concatenated
                        // onto the piece's current matrix.
                        matrix.postRotate(90.0f, centerX, centerY);
                        float minScale = TabClickListener.getMinScale(editorDialog);
                        // If rotating leaves the matrix scale below getMinScale, it is scaled back
                        // up about the piece's center. For example, a minimum of 1.5 and a current
                        // scale of 1.2 give a factor of 1.25 on both axes.
                        if (TabClickListener.getMatrixScale(matrix) < minScale) {
                            PointF pointF = new PointF();
                            editorDialog.refreshBounds();
                            // The pivot is taken from rect after refreshBounds, so it reflects the
                            // rotated matrix.
                            PointF pointF2 = editorDialog.center;
                            RectF rectF = editorDialog.rect;
                            pointF2.x = rectF.centerX();
                            pointF2.y = rectF.centerY();
                            pointF.set(pointF2);
                            matrix.postScale(minScale / TabClickListener.getMatrixScale(matrix), minScale / TabClickListener.getMatrixScale(matrix), pointF.x, pointF.y);
                        }
                        float rotation = editorDialog.getRotation();
                        // tempMatrix is a shared static scratch matrix, so it is reset before each
                        // use. Set to the inverse rotation, it brings both the piece's corners and
                        // the area's corners into an unrotated frame, where axis-aligned bounds
                        // can be compared.
                        Matrix matrix2 = TabClickListener.tempMatrix;
                        matrix2.reset();
                        matrix2.setRotate(-rotation);
                        float[] fArr = new float[8];
                        float[] fArr2 = new float[8];
                        float[] fArr3 = editorDialog.srcPoints;
                        float[] fArr4 = editorDialog.dstPoints;
                        // Writes the piece's transformed corners into its own dstPoints array,
                        // overwriting what was there.
                        matrix.mapPoints(fArr4, fArr3);
                        matrix2.mapPoints(fArr, fArr4);
                        RectF bounds = editorDialog.source.getBounds();
                        float f = bounds.left;
                        float f2 = bounds.top;
                        float f3 = bounds.right;
                        float f4 = bounds.bottom;
                        // The area's bounds are expanded to four corners (left-top, right-top,
                        // right-bottom, left-bottom) so they can be rotated the same way as the
                        // piece.
                        matrix2.mapPoints(fArr2, new float[]{f, f2, f3, f2, f3, f4, f, f4});
                        RectF boundsOf = TabClickListener.boundsOf(fArr);
                        RectF boundsOf2 = TabClickListener.boundsOf(fArr2);
                        // After rotating, pull the piece back so it still covers its area.
                        if (!boundsOf.contains(boundsOf2)) {
                            matrix2.reset();
                            matrix2.setRotate(-editorDialog.getRotation());
                            matrix.mapPoints(fArr4, editorDialog.srcPoints);
                            float[] copyOf = Arrays.copyOf(fArr4, fArr4.length);
                            RectF bounds2 = editorDialog.source.getBounds();
                            float f5 = bounds2.left;
                            float f6 = bounds2.top;
                            float f7 = bounds2.right;
                            float f8 = bounds2.bottom;
                            float[] fArr5 = {f5, f6, f7, f6, f7, f8, f5, f8};
                            matrix2.mapPoints(copyOf);
                            matrix2.mapPoints(fArr5);
                            RectF boundsOf3 = TabClickListener.boundsOf(copyOf);
                            RectF boundsOf4 = TabClickListener.boundsOf(fArr5);
                            // These are the gaps between the piece's and the area's unrotated
                            // bounds. A positive left or top gap, or a negative right or bottom
                            // gap, means the area sticks out on that side; other values are
                            // zeroed. For example, piece left 10 against area left 0 keeps 10,
                            // while piece left -5 gives 0.
                            float f9 = boundsOf3.left - boundsOf4.left;
                            float f10 = boundsOf3.top - boundsOf4.top;
                            float f11 = boundsOf3.right - boundsOf4.right;
                            float f12 = boundsOf3.bottom - boundsOf4.bottom;
                            float[] fArr6 = {f9 <= 0.0f ? 0.0f : f9, f10 <= 0.0f ? 0.0f : f10, f11 >= 0.0f ? 0.0f : f11, f12 >= 0.0f ? 0.0f : f12};
                            matrix2.reset();
                            // The gaps are rotated back into screen orientation, treating the
                            // array as two points, (left, top) and (right, bottom). Their negated
                            // sum becomes the shift. With no rotation, a left gap of 10 and a
                            // right gap of 0 move the piece by -10 in x.
                            matrix2.setRotate(editorDialog.getRotation());
                            matrix2.mapPoints(fArr6);
                            editorDialog.translate(-(fArr6[0] + fArr6[2]), -(fArr6[1] + fArr6[3]));
                        }
                        // applyMatrix and invalidate follow every matrix change here so the piece
                        // takes the new matrix and the view redraws.
                        puzzleView.piece.applyMatrix();
                        puzzleView.invalidate();
                        return;
                    }
                    return;
                case 20:
                    PuzzleView puzzleView2 = puzzleViewActivity.puzzleView;
                    EditorDialog editorDialog2 = puzzleView2.piece;
                    if (editorDialog2 != null) {
                        float centerX2 = editorDialog2.source.getCenterX();
                        float centerY2 = editorDialog2.source.getCenterY();
                        // Negating the x scale about the area's center mirrors the piece left to
                        // right, and a second press restores it.
                        editorDialog2.matrix.postScale(-1.0f, 1.0f, centerX2, centerY2);
                        puzzleView2.piece.applyMatrix();
                        puzzleView2.invalidate();
                        return;
                    }
                    return;
                case 21:
                    PuzzleView puzzleView3 = puzzleViewActivity.puzzleView;
                    EditorDialog editorDialog3 = puzzleView3.piece;
                    if (editorDialog3 != null) {
                        float centerX3 = editorDialog3.source.getCenterX();
                        float centerY3 = editorDialog3.source.getCenterY();
                        // Works like code 20 but negates the y scale, mirroring the piece top to
                        // bottom.
                        editorDialog3.matrix.postScale(1.0f, -1.0f, centerX3, centerY3);
                        puzzleView3.piece.applyMatrix();
                        puzzleView3.invalidate();
                        return;
                    }
                    return;
                case 22:
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The picker is asked for one photo, with no preview and no camera.
                    bundle.putInt("MAX_COUNT", 1);
                    bundle.putBoolean("PREVIEW_ENABLED", false);
                    bundle.putBoolean("SHOW_CAMERA", false);
                    bundle.putBoolean("MAIN_ACTIVITY", true);
                    // When permission is missing, it is requested with code 2 and the picker is
                    // not opened on this tap; hasPermission is not re-checked afterwards.
                    int result = androidx.core.content.ContextCompat.checkSelfPermission(puzzleViewActivity, "android.permission.READ_EXTERNAL_STORAGE");
                    boolean hasPermission = result == 0;
                    if (!hasPermission) {
                        androidx.core.app.ActivityCompat.requestPermissions(puzzleViewActivity, Permissions.storage, 2);
                    }
                    if (hasPermission) {
                        intent.setClass(puzzleViewActivity, PhotoPickerActivity.class);
                        intent.putExtras(bundle);
                        // The picked photo comes back to the activity under request code 233.
                        puzzleViewActivity.startActivityForResult(intent, 233);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
        // Reached only for code 4; the task is built with argument 2 and run with no parameters.
        new ImageProcessTask(puzzleViewActivity, 2).execute(new Void[0]);
    }
}
