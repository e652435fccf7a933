/*
 * Loads every video in external MediaStore storage, newest modified first, into PhotoDetails that
 * carry the file path and an HH:MM:SS duration. The items are kept in the videos field and shown
 * in a grid through MediaAdapter. A tap removes the item's path from the hosting DriveActivity's
 * selection, and a long press adds it.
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
import java.util.concurrent.TimeUnit;

public class VideoFolderFragment extends Fragment implements FolderClickListener {

    public GridView gridView;
    /**
     * This is the same list instance the adapter displays, and it is rebuilt each time the view is
     * created.
     */
    public ArrayList<PhotoDetails> videos;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.videoGridView);


        ArrayList<PhotoDetails> photoArrayList = new ArrayList<>();
        Context mContext = getContext();


        // A new list on each view creation keeps a recreated view from appending the same videos
        // twice.
        videos = new ArrayList<>();

        ArrayList<PhotoDetails> photoDetailsArrayList = new ArrayList<>();
        // There are no selection arguments, so every video row is returned with its path and
        // duration.
        Cursor photoImagecursor = mContext.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.MediaColumns.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.VideoColumns.DATA,
                        MediaStore.Video.VideoColumns.DURATION
                },
                null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        int column_index_data = photoImagecursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int column_index_folder_name = photoImagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (photoImagecursor.moveToNext()) {
            PhotoDetails model = new PhotoDetails();
            model.setPath(photoImagecursor.getString(column_index_data));
            String duration;
            // getColumnIndex returns -1 when the column is absent, and the duration is then left
            // as an empty string.
            int columnIndex = photoImagecursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            if (columnIndex != -1) {
                long durationInMillis = photoImagecursor.getLong(columnIndex);
                // Shows hours, then the minutes and seconds left over after whole hours and whole
                // minutes; leftover milliseconds are dropped. For 3725000 ms this gives 1 hour, 62
                // − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05". Past 99 hours the
                // hour field simply widens.
                duration = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(durationInMillis), TimeUnit.MILLISECONDS.toMinutes(durationInMillis)
                        - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationInMillis)), TimeUnit.MILLISECONDS.toSeconds(durationInMillis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationInMillis)));
            } else {
                duration = "";
            }
            model.setDuration(duration);
            videos.add(model);
        }
        // Closed after the loop and before the adapter is created.
        photoImagecursor.close();
        String.valueOf(videos.size());
        MediaAdapter adapter = new MediaAdapter(videos, this, getContext());
        gridView.setAdapter(adapter);


    }

    @Override
    public void openFolder(String folderPath) {
        // The host must be a DriveActivity, or the cast throws ClassCastException. A tap removes
        // the path from the activity's selection.
        DriveActivity driveActivity = (DriveActivity) getContext();
        driveActivity.removeSelection(folderPath);
    }

    @Override
    public void onFolderLongPressed(String folderPath) {
        DriveActivity driveActivity = (DriveActivity) getContext();
        driveActivity.addSelection(folderPath);
    }
}
