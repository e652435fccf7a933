/*
 * Runs one screen-specific action when a dialog button is pressed. The mode chosen at construction
 * decides both the action and the type the target is cast to. Mode 0 opens the app's settings page
 * and 1 finishes a music list. Mode 2 ends the process, 3 applies a grid column choice, 4 deletes
 * recycle-bin files, 5 removes an album entry and 6 leaves the image editor. Any other mode
 * deletes the current full-view item. A target of the wrong type for its mode throws
 * ClassCastException at the first cast.
 */
package app.bridge;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.starting.StartingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.folder.GridSizeDialog;
import app.passcode.LoadingAdDialog;
import app.spacing.GridSpacingDecoration;
import app.puzzle.menu.AlbumListAdapter;
import app.gallery2.PhotoGridAdapter;
import app.photo.task.AdCallback;
import files.FileUtils;
import app.ads.AdPlacement;
import app.analytics.ServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/*
 * Dialog button listener shared by several screens; the mode selects the
 * action run for the target object.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Must match the runtime type of target, since the mode alone decides which cast is made.
     */
    public final int mode;
    public final Object target;

    public DialogActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;

        switch (this.mode) {
            case 0: {
                /* Open this app's page in the system settings. */
                int defaultIndex = PermissionScreenActivity.DEFAULT_INDEX;
                PermissionScreenActivity permissionScreenActivity = (PermissionScreenActivity) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri packageUri = Uri.fromParts("package", permissionScreenActivity.getPackageName(), null);
                intent.setData(packageUri);
                // startActivity is used rather than startActivityForResult, so no result comes
                // back to the permission screen.
                permissionScreenActivity.startActivity(intent);
                // dismiss() closes the dialog without firing a cancel listener.
                dialog.dismiss();
                return;
            }
            case 1: {
                int defaultValue = MusicListActivity.DEFAULT_VALUE;
                ((MusicListActivity) target).finish();
                return;
            }
            case 2: {
                /* Close all activities and exit the process. */
                int defaultValue = StartingActivity.DEFAULT_VALUE;
                ((StartingActivity) target).finishAffinity();
                // finishAffinity only schedules the task's activities to finish; System.exit(0)
                // then stops the process at once, so later lifecycle callbacks cannot be relied
                // on.
                System.exit(0);
                // Only reached if System.exit were to return; it gives this case an ending
                // statement so control cannot fall into case 3.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            case 3: {
                /* Map the chosen option to a column count, store it when the
                   dialog's mode is 1 and apply it to the photo grid. */
                GridSizeDialog gridSizeDialog = (GridSizeDialog) target;
                // Maps the option index to a column count. Options 0 and 3 give 4, 1 gives 2, 2
                // gives 3, 4 gives 5, 5 gives 6 and 6 gives 7. Any other index leaves
                // selectedIndex unchanged.
                switch (which) {
                    case 0:
                    case 3:
                        gridSizeDialog.selectedIndex = 4;
                        break;
                    case 1:
                        gridSizeDialog.selectedIndex = 2;
                        break;
                    case 2:
                        gridSizeDialog.selectedIndex = 3;
                        break;
                    case 4:
                        gridSizeDialog.selectedIndex = 5;
                        break;
                    case 5:
                        gridSizeDialog.selectedIndex = 6;
                        break;
                    case 6:
                        gridSizeDialog.selectedIndex = 7;
                        break;
                }
                // The raw option index is kept apart from the column count so that both can be
                // stored.
                gridSizeDialog.tempIndex = which;
                BaseActivity hostActivity = gridSizeDialog.activity;
                // Only a PhotosByFolderActivity host gets its grid rebuilt; for any other host the
                // choice stays on the dialog and the dialog just closes.
                if (hostActivity instanceof PhotosByFolderActivity) {
                    // Mode 1 stores the column count under "gridsize" and the option index under
                    // "grid_index"; apply() writes in the background. Other modes skip storing.
                    if (gridSizeDialog.mode == 1) {
                        int savedSpan = gridSizeDialog.selectedIndex;
                        PreferenceStore preferenceStore = gridSizeDialog.prefs;
                        SharedPreferences.Editor editor = preferenceStore.editor;
                        editor.putInt("gridsize", savedSpan);
                        editor.apply();
                        int gridIndex = gridSizeDialog.tempIndex;
                        SharedPreferences.Editor editor2 = preferenceStore.editor;
                        editor2.putInt("grid_index", gridIndex);
                        editor2.apply();
                    }
                    PhotosByFolderActivity photosByFolderActivity = (PhotosByFolderActivity) hostActivity;
                    int spanCount = gridSizeDialog.selectedIndex;
                    // The old spacing decoration must be removed before the new one is added, or
                    // RecyclerView would add the offsets of both.
                    photosByFolderActivity.recyclerView.removeItemDecoration(photosByFolderActivity.itemDecoration);
                    // Cell size is screen width divided by columns, minus the spacing offset. For
                    // example, 1080 px over 4 columns is 270 px, and a 10 px offset leaves 260 px
                    // cells.
                    photosByFolderActivity.itemSize = photosByFolderActivity.getResources().getDisplayMetrics().widthPixels / spanCount;
                    int dimensionPixelOffset = photosByFolderActivity.getResources().getDimensionPixelOffset(R.dimen._5sdp);
                    photosByFolderActivity.itemSize -= dimensionPixelOffset;
                    photosByFolderActivity.itemDecoration = new GridSpacingDecoration(spanCount, dimensionPixelOffset, false);
                    photosByFolderActivity.recyclerView.setLayoutManager(new GridLayoutManager(photosByFolderActivity, spanCount));
                    photosByFolderActivity.recyclerView.addItemDecoration(photosByFolderActivity.itemDecoration);
                    PhotoGridAdapter photoGridAdapter = photosByFolderActivity.adapter;
                    int itemSize = photosByFolderActivity.itemSize;
                    photoGridAdapter.getClass();
                    // The adapter gets a square itemSize by itemSize ConstraintLayout size,
                    // matching the new column count set above.
                    photoGridAdapter.itemLayoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(itemSize, itemSize);
                }
                dialog.dismiss();
                return;
            }
            case 4: {
                /* Delete the files of the selected items, then pass the selection on. */
                RecyclerBinActivity recyclerBinActivity = (RecyclerBinActivity) target;
                // A selected path is deleted only if the file still exists; missing files are
                // skipped without error, and the whole selection still goes to onItemsDeleted.
                Iterator it = ((ArrayList) recyclerBinActivity.selectedPhotos).iterator();
                while (it.hasNext()) {
                    File file = new File(((PhotoDetails) it.next()).getPath());
                    if (file.exists()) {
                        FileUtils.delete(file);
                    }
                }
                recyclerBinActivity.onItemsDeleted(recyclerBinActivity.selectedPhotos);
                return;
            }
            case 5: {
                /* Remove the entry at the clicked position and refresh the list. */
                AlbumListAdapter albumListAdapter = (AlbumListAdapter) target;
                ArrayList items = (ArrayList) albumListAdapter.items;
                try {
                    // The size check stops an index at or past the end. A standard button passes a
                    // negative which (BUTTON_POSITIVE is -1), and that passes the check. remove
                    // then throws IndexOutOfBoundsException, which the catch prints, and the list
                    // is refreshed anyway.
                    if (items.size() > which) {
                        items.remove(which);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // notifyDataSetChanged rebinds every row, so positions after the removed entry
                // show their shifted items.
                albumListAdapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                /* Leave the editor, showing an ad first when one is ready. */
                int defaultValue = EditImageActivity.DEFAULT_VALUE;
                EditImageActivity editImageActivity = (EditImageActivity) target;
                editImageActivity.getClass();
                // The dialog closes before any loading dialog or ad appears.
                dialog.dismiss();
                // A fresh ServiceLocator is built for this click, and both getAdsProvider calls go
                // through that same instance.
                ServiceLocator adManager = new ServiceLocator();
                // With an ad ready, a LoadingAdDialog is shown and passed, with the editor, to the
                // AdCallback, which handles what follows the ad. Without one, exitFlag is reset to
                // 0 and the editor finishes at once.
                if (adManager.getAdsProvider().isAdReady()) {
                    Dialog loadingDialog = new LoadingAdDialog(editImageActivity);
                    loadingDialog.show();
                    adManager.getAdsProvider().show(editImageActivity, AdPlacement.Internal, new AdCallback(editImageActivity, loadingDialog, 12));
                } else {
                    editImageActivity.exitFlag = 0;
                    editImageActivity.finish();
                }
                return;
            }
            default: {
                /* Delete the current page's file, from the Uri list when it has
                   entries, otherwise from the file list. */
                FullViewDataActivity fullViewDataActivity = (FullViewDataActivity) target;
                // sourceType tells onItemDeleted which list held the item: "uri" when uriList has
                // entries, "file" otherwise.
                boolean deleted = false;
                String sourceType = "file";
                // position indexes whichever list is used; a position outside it throws
                // IndexOutOfBoundsException before anything is deleted.
                if (fullViewDataActivity.uriList.size() > 0) {
                    // The Uri's path is treated as a file path, and FileUtils.delete returns
                    // whether the delete succeeded.
                    File absoluteFile = new File(((Uri) fullViewDataActivity.uriList.get(fullViewDataActivity.position)).getPath()).getAbsoluteFile();
                    deleted = FileUtils.delete(absoluteFile);
                    sourceType = "uri";
                } else if (((File) fullViewDataActivity.fileList.get(fullViewDataActivity.position)).delete()) {
                    deleted = true;
                }
                // onItemDeleted runs only after a successful delete; a failed delete leaves the
                // screen as it was and shows no message.
                if (deleted) {
                    fullViewDataActivity.onItemDeleted(fullViewDataActivity.position, sourceType);
                    return;
                }
                return;
            }
        }
    }
}
