/*
 * Grid cell for the abstract-background list. Clicking sets the quote screen's background from the
 * item at this position, which is either a bundled drawable or a file on storage.
 */
package app.gallery.quotes;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.wrapper.MediaSource;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

// Grid item of the abstract backgrounds
public final class ImageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final ImageView imageView;

    public ImageItemViewHolder(QuotesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(2131362538);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        MediaSource mediaSource = (MediaSource) adapter.fragment.abstractItems.get(getAdapterPosition());
        // Only the exact type "image" means a drawable resource id. Any other type is treated as
        // an external file path and handed to setBackgroundFromPath; a null sourceType throws
        // here.
        if (mediaSource.sourceType.equals("image")) {
            QuotesActivity quotesActivity = adapter.fragment.activity;
            int resourceId = mediaSource.resourceId;
            Drawable drawable = quotesActivity.getResources().getDrawable(resourceId);
            quotesActivity.binding.backgroundContainer.setBackground(drawable);
        } else {
            adapter.fragment.activity.setBackgroundFromPath(mediaSource.externalPath);
        }
    }
}
