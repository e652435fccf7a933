/*
 * Grid cell for one solid color: clicking it paints the quote screen's background container with
 * the color at this holder's current adapter position.
 */
package app.gallery.quotes;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

// Grid item of a solid background color
public final class ColorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final ImageView imageView;

    public ColorItemViewHolder(QuotesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(2131362538);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        QuotesActivity quotesActivity = adapter.fragment.activity;
        String item = (String) adapter.fragment.colors.get(getAdapterPosition());
        // The list is read by position at click time, so the cell follows the adapter's current
        // data; a string that parseColor cannot read throws IllegalArgumentException.
        quotesActivity.binding.backgroundContainer.setBackgroundColor(Color.parseColor(item));
    }
}
