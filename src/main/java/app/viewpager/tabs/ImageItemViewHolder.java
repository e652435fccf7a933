/*
 * Holds one row of a MultiTypeAdapter with layoutType 0. On click it looks up the row's asset path
 * in the adapter's items. It loads that path as a Bitmap through EffectCatalog, using the
 * adapter's host as the Context. It then passes the Bitmap to the adapter's dataSource, which must
 * therefore implement BitmapCallback.
 */
package app.viewpager.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import java.util.ArrayList;

import effects.EffectCatalog;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ImageView imageView;

    public ImageItemViewHolder(MultiTypeAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;

        this.imageView = v.findViewById(R.id.asset_image);
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final MultiTypeAdapter adapter = this.adapter;
        // The position is read at click time. NO_POSITION is returned while the row is being
        // removed or a layout is pending, and using it as an index into items would throw.
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final String path = ((ArrayList<String>) adapter.items).get(position);
        final Bitmap bitmap = EffectCatalog.loadBitmap((Context) adapter.host, path);
        ((BitmapCallback) adapter.dataSource).onBitmapLoaded(bitmap);
    }
}
