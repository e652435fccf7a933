package app.ui.holder;

import android.view.View;

import app.photo.task.AdCallback;
import app.photovideo.listeners.MusicListAdapter;

/**
 * A tap on a filter thumbnail (MusicListAdapter mode 1): that row becomes the selected one, so
 * only its badge shows, and the list's callback is told.
 */
public final class FilterItemClickListener implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final int position;

    public FilterItemClickListener(MusicListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        if (adapter.getSource() instanceof AdCallback) {
            ((AdCallback) adapter.getSource()).onItemClick(position);
        }
    }
}
