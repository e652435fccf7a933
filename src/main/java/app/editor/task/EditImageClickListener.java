/*
 * Routes clicks from the image editor's controls to one action, chosen by the code given at
 * construction: done, back, text, filter, panel opening, or one of three drawing tools. The tool
 * branches (magic brush, brush, eraser) each set which size seek bar and list are visible. They
 * restyle the three tab labels so only the active one is highlighted, then switch the drawing view
 * held by editorTools into the matching mode.
 */
package app.editor.task;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;

import androidx.core.content.ContextCompat;
import adapters.EffectAdapter;
import adapters.MagicBrushAdapter;
import app.brush.MagicBrushView;
import app.brush.StampBitmapCache;
import callbacks.ActivityCallback;
import app.textstyle.EditorSession;

public final class EditImageClickListener implements View.OnClickListener {

    public final EditImageActivity activity;
    public final int action;

    public EditImageClickListener(EditImageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onDoneClicked();
                return;

            // Magic brush mode shows the brush size bar with the magic brush list and highlights
            // its tab. It loads the brush list and makes its first entry current before switching
            // the drawing view to draw mode 3.
            case 1:
                activity.brushSizeSeekBar.setVisibility(View.VISIBLE);
                activity.brushRecyclerView.setVisibility(View.GONE);
                activity.eraserSizeSeekBar.setVisibility(View.GONE);
                activity.magicBrushRecyclerView.setVisibility(View.VISIBLE);
                activity.eraserImageView.setImageResource(2131231073);
                activity.magicBrushTextView.setBackground(ContextCompat.getDrawable(activity, 2131230945));
                activity.magicBrushTextView.setTextColor(ContextCompat.getColor(activity, 2131100535));
                activity.paintTextView.setBackgroundResource(0);
                activity.paintTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));
                activity.brushTextView.setBackgroundResource(0);
                activity.brushTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));
                StampBitmapCache magicBrush = (StampBitmapCache) MagicBrushAdapter.loadBrushes(activity.getApplicationContext()).get(0);
                ((MagicBrushView) activity.editorTools.getField3()).setCurrentMagicBrush(magicBrush);
                ((MagicBrushView) activity.editorTools.getField3()).setDrawMode(3);
                activity.editorTools.setBrushDrawingMode(true);
                MagicBrushAdapter magicBrushAdapter = (MagicBrushAdapter) activity.magicBrushRecyclerView.getAdapter();
                // The selection is reset before notifyDataSetChanged so the rebound rows show the
                // first brush as selected, matching the brush just set. A null adapter skips both
                // steps, but the scroll still runs.
                if (magicBrushAdapter != null) magicBrushAdapter.selectedIndex = 0;
                activity.magicBrushRecyclerView.scrollToPosition(0);
                if (magicBrushAdapter != null) magicBrushAdapter.notifyDataSetChanged();
                return;

            // Plain brush mode follows the same pattern, but shows the effect list, resets its
            // selection to the first item and uses draw mode 2.
            case 2:
                activity.brushSizeSeekBar.setVisibility(View.VISIBLE);
                activity.brushRecyclerView.setVisibility(View.VISIBLE);
                EffectAdapter effectAdapter = (EffectAdapter) activity.brushRecyclerView.getAdapter();
                if (effectAdapter != null) effectAdapter.selectedIndex = 0;
                activity.brushRecyclerView.scrollToPosition(0);
                if (effectAdapter != null) effectAdapter.notifyDataSetChanged();
                activity.magicBrushRecyclerView.setVisibility(View.GONE);
                activity.eraserSizeSeekBar.setVisibility(View.GONE);
                activity.eraserImageView.setImageResource(2131231073);
                activity.magicBrushTextView.setBackgroundResource(0);
                activity.magicBrushTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));
                activity.paintTextView.setBackgroundResource(0);
                activity.paintTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));
                activity.brushTextView.setBackground(ContextCompat.getDrawable(activity, 2131230945));
                activity.brushTextView.setTextColor(ContextCompat.getColor(activity, 2131100535));
                ((MagicBrushView) activity.editorTools.getField3()).setDrawMode(2);
                activity.editorTools.setBrushDrawingMode(true);
                // Resets the bar to 20. If this bar carries an EditImageSeekBarListener in mode 2,
                // that becomes a brush size of 30, because that listener adds 10.
                activity.brushSizeSeekBar.setProgress(20);
                return;

            case 3:
                activity.bottomToolsLayout.setVisibility(View.GONE);
                activity.slideUp(activity.slidePanelLayout);
                return;

            case 4:
                // Clears the sticker being handled before opening the text editor dialog, then
                // attaches an ActivityCallback with code 23 as the dialog's listener.
                activity.photoEditorView.setHandlingSticker(null);
                activity.textEditorDialog = EditorSession.show(activity);
                activity.textEditorDialog.listener = new ActivityCallback(activity, 23);
                return;

            case 5:
                new FilterTask(activity, 3).execute(new Void[0]);
                return;

            case 6:
                activity.onBackPressed();
                return;

            // Any code other than 0 to 6 lands here and selects the eraser. It hides both brush
            // controls, shows the eraser size bar, clears the highlight from all three tab labels
            // and swaps the eraser icon.
            default:
                activity.brushSizeSeekBar.setVisibility(View.GONE);
                activity.brushRecyclerView.setVisibility(View.GONE);
                activity.eraserSizeSeekBar.setVisibility(View.VISIBLE);
                activity.magicBrushRecyclerView.setVisibility(View.GONE);

                activity.paintTextView.setBackgroundResource(0);
                activity.paintTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));

                activity.magicBrushTextView.setBackgroundResource(0);
                activity.magicBrushTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));

                activity.brushTextView.setBackgroundResource(0);
                activity.brushTextView.setTextColor(ContextCompat.getColor(activity, 2131100530));

                activity.eraserImageView.setImageResource(2131231074);
                activity.editorTools.enableEraser();
                // The eraser size starts at 20. An EditImageSeekBarListener in mode 1 would pass
                // this progress through unchanged as the eraser size.
                activity.eraserSizeSeekBar.setProgress(20);
        }
    }
}
