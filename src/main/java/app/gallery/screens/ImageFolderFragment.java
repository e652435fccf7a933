/*
 * Loads every image in external MediaStore storage, newest modified first, into unselected
 * PhotoDetails and shows them in a grid through MediaAdapter, with this fragment as the click
 * listener. A tap removes the item's path from the hosting DriveActivity's selection, and a long
 * press adds it.
 */
package app.gallery.screens;

import language.FolderClickListener;
import language.MediaAdapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity;

import java.util.ArrayList;

public class ImageFolderFragment extends Fragment implements FolderClickListener {

    public GridView gridView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.imageGridView);


        ArrayList<PhotoDetails> photoArrayList = new ArrayList<>();
        Context mContext = getContext();


        ArrayList<PhotoDetails> photoDetailsArrayList = new ArrayList<>();
        // There are no selection arguments, so all images are returned; only the file path and
        // bucket name columns are requested.
        Cursor photoImagecursor = mContext.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.MediaColumns.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                },
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // projection.
        int column_index_data = photoImagecursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int column_index_folder_name = photoImagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // The cursor starts before the first row, so moveToNext visits each row once. An empty
        // result gives an empty grid.
        while (photoImagecursor.moveToNext()) {
            PhotoDetails model = new PhotoDetails();
            model.setPath(photoImagecursor.getString(column_index_data));
            model.setSelected(false);
            photoDetailsArrayList.add(model);

        }
        // Closed once all rows are copied and before the adapter is built.
        photoImagecursor.close();
        String.valueOf(photoDetailsArrayList.size());

        MediaAdapter adapter = new MediaAdapter(photoDetailsArrayList, this, getContext());
        gridView.setAdapter(adapter);


    }

    @Override
    public void openFolder(String folderPath) {
        // The host context must be a DriveActivity; any other host makes this cast throw
        // ClassCastException.
        DriveActivity driveActivity = (DriveActivity) getContext();
        driveActivity.removeSelection(folderPath);

    }

    @Override
    public void onFolderLongPressed(String folderPath) {
        DriveActivity driveActivity = (DriveActivity) getContext();
        driveActivity.addSelection(folderPath);

    }


}
