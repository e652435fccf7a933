/*
 * Sends clicks on the deform editor's toolbar, chosen by view id, either to a task queued on the
 * GL thread or to one of four deform modes. Each mode follows the same order. If its first-use
 * flag is still true, it shows a hint dialog whose button clears that flag. It then starts
 * EditImageTask2, sets up the degree seek bar, the tabs and circle drawing, sets tabIndex and
 * replaces the photo view's stickers. DeformRunnable reads the same tabIndex field and deforms
 * around the stickers placed here.
 */
package app.deform;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import glview.EditGLSurfaceView;
import glview.GlEventTask;

import sticker.ImageSticker;

import app.editor.task.EditImageTask2;

import display.DisplayUtils;

import androidx.appcompat.app.AlertDialog;

import app.tasks.DeferredInit;

public final class ToolbarClickListener implements View.OnClickListener {

    public final EditDeformFragment editorDialog;

    public ToolbarClickListener(EditDeformFragment editorDialog) {
        this.editorDialog = editorDialog;
    }

    @Override
    public void onClick(View view) {
        // Any id not listed goes to default and does nothing.
        int id = view.getId();
        EditDeformFragment editor = this.editorDialog;
        switch (id) {
            case 2131363022: {
                EditGLSurfaceView glView = editor.glView;
                // The task is queued only once the GL view has a renderer. Before that, the click
                // has no effect.
                DeferredInit deferredInit = new DeferredInit(this, 2);
                if (glView.renderer != null) {
                    glView.queueEvent(new GlEventTask(glView, deferredInit, 0));
                }
                return;
            }
            case 2131363507: {
                // First use: show the hint dialog once
                if (editor.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_boob", true)) {
                    // The layout is inflated against the container to get layout params, but it is
                    // not attached there. The dialog shows it.
                    View hintView = LayoutInflater.from(editor.getContext()).inflate(2131558507, editor.container, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(editor.getContext());
                    // The dialog can't be cancelled, so the button wired below is the only way to
                    // close it. That button is also the only path that saves first_boob as false.
                    builder.setCancelable(false);
                    builder.setView(hintView);
                    AlertDialog alertDialog = builder.create();
                    hintView.findViewById(2131362086).setOnClickListener(new BoobHintDismissListener(editor, alertDialog));
                    // A ColorDrawable of color 0 makes the dialog window's background transparent,
                    // so only the inflated layout shows.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    alertDialog.show();
                }
                // The hint does not block. The task starts and the mode is set up while the dialog
                // is still open.
                new EditImageTask2(editor).execute(new Void[0]);
                editor.degreeSeekBar.setVisibility(0);
                // Boob and hip use a range of -30 to 30, while face uses -15 to 15.
                editor.degreeSeekBar.setDegreeRange(-30, 30);
                editor.tabOne.setVisibility(8);
                editor.photoEditorView.setDrawCirclePoint(false);
                editor.highlightTab(0);
                editor.toolbarLayout.setVisibility(8);
                editor.tabIndex = 7;
                // Setting the seek bar to 0 makes every mode start at the middle of its range.
                editor.degreeSeekBar.setCurrentDegrees(0);
                // Clearing first removes the stickers of the previous mode. Two ImageStickers that
                // share one drawable are then added, with 0 and 1 as second arguments.
                editor.photoEditorView.getStickers().clear();
                editor.photoEditorView.addSticker(new ImageSticker(editor.getContext(), 0, ContextCompat.getDrawable(editor.getContext(), 2131230973)));
                editor.photoEditorView.addSticker(new ImageSticker(editor.getContext(), 1, ContextCompat.getDrawable(editor.getContext(), 2131230973)));
                return;
            }
            case 2131363508: {
                if (editor.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_face", true)) {
                    View hintView = LayoutInflater.from(editor.getContext()).inflate(2131558511, editor.container, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(editor.getContext());
                    builder.setCancelable(false);
                    builder.setView(hintView);
                    AlertDialog alertDialog = builder.create();
                    hintView.findViewById(2131362086).setOnClickListener(new FaceHintDismissListener(editor, alertDialog));
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    alertDialog.show();
                }
                new EditImageTask2(editor).execute(new Void[0]);
                editor.degreeSeekBar.setVisibility(0);
                editor.degreeSeekBar.setDegreeRange(-15, 15);
                editor.tabOne.setVisibility(8);
                editor.photoEditorView.setDrawCirclePoint(false);
                editor.highlightTab(3);
                editor.tabIndex = 4;
                editor.toolbarLayout.setVisibility(8);
                editor.degreeSeekBar.setCurrentDegrees(0);
                editor.photoEditorView.getStickers().clear();
                // Face mode places one sticker, with 4 as its second argument.
                editor.photoEditorView.addSticker(new ImageSticker(editor.getContext(), 4, ContextCompat.getDrawable(editor.getContext(), 2131230971)));
                return;
            }
            case 2131363510: {
                if (editor.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_hip", true)) {
                    View hintView = LayoutInflater.from(editor.getContext()).inflate(2131558592, editor.container, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(editor.getContext());
                    builder.setCancelable(false);
                    builder.setView(hintView);
                    AlertDialog alertDialog = builder.create();
                    hintView.findViewById(2131362086).setOnClickListener(new HipHintDismissListener(editor, alertDialog));
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    alertDialog.show();
                }
                new EditImageTask2(editor).execute(new Void[0]);
                editor.degreeSeekBar.setVisibility(0);
                editor.degreeSeekBar.setDegreeRange(-30, 30);
                editor.tabOne.setVisibility(8);
                editor.photoEditorView.setDrawCirclePoint(false);
                editor.highlightTab(2);
                editor.degreeSeekBar.setCurrentDegrees(0);
                // Unlike the boob and face cases, this case leaves toolbarLayout's visibility as
                // it is.
                editor.tabIndex = 9;
                editor.photoEditorView.getStickers().clear();
                editor.photoEditorView.addSticker(new ImageSticker(editor.getContext(), 2, ContextCompat.getDrawable(editor.getContext(), 2131231222)));
                return;
            }
            case 2131363516: {
                // The key here is first_waise, which is the same key WaiseHintDismissListener
                // clears.
                if (editor.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).getBoolean("first_waise", true)) {
                    View hintView = LayoutInflater.from(editor.getContext()).inflate(2131558791, editor.container, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(editor.getContext());
                    builder.setCancelable(false);
                    builder.setView(hintView);
                    AlertDialog alertDialog = builder.create();
                    hintView.findViewById(2131362086).setOnClickListener(new WaiseHintDismissListener(editor, alertDialog));
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    alertDialog.show();
                }
                new EditImageTask2(editor).execute(new Void[0]);
                editor.highlightTab(1);
                editor.toolbarLayout.setVisibility(8);
                // This mode adds no sticker. It unsets the handling sticker, turns on circle-point
                // drawing, and gives tabOne and degreeSeekBar visibility values that are the
                // reverse of those in the other modes.
                editor.photoEditorView.setHandlingSticker(null);
                editor.photoEditorView.setDrawCirclePoint(true);
                editor.tabOne.setVisibility(0);
                editor.degreeSeekBar.setVisibility(8);
                editor.tabIndex = 3;
                editor.degreeSeekBar.setCurrentDegrees(0);
                // DisplayUtils converts the 20 dp radius to pixels, and the cast cuts off any
                // fraction before setCircleRadius.
                float radius = DisplayUtils.dpToPx(editor.getContext(), 20);
                editor.photoEditorView.setCircleRadius((int) radius);
                editor.photoEditorView.getStickers().clear();
                return;
            }
            default:
                return;
        }
    }
}
