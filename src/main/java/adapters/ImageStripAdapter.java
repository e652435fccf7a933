/*
 * Shows a list of bitmaps, each with a text label taken from the item at the same position in a
 * second list, and draws a coloured border around one selected position. getItemCount counts only
 * the bitmap list, so the items list must hold at least as many entries as there are bitmaps.
 * onCreateViewHolder inflates each cell into an ImageStripViewHolder, and onBindViewHolder fills
 * that cell and colours its border from selectedPosition.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.ShaderImageView;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import ads.AdManager;
import androidx.core.content.ContextCompat;
import share.SharePackages;
import android.view.LayoutInflater;

import java.util.List;

public final class ImageStripAdapter extends RecyclerView.Adapter {
    public final ImageClickListener clickListener;
    public final List bitmaps;
    public final Context context;
    /**
     * Starts at 0, so the first cell is marked until this changes. RecyclerView only redraws bound
     * cells when notified, so a change here needs a notify call before the borders update.
     */
    public int selectedPosition = 0;
    public final int borderWidth;
    public final List items;

    public ImageStripAdapter(List bitmaps, ImageClickListener clickListener, Context context, List items) {
        this.clickListener = clickListener;
        this.bitmaps = bitmaps;
        this.context = context;
        this.items = items;
        String sharePackage = SharePackages.INSTAGRAM_PACKAGE;
        // Converted from 5 dp to pixels once, then reused by every bind.
        borderWidth = AdManager.dpToPx(context, 5);

    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageStripViewHolder viewHolder = (ImageStripViewHolder) holder;

        viewHolder.label.setText(((FilterItem) items.get(position)).label);
        Bitmap bitmap = (Bitmap) bitmaps.get(position);
        ShaderImageView shaderImageView = viewHolder.image;
        shaderImageView.setImageBitmap(bitmap);
        Context context = this.context;
        shaderImageView.setBorderColor(ContextCompat.getColor(context, R.color.Blue));
        // Both branches set the same width and differ only in colour. The selected cell gets Blue
        // and every other cell gets 0, a fully transparent ARGB colour, so all cells keep the same
        // size.
        if (selectedPosition == position) {
            shaderImageView.setBorderColor(ContextCompat.getColor(context, R.color.Blue));
            shaderImageView.setBorderWidth(borderWidth);
        } else {
            shaderImageView.setBorderColor(0);
            shaderImageView.setBorderWidth(borderWidth);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageStripViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strip_image, parent, false));
    }

}
