/*
 * Caches a video row's thumbnail, title, subtitle, timer text and favorite star, each found by id
 * once in the constructor. Nothing here sets their content; binding code fills them for each
 * position.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView badge;
    public final TextView duration;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;

    public VideoItemViewHolder(View view) {
        super(view);
        // The thumbnail passes through a local variable first, which gives the same result as
        // assigning it directly.
        ImageView imageView = (ImageView) view.findViewById(R.id.video_thumbnail);
        this.thumbnail = imageView;
        this.title = (TextView) view.findViewById(R.id.video_title);
        this.subtitle = (TextView) view.findViewById(R.id.subtitle);
        this.duration = (TextView) view.findViewById(R.id.text_view_timer);
        this.badge = (ImageView) view.findViewById(R.id.favorite_star);
    }
}
