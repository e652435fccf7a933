/*
 * Binds one media-folder row: an icon loaded from the bucket's thumbnail path, the bucket title,
 * and a "(n)" count of MediaStore rows in that bucket for the media type currently held in the
 * static HideMediaFragment.mediaType. The constructor picks the four views out of the layout,
 * builds the click listener and then calls invalidateAll, so the first executeBindings pass finds
 * every bit set. State is shared through mDirtyFlags: invalidateAll writes it under the object's
 * lock, hasPendingBindings reads it, and executeBindings takes a copy and clears it before it
 * touches any view. A tap on the row runs onClick, which puts the title into the fragment's shared
 * title view and broadcasts a LOADMEDIA intent that carries the bucket id.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.callback.OnClickHandler;
import app.gallery2.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.hide.media.FolderItemHolder;
import app.hide.media.HideMediaFragment;
import app.util.wrapper.ItemWrapper;
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

public final class BucketItemBinding extends Y.f_2 implements OnClickHandler {

  public static final int DEFAULT_VALUE = 0;

  public final ImageView iconView;

  public final ClickListener clickListener;
  public final TextView countView;
  public final TextView titleView;
  public final ConstraintLayout rootLayout;

  /**
   * Model read on each rebind; while it is null the icon gets a null path, the title gets null and
   * no count query runs.
   */
  public ItemWrapper bucket;

  /**
   * onClick acts only when this is non-null; executeBindings never reads it.
   */
  public FolderItemHolder viewModel;

  /**
   * Bit 0x1 gates the bucket-dependent views and bit 0x10 gates the click listener. The
   * constructor's invalidateAll replaces the initial -1 with 0x10, which also passes the 0x11
   * mask, so that one call rebinds everything.
   */
  public long mDirtyFlags = -1L;

  public BucketItemBinding(View root) {
    super(null, root, 0);
    final Object[] bindings = Y.f_2.K(root, 4, null, null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countView = (TextView) bindings[2];
    this.countView.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    setRootTag(root);
    // The listener receives this handler and the source id 1; onClick ignores the id, so any
    // source is treated the same.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone already meets both masks tested in
        // executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the same lock means an invalidate that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being wiped out by
        // this one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ItemWrapper modelBucket = this.bucket;
    java.lang.String modelTitle = null;
    java.lang.String modelThumbnailPath = null;

    if ((dirtyFlags & 0x11L) != 0) {

        if (modelBucket != null) {
            // read model.title
            modelTitle = modelBucket.title;
            // read model.thumbnailPath
            modelThumbnailPath = modelBucket.thumbnailPath;
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // Runs before the null check below, so a missing bucket still reaches the loader, with a
        // null path.
        ImageLoader.loadImage(this.iconView, modelThumbnailPath);
        // shows how many items of the current media type the bucket holds
        // The holder's creation runs the bindings before a bucket is set: no count then, as the
        // generated code reads the model's fields only when it is set.
        if (modelBucket == null) {
        }
        else if(HideMediaFragment.mediaType.equals("image") )
        {
        java.lang.String modelBucketId = modelBucket.bucketId;
        Context context = this.countView.getContext();
        int count;
        // Only the image branch locks MediaHelper.class. When its query returns null it shows
        // "(0)", as the video and audio branches do.
        synchronized (MediaHelper.class) {
            // Each branch queries a different MediaStore table but uses the same bucket_id filter,
            // so the count always covers one bucket of one media type.
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"},
                    "bucket_id =?", new String[]{modelBucketId}, "date_added DESC");
            if (cursor != null) {
                // The count is the number of matched rows, so a bucket holding 12 images shows
                // "(12)"; the date_added DESC order does not affect it.
                count = cursor.getCount();
                cursor.close();
            } else {
                count = 0;
            }
        }
        this.countView.setText("(" + count + ")");
        }
        else if(HideMediaFragment.mediaType.equals("video")){
        java.lang.String modelBucketId = modelBucket.bucketId;
        Context context = this.countView.getContext();
        int count = 0;
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"},
                "bucket_id =?", new String[]{modelBucketId}, "date_added DESC");
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        this.countView.setText("(" + count + ")");
        }else {
        // Reached for any mediaType other than "image" or "video", and it counts audio rows.
        java.lang.String modelBucketId = modelBucket.bucketId;
        Context context = this.countView.getContext();
        int count = 0;
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"},
                "bucket_id =?", new String[]{modelBucketId}, "date_added DESC");
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        this.countView.setText("(" + count + ")");
        }
        TextViewBindingAdapter.setText(this.titleView, modelTitle);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Attached only on a 0x10 pass, so a bucket-only change (bit 0x1) leaves the existing
        // listener in place.
        this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    app.util.wrapper.ItemWrapper model = this.bucket;
    app.hide.media.FolderItemHolder viewModel = this.viewModel;

    if ((viewModel) != (null)) {

        // read model.title
        java.lang.String modelTitle = model.title;

        // titleText is a static field of HideMediaFragment, so this tap changes a view owned by
        // that fragment rather than by the row.
        app.hide.media.HideMediaFragment.titleText.setText(modelTitle);
        Intent listIntent = new Intent();
        listIntent.putExtra("bucketID", model.bucketId);
        // The intent names no target component, only the LOADMEDIA action and the bucketID extra,
        // so anything registered for that action receives it.
        listIntent.setAction("LOADMEDIA");
        callbackArg_0.getContext().sendBroadcast(listIntent);
    }
  }
}
