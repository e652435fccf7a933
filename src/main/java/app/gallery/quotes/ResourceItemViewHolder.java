/*
 * Grid cell for the drawable-resource list; clicking loads the drawable whose id sits at this
 * holder's current position and sets it as the quote screen's background container.
 */
package app.gallery.quotes;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

// Grid item of a drawable background
public final class ResourceItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final ImageView imageView;

    public ResourceItemViewHolder(QuotesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(2131362538);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        QuotesActivity quotesActivity = this.adapter.fragment.activity;
        // Reads the sheet's list at click time, so the applied id is the one bound at this
        // position as long as the list has not changed.
        int resourceId = this.adapter.fragment.resourceIds.get(getAdapterPosition());
        Drawable drawable = quotesActivity.getResources().getDrawable(resourceId);
        quotesActivity.binding.backgroundContainer.setBackground(drawable);
    }
}
