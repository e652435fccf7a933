package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import java.util.ArrayList;

/**
 * The Drive screen's grid of photos or videos (ImageFolderFragment, VideoFolderFragment): a
 * thumbnail per file, the video's duration when it has one, and a check mark on the chosen ones.
 * Choosing and letting go of a cell go to the listener with the file's path.
 */
public class MediaAdapter extends BaseAdapter {
    public final ArrayList<PhotoDetails> items;
    public final FolderClickListener listener;
    public final Context context;

    public MediaAdapter(ArrayList<PhotoDetails> items, FolderClickListener listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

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
        PhotoDetails item = items.get(position);
        ImageView thumb = view.findViewById(R.id.drive_item_thumb);
        ImageView check = view.findViewById(R.id.drive_item_check);
        TextView label = view.findViewById(R.id.drive_item_label);
        Glide.with(context).load(item.getPath()).into(thumb);
        // The cell is named by its file: a tap selects it for the upload.
        thumb.setContentDescription(new java.io.File(item.getPath()).getName());
        String duration = item.getDuration();
        label.setText(duration != null ? duration : "");
        label.setVisibility(duration != null && !duration.isEmpty() ? View.VISIBLE : View.GONE);
        check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> {
            if (item.isSelected()) {
                item.setSelected(false);
                listener.openFolder(item.getPath());
            } else {
                item.setSelected(true);
                listener.onFolderLongPressed(item.getPath());
            }
            notifyDataSetChanged();
        });
        view.setOnLongClickListener(v -> {
            if (!item.isSelected()) {
                item.setSelected(true);
                listener.onFolderLongPressed(item.getPath());
                notifyDataSetChanged();
            }
            return true;
        });
        return view;
    }
}
