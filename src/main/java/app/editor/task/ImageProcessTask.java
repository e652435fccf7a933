package app.editor.task;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;

import org.wysaid.nativePort.CGEImageHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.BitmapUtils;
import adapters.FilterItem;
import adapters.ImageClickListener;
import adapters.ImageStripAdapter;
import app.collage.EditorDialog;
import processing.DialogHolder;

/**
 * Written from its caller (PuzzleMenuClickListener, the collage's filter action, mode 2): renders
 * a preview of every filter on the chosen piece's picture off the main thread, then shows them in
 * the filter panel; a tapped preview puts that filter on the piece.
 */
public final class ImageProcessTask extends AsyncTask<Void, Void, List<Bitmap>> implements ImageClickListener {
    public final PuzzleViewActivity activity;
    public final int mode;
    public Bitmap source;

    public ImageProcessTask(PuzzleViewActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void onPreExecute() {
        EditorDialog piece = activity.puzzleView.getHandlingPiece();
        if (piece != null && piece.content instanceof BitmapDrawable) {
            source = ((BitmapDrawable) piece.content).getBitmap();
        }
        activity.showLoading(true);
    }

    @Override
    protected List<Bitmap> doInBackground(Void... voids) {
        List<Bitmap> previews = new ArrayList<>();
        if (source == null) {
            return previews;
        }
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(source, 100, 100);
        DialogHolder holder = DialogHolder.getInstance();
        holder.acquire();
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(thumbnail);
        for (FilterItem filter : BitmapUtils.filters) {
            handler.setFilterWithConfig(filter.config);
            handler.processFilters();
            previews.add(handler.getResultBitmap());
        }
        handler.release();
        holder.release();
        return previews;
    }

    @Override
    protected void onPostExecute(List<Bitmap> previews) {
        activity.showLoading(false);
        if (previews.isEmpty()) {
            return;
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ImageStripAdapter(previews, this, activity, Arrays.asList(BitmapUtils.filters)));
        FrameLayout panel = (FrameLayout) activity.filterPanel;
        panel.removeAllViews();
        panel.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.showPanel(panel);
    }

    /** The tapped filter, rendered on the whole picture, replaces the piece's picture. */
    @Override
    public void onImageClick(int position, FilterItem item) {
        DialogHolder holder = DialogHolder.getInstance();
        holder.acquire();
        Bitmap result = BitmapUtils.applyConfig(source, item.config);
        holder.release();
        activity.puzzleView.replaceHandlingPiece(result);
    }
}
