package sorting;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders videos by their file's last-modified day, formatted with the activity's dateFormat:
 * order 0 oldest first, any other value newest first.
 */
public final class FolderComparator implements Comparator {
    public final VideosByFolderActivity activity;
    public final int order;

    public FolderComparator(VideosByFolderActivity activity, int order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        String day1 = this.activity.dateFormat.format(new Date(new File(((PhotoDetails) obj1).getPath()).lastModified()));
        String day2 = this.activity.dateFormat.format(new Date(new File(((PhotoDetails) obj2).getPath()).lastModified()));
        return this.order == 0 ? day1.compareTo(day2) : day2.compareTo(day1);
    }
}
