/*
 * Row holder for one color swatch in the typography dialog's color strip. A click reads the hex
 * string at this row's adapter position from the host TypographyDialog, records it as the selected
 * color and tints the dialog's right image with it.
 */
package app.gallery.quotes;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CircleImageView swatch;
    public final ItemAdapter adapter;

    public ColorViewHolder(ItemAdapter itemAdapter, View itemView) {
        super(itemView);
        this.adapter = itemAdapter;
        swatch = itemView.findViewById(R.id.color_view);
        swatch.setOnClickListener(new ClickDispatcher(this, 28));
    }

    @Override
    public void onClick(View v) {
        // The adapter's host is cast to TypographyDialog, so this holder needs a mode 0 adapter;
        // any other host throws ClassCastException.
        TypographyDialog dialog = (TypographyDialog) adapter.host;
        dialog.selectedColor = (String) dialog.colors.get(getAdapterPosition());
        ((TypographyDialog) adapter.host).binding.right_image.setColorFilter(
                Color.parseColor(((TypographyDialog) adapter.host).selectedColor),
                PorterDuff.Mode.SRC_IN);
    }
}
