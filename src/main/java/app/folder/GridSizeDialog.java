/*
 * Shows a single-choice dialog of grid sizes. It preselects the index saved under "grid_index" for
 * a PhotosByFolderActivity, or under "videogrid_index" for other activities, and
 * DialogActionListener handles the pick.
 */
package app.folder;

import app.bridge.DialogActionListener;
import androidx.appcompat.app.AlertDialog;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

// Single-choice dialog for the grid column count, preselected from the saved index.
public final class GridSizeDialog {
    public final BaseActivity activity;
    public final PreferenceStore prefs;
    public final int mode;
    public int selectedIndex;
    public int tempIndex;

    public GridSizeDialog(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        this.prefs = new PreferenceStore(activity);
    }

    public final void showGridSizeDialog() {
        int currentGridIndex;
        BaseActivity actContext = this.activity;
        if (actContext instanceof PhotosByFolderActivity) {
            // An unset key gives 0, which preselects "Auto".
            currentGridIndex = prefs.preferences.getInt("grid_index", 0);
        } else {
            currentGridIndex = prefs.preferences.getInt("videogrid_index", 0);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(actContext, R.style.AlertDialogTheme);
        // Index 0 is "Auto" and indexes 1 to 6 are column counts 2 to 7, so a saved index of 3
        // preselects "4".
        String[] gridOptions = {"Auto", "2", "3", "4", "5", "6", "7"};
        builder.setTitle("Grid Size");
        builder.setSingleChoiceItems(gridOptions, currentGridIndex, new DialogActionListener(this, 3));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
