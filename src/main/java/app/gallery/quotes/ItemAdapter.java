package app.gallery.quotes;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import common.PathUtils;

import java.util.ArrayList;

/**
 * Serves two lists by mode: 0 shows TypographyDialog color swatches, any other value shows
 * DrawableSheetDialog images. The host must match the mode, or the casts below throw.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
    public final int mode;
    public final DialogFragment host;

    public ItemAdapter(DialogFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                // No null check here, so colors must be set before the list first lays out.
                return ((TypographyDialog) host).colors.size();
            default:
                ArrayList items = ((DrawableSheetDialog) host).items;
                // A sheet whose items are not set yet shows an empty grid.
                return items == null ? 0 : items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
                // parseColor throws on anything but a valid color string such as "#RRGGBB".
                colorViewHolder.swatch.setImageDrawable(new ColorDrawable(Color.parseColor((String) ((TypographyDialog) host).colors.get(position))));
                break;
            default:
                TypoViewHolder typoViewHolder = (TypoViewHolder) holder;
                typoViewHolder.image.setImageResource((Integer) ((DrawableSheetDialog) host).items.get(position));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type argument is unused; one adapter only ever builds one holder kind.
        switch (mode) {
            case 0:
                return new ColorViewHolder(this, PathUtils.inflate(parent, R.layout.raw_color, parent, false));
            default:
                return new TypoViewHolder(this, PathUtils.inflate(parent, R.layout.gallery_height_disabled_row, parent, false));
        }
    }
}
