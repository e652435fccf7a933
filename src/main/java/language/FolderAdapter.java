package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.screens.FolderFragment;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity;

import java.util.ArrayList;

/**
 * The Drive screen's grid of audio files (FolderFragment): the file's name and a check mark on the
 * chosen ones. A tap chooses a file or lets it go, and the Drive screen collects the chosen paths.
 */
public class FolderAdapter extends BaseAdapter {
    public ArrayList items;
    public Context context;
    public FolderFragment fragment;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_drive_media, parent, false);
        PhotoDetails item = (PhotoDetails) items.get(position);
        ImageView thumb = view.findViewById(R.id.drive_item_thumb);
        ImageView check = view.findViewById(R.id.drive_item_check);
        TextView label = view.findViewById(R.id.drive_item_label);
        thumb.setImageResource(android.R.drawable.ic_media_play);
        label.setText(item.getName());
        label.setVisibility(View.VISIBLE);
        check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            DriveActivity driveActivity = (DriveActivity) fragment.getContext();
            if (item.isSelected()) {
                item.setSelected(false);
                driveActivity.removeSelection(item.getPath());
            } else {
                item.setSelected(true);
                driveActivity.addSelection(item.getPath());
            }
            notifyDataSetChanged();
        });
        return view;
    }
}
