/*
 * Binds one row of the shape list and selects that row's shape on click. The chosen index is
 * stored on the adapter and clamped into the list's range. The shape is then applied to the
 * GalleryScreen's SplashView, and the whole list is refreshed so the highlight follows the
 * selection.
 */
package app.editor.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import shapes.SplashShape;

public final class ShapeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

	public final TabClickListener adapter;
	public final RoundedImageView shapeImage;

	public ShapeViewHolder(TabClickListener adapter, View view) {
		super(view);
		this.adapter = adapter;
		shapeImage = (RoundedImageView)view.findViewById(2131363172);
		view.setOnClickListener(this);
	}

	public void onClick(View v) {
		int pos = this.getAdapterPosition();
		TabClickListener adapter = this.adapter;
		adapter.selectedIndex = pos;
		// getAdapterPosition returns -1 while the row has no position, and that is clamped to 0.
		if(adapter.selectedIndex < 0) {
			adapter.selectedIndex = 0;
		}

		if(adapter.selectedIndex >= adapter.items.size()) {
			adapter.selectedIndex = adapter.items.size() - 1;
		}

		GalleryScreen gallery = (GalleryScreen)adapter.listener;
		ShapeItem item = (ShapeItem)adapter.items.get(adapter.selectedIndex);
		SplashShape shapeInfo = item.shape;

		gallery.splashView.setShape(shapeInfo);

		adapter.notifyDataSetChanged();
	}
}
