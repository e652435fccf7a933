package r3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import app.photovideo.listeners.MusicListAdapter;

/** One background swatch of the "insta" tool's list; a tap selects it. */
public final class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final View swatch;

    public BackgroundViewHolder(MusicListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.swatch = view.findViewById(R.id.background_swatch);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.setSelectedPosition(getAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}
