/*
 * List adapter that draws the photos of one folder as square thumbnails, each loaded from the
 * entry's path with a placeholder. Callers set activity, layoutResId, thumbSize, items and host
 * before use. A tap hands the bound PhotoEntry to a PhotoSelectListener, which adds it to the
 * host's selection.
 */
package app.photopicker.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;

import entries.PhotoEntry;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGridAdapter extends ArrayAdapter
{
	public PickImageActivity activity;
	public PickImageActivity host;

	public int layoutResId;
	public int thumbSize;
	public ArrayList             items;
	public PhotoGridAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
	}

	@Override
	public final View getView(int position, View cv, ViewGroup parent) {
		PhotoViewHolder viewHolder;
		// Thumbnail and overlay are sized only on first inflation; recycled rows reuse the holder
		// kept in the view tag.
		if(cv == null) {
			cv = activity.getLayoutInflater().inflate(layoutResId,parent,false);
			viewHolder = new PhotoViewHolder();
			viewHolder.thumbnail = cv.findViewById(R.id.siv_iv_thumb);
			viewHolder.overlay = cv.findViewById(2131362186);
			RelativeLayout outer = cv.findViewById(R.id.outerWrapper);
			outer.getLayoutParams().height = thumbSize;
			viewHolder.thumbnail.getLayoutParams().width = thumbSize;
			viewHolder.thumbnail.getLayoutParams().height = thumbSize;
			viewHolder.overlay.getLayoutParams().width = thumbSize;
			viewHolder.overlay.getLayoutParams().height = thumbSize;
			cv.setTag(viewHolder);
		}else {
			viewHolder = (PhotoViewHolder) cv.getTag();
		}

		final PhotoEntry photo = (PhotoEntry) items.get(position);

		Glide.with(activity).load(photo.path).placeholder(R.drawable.images_bg).into(viewHolder.thumbnail);

		// The listener captures the entry itself, not the position, so a later reordering of items
		// cannot change what a tap selects.
		cv.setOnClickListener(new PhotoSelectListener(this,photo));

		return cv;
	}
}
