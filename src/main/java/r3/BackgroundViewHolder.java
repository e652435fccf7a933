package r3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import app.photovideo.listeners.MusicListAdapter;
import processing.ProcessingDialog;

/** One background swatch of the "insta" tool's list; a tap selects it and puts it behind the photo. */
public final class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MusicListAdapter adapter;
    public final View swatch;
    public final View border;

    public BackgroundViewHolder(MusicListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.swatch = view.findViewById(R.id.background_swatch);
        this.border = view;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        ((ProcessingDialog) adapter.getSelection()).applyBackground(
                (BackgroundOption) ((java.util.List<?>) adapter.getData()).get(position));
    }
}
