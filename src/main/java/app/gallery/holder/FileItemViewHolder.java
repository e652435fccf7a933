/*
 * RecyclerView holder that looks up its thumbnail and title views once at construction and keeps a
 * reference to the adapter that built it.
 */
package app.gallery.holder;

import app.viewpager.tabs.MultiTypeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class FileItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter binding;
    public final ImageView thumbnail;
    public final TextView title;

    public FileItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.binding = multiTypeAdapter;
        // findViewById returns null when the inflated layout lacks an id, so the row layout must
        // define both thumbnail and title.
        this.thumbnail = view.findViewById(R.id.thumbnail);
        this.title = view.findViewById(R.id.title);
    }
}
