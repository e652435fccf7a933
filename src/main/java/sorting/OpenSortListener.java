package sorting;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;

/**
 * The sort button: opens the activity's sort dialog.
 */
public final class OpenSortListener implements View.OnClickListener {
    public final VideosByFolderActivity activity;

    public OpenSortListener(VideosByFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.actionHelper.showSortDialog();
    }
}
