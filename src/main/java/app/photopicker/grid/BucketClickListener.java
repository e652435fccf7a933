/*
 * Handles a tap on a folder tile in the picker's folder grid by switching the host activity into
 * that folder's photo list. The tapped position picks a bucket from the host's allPhotos. A new
 * PhotoGridAdapter is installed over the host's folders list and shown. The device media store is
 * queried for that bucket, and image rows whose files still exist are collected in the host's
 * extraItems. Each is turned into a PhotoEntry and appended to the same folders list, which is
 * then sorted and the adapter told to redraw.
 */
package app.photopicker.grid;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;

import entries.PhotoEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One instance is created per bound folder tile, so position is fixed at bind time and indexes the
 * host's allPhotos, not the adapter's items.
 */
public final class BucketClickListener implements View.OnClickListener {
    public final int position;
    public final FolderGridAdapter adapter;

    public BucketClickListener(FolderGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PickImageActivity owner = adapter.host;
        // A listener whose adapter has no host does nothing on click.
        if (owner != null) {
            // The bucket id is the BUCKET_ID query argument; the title is the last segment of the
            // folder's path, its name.
            String selectedPath = owner.allPhotos.get(position).bucketId;
            owner.getSupportActionBar().setTitle(new File(owner.allPhotos.get(position).folderPath).getName());
            ArrayList<PhotoEntry> folderItemList = owner.folders;
            // The adapter and owner.folders share one list object, so entries appended below
            // appear in this grid without rebinding.
            PhotoGridAdapter adct = new PhotoGridAdapter(owner, R.layout.gallery_list_item, folderItemList);
            adct.thumbSize = 0;
            adct.layoutResId = R.layout.gallery_list_item;
            adct.activity = owner;
            adct.items = folderItemList;
            DisplayMetrics metrics = new DisplayMetrics();
            owner.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // a third of the screen width
            adct.thumbSize = metrics.widthPixels / 3;
            owner.folderAdapter = adct;
            adct.host = owner;
            owner.folderGridView.setAdapter(adct);
            owner.folderGridView.setVisibility(View.VISIBLE);
            // A fresh list per click, so rows gathered for an earlier folder are not carried over.
            owner.extraItems = new ArrayList<>();
            Uri imagesUri = MediaStore.Files.getContentUri("external");
            String[] projection = {MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED,
                    MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Files.FileColumns.MEDIA_TYPE};
            // Selects every media-store file row whose BUCKET_ID equals the chosen bucket, newest
            // modification first, so the appended entries start in that order before sorting.
            Cursor imagePondCursor = owner.getContentResolver().query(imagesUri, projection,
                    MediaStore.Files.FileColumns.BUCKET_ID+" =?",new String[]{selectedPath},
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
            // The count check makes moveToFirst land on a real row, since the do-while reads the
            // first row before testing anything.
            if (imagePondCursor != null && imagePondCursor.getCount() > 0) {
                try {
                    imagePondCursor.moveToFirst();
                    do {
                        int mediaType = imagePondCursor.getInt(imagePondCursor.
                                getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                        // Only image rows are kept, so the mime-type label below is always "image"
                        // here.
                        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                            PhotoDetails photoDetails = new PhotoDetails();
                            photoDetails.setName(imagePondCursor.getString(imagePondCursor.
                                    getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
                            photoDetails.setPath(imagePondCursor.getString(imagePondCursor.
                                    getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            photoDetails.setSize(imagePondCursor.getString(imagePondCursor.
                                    getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
                            photoDetails.setDateCreated(imagePondCursor.getString(imagePondCursor.
                                    getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)));

                            photoDetails.setMieType(mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? "image" : "video");
                            photoDetails.setSelected(false);

                            File file = new File(imagePondCursor.getString(imagePondCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                            // Rows whose file is gone from disk are dropped, so the grid never
                            // points at a missing path.
                            if (file.exists()) {
                                owner.extraItems.add(photoDetails);
                            }
                        }
                    } while (imagePondCursor.moveToNext());
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
            // Closed outside the try so the cursor is released even after a read failure.
            if (imagePondCursor != null) {
                imagePondCursor.close();
            }
            if (owner.extraItems.size() > 0) {
                for (int i = 0; i < owner.extraItems.size(); i++) {
                    // The folder path is the file path up to its last slash: "/storage/DCIM/a.jpg"
                    // gives "/storage/DCIM".
                    PhotoEntry folder = new PhotoEntry(owner.extraItems.get(i).getName(),
                            owner.extraItems.get(i).getPath(), owner.extraItems.get(i).getPath()
                            .substring(0,owner.extraItems.get(i).getPath().lastIndexOf("/")), owner.extraItems.get(i).getBucketId());
                    folderItemList.add(folder);
                }
                // Sorts by PhotoEntry's natural ordering, which Collections.sort requires it to
                // define.
                Collections.sort(folderItemList);
            }
            owner.folderAdapter.notifyDataSetChanged();
        }
    }
}
