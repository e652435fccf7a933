/*
 * Row holder for one drawable in the sheet's grid. A click dismisses the sheet, reads the resource
 * id at this row's position, and opens a new TypographyDialog on the same QuotesActivity with that
 * id, under the fragment tag "typo".
 */
package app.gallery.quotes;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

public final class TypoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView image;
    public final ItemAdapter adapter;

    public TypoViewHolder(ItemAdapter itemAdapter, View itemView) {
        super(itemView);
        this.adapter = itemAdapter;
        image = itemView.findViewById(R.id.color_view);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((DrawableSheetDialog) adapter.host).dismiss();
        DrawableSheetDialog drawableSheetDialog = (DrawableSheetDialog) adapter.host;
        QuotesActivity activity = drawableSheetDialog.activity;
        int imageResId = (Integer) drawableSheetDialog.items.get(getAdapterPosition());
        TypographyDialog typographyDialog = new TypographyDialog();
        // The id and activity go into public fields before show; on recreation TypographyDialog
        // restores only the id from saved state and takes the activity from requireActivity.
        typographyDialog.imageResId = imageResId;
        typographyDialog.activity = activity;
        typographyDialog.show(activity.getSupportFragmentManager(), "typo");
    }
}
