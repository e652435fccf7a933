/*
 * List adapter that draws the picker's folder tiles, one per PhotoEntry in items: the folder name,
 * its folder path and a thumbnail loaded from the entry's file. Sizes, layout and the activity are
 * plain public fields that callers must set before the first getView, since the constructor only
 * hands the list to ArrayAdapter. Each bound tile gets a BucketClickListener that opens that
 * folder.
 */
package app.photopicker.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;

import entries.PhotoEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FolderGridAdapter extends ArrayAdapter
{
	public PickImageActivity activity;
	public PickImageActivity host;
	public int layoutResId;
	public int imageSize;
	/**
	 * Side of the square thumbnail and height of the tile's outer wrapper, in pixels; imageSize
	 * sizes only the overlay.
	 */
	public int thumbSize;
	public ArrayList             items;
	public FolderGridAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
	}

	@Override
	public final View getView(int position, View cv, ViewGroup parent) {
		PhotoItemHolder viewHolder;
		// Sizes are applied only when a row is first inflated; recycled rows keep them through the
		// PhotoItemHolder stored in the view's tag.
		if(cv == null) {
			cv = activity.getLayoutInflater().inflate(layoutResId,parent,false);
			viewHolder = new PhotoItemHolder();
			viewHolder.folderName = cv.findViewById(R.id.folder_name);
			viewHolder.folderPath = cv.findViewById(R.id.folder_path);
			viewHolder.thumbnail = cv.findViewById(R.id.cbr_iv_thum);
			viewHolder.overlay = cv.findViewById(R.id.cbr_iv_overlay);
			RelativeLayout outer = cv.findViewById(R.id.outerWrapper);
			outer.getLayoutParams().height = thumbSize;
			viewHolder.thumbnail.getLayoutParams().width = thumbSize;
			viewHolder.thumbnail.getLayoutParams().height = thumbSize;
			viewHolder.overlay.getLayoutParams().width = imageSize;
			viewHolder.overlay.getLayoutParams().height = imageSize;
			cv.setTag(viewHolder);
		}else {
			viewHolder = (PhotoItemHolder) cv.getTag();
		}

		// Items are read from the items field, not from ArrayAdapter's own list, so both must be
		// kept in step for getCount to match.
		PhotoEntry folder = (PhotoEntry) items.get(position);
		viewHolder.folderName.setText(folder.name);

		viewHolder.folderPath.setText(folder.folderPath  );

		// Loading is tied to the activity's lifecycle, and the placeholder shows until the file
		// decodes.
		RequestManager requestManager = Glide.with(activity);
		File file = new File(folder.path);
		RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
		// load the image file as the request's model
		builder.load(file);
		builder.placeholder(R.drawable.images_bg).into(viewHolder.thumbnail);

		// A new listener is set on each bind, so a recycled row always opens the folder at its
		// current position.
		cv.setOnClickListener(new BucketClickListener(this, position));

		return cv;
	}
}
