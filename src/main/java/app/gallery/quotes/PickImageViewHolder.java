/*
 * Grid cell for the image-background list. Position 0 launches a system image chooser whose result
 * QuotesBottomSheet.onActivityResult applies; other positions apply their item as the background
 * directly.
 */
package app.gallery.quotes;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.wrapper.MediaSource;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

// Grid item of the image backgrounds; the first item opens the image picker
public final class PickImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final QuotesAdapter adapter;
    public final ImageView imageView;

    public PickImageViewHolder(QuotesAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(2131362538);
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        MediaSource mediaSource = adapter.fragment.imageItems.get(position);
        // Position 0 ignores its item and opens the picker; request code 10 must match the check
        // in QuotesBottomSheet.onActivityResult, or the picked image is never applied.
        if (position == 0) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            QuotesBottomSheet quotesBottomSheet = adapter.fragment;
            quotesBottomSheet.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10);
            return;
        }

        try {
            if (mediaSource.sourceType.equals("image")) {
                QuotesActivity quotesActivity = adapter.fragment.activity;
                int resourceId = mediaSource.resourceId;
                Drawable drawable = quotesActivity.getResources().getDrawable(resourceId);
                quotesActivity.binding.backgroundContainer.setBackground(drawable);
            } else {
                adapter.fragment.activity.setBackgroundFromPath(mediaSource.externalPath);
            }
        } catch (NullPointerException ignored) {
        }

    }
}
