/*
 * Orders PhotoDetails by their files' last-modified times, passed through the activity's
 * dateFormat and compared as strings. Order 0 swaps the operands for a descending sort; any other
 * value sorts ascending.
 */
package gallery.ui.listeners;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

public final class PhotoDateComparator implements Comparator {
    public final int order;
    public final PhotosByFolderActivity activity;

    public PhotoDateComparator(PhotosByFolderActivity activity, int i) {
        this.order = i;
        this.activity = activity;
    }

    /**
     * The result is the string order of the formatted text, so it follows time order only if the
     * format sorts that way, and two files whose times format alike compare equal. A missing
     * file's lastModified is 0, so it formats as the epoch.
     */
    @Override

    public final int compare(Object obj1, Object obj2) {
        switch (this.order) {
            case 0:
                PhotoDetails photo1 = (PhotoDetails) obj1;
                PhotoDetails photo2 = (PhotoDetails) obj2;
                File file1 = new File(photo1.getPath());
                File file2 = new File(photo2.getPath());
                Date date1 = new Date(file1.lastModified());
                Date date2 = new Date(file2.lastModified());
                PhotosByFolderActivity activity = this.activity;
                return activity.dateFormat.format(date2).compareTo(activity.dateFormat.format(date1));
            default:
                PhotoDetails photo3 = (PhotoDetails) obj1;
                PhotoDetails photo4 = (PhotoDetails) obj2;
                File file3 = new File(photo3.getPath());
                File file4 = new File(photo4.getPath());
                Date date3 = new Date(file3.lastModified());
                Date date4 = new Date(file4.lastModified());
                PhotosByFolderActivity activity2 = this.activity;
                return activity2.dateFormat.format(date3).compareTo(activity2.dateFormat.format(date4));
        }
    }
}
