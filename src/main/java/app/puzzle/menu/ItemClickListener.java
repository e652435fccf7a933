/*
 * Forwards a tap on an album row to the hosting activity. It looks up the ToolItem at the holder's
 * current layout position in the adapter's items and passes that item's toolId to select. The
 * activity must implement ToolSelectionListener, or the cast throws ClassCastException.
 */
package app.puzzle.menu;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageTextViewHolder holder;

    public ItemClickListener(ImageTextViewHolder imageTextViewHolder) {
        this.holder = imageTextViewHolder;
    }

    @Override
    public void onClick(View v) {
        ImageTextViewHolder imageTextViewHolder = this.holder;
        AlbumListAdapter adapter = imageTextViewHolder.adapter;
        ((ToolSelectionListener) ((BaseActivity) adapter.activity)).select(((ToolItem) ((ArrayList) adapter.items).get(imageTextViewHolder.getLayoutPosition())).toolId);
    }
}
