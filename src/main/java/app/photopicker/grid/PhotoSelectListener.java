/*
 * Handles a tap on a photo thumbnail by adding that photo to the host activity's selection, up to
 * its maxImage limit. A selected photo gets a thumbnail strip entry with a delete button and a
 * slide-up animation, and a background TaskRunner is started with a UI-thread handler.
 */
package app.photopicker.grid;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;

import entries.PhotoEntry;
import app.task2.RemoveImageClickListener;
import app.task2.TaskRunner;

public final class PhotoSelectListener implements View.OnClickListener {
	public final PhotoEntry photo;
	public final PhotoGridAdapter adapter;

	public PhotoSelectListener(PhotoGridAdapter adapter, PhotoEntry photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public void onClick(View view) {
		PickImageActivity owner = this.adapter.host;
		final PickImageActivity activity = owner;
		if(activity!=null)
		{
			// With maxImage 9, a tenth tap on a full selection falls through to the toast "Limit 9
			// images".
			if(activity.selectedImage.size()<activity.maxImage)
			{
				int pos = activity.selectedImage.size();
				activity.selectedImage.add(photo);
				activity.updateTxtImageSelected();
				View layout = View.inflate(activity, R.layout.item_selected_images,null);
				ImageView iv = layout.findViewById(R.id.siv_iv_thumb);
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(activity).load(photo.path).placeholder(R.drawable.images_bg).into(iv);
				View btnDel = layout.findViewById(R.id.siv_btn_delete);
				// The delete listener holds this strip view and this photo, so removal can undo
				// exactly this addition.
				btnDel.setOnClickListener(new RemoveImageClickListener(activity, layout, photo));

				activity.llScroll.addView(layout);

				Animation slide = AnimationUtils.loadAnimation(activity,R.anim.slideup);
				layout.startAnimation(slide);
				// The handler binds to the looper of the thread handling the click, the UI thread,
				// so the worker thread can post results back to it.
				Handler uiHandler = new Handler();
				new Thread(new TaskRunner(0,activity,uiHandler)).start();
			}else {
				String mesg = "Limit "+activity.maxImage+" images";
				Toast.makeText(activity,mesg,Toast.LENGTH_SHORT).show();
			}
		}
	}
}
