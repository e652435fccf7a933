/*
 * Shows photos found by MediaLoadTask in a list and lets the user select and delete them. photos
 * and the adapter share positions: getSelectedItems records each selected row's index in a
 * FileRef, and deletion later removes rows by those indexes. Below API 30, deletion goes through a
 * confirmation dialog. From API 30, rows are removed here at once and a HideWorker is submitted to
 * the FileOperationTask's executor. A header tap clears the selection or, when nothing is
 * selected, closes the screen.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import app.callback.ConnectivityMonitorFactory;

import app.applock.handlers.MediaLoadTask;

import app.diff.MediaAdapter;

import app.bridge.DialogConfirmListener;
import app.bridge.DialogDismissListener;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.backup.HideWorker;
import app.backup.FileOperationTask;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.util.wrapper.FileRef;

import app.databinding.LottieRowBinding;

import androidx.databinding.DataBindingUtil;

import app.ui.widget.ItemSpacingDecoration;

import app.analytics.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DuplicatePhotosActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds PhotoDetails objects. Index i must match adapter row i, because rows are notified and
     * removed by list position.
     */
    public ArrayList photos = new ArrayList();
    public  static  final  int DEFAULT_VALUE=0;
    public LottieRowBinding binding;
    public DuplicatePhotosActivity activity;
    /**
     * A single-thread executor created for each activity instance and shut down in onDestroy.
     */
    public final ExecutorService executor;
    public Handler handler;

    public FileOperationTask mediaDeleter;

    public final MediaAdapter adapter = new MediaAdapter(0);

    public DuplicatePhotosActivity() {
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Clears every selection flag and notifies each row separately. A null or empty list does
     * nothing.
     */
    public final void deselectAll() {
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoDetails photo = (PhotoDetails) photos.get(i);
                photo.setSelected(false);
                photos.set(i, photo);
                adapter.notifyItemChanged(i);
            }
        }
    }


    /**
     * Returns a new list in ascending position order. For example, selected rows 1 and 4 give
     * FileRef(1, ...) then FileRef(4, ...). An empty result means nothing is selected.
     */
    public final ArrayList getSelectedItems() {
        ArrayList selectedItem = new ArrayList();
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoDetails photo = (PhotoDetails) photos.get(i);
                if (photo.isSelected()) {
                    selectedItem.add(new FileRef(i,photo.getPath(), photo.getUri()));
                }
            }
        }
        return selectedItem;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = (LottieRowBinding) DataBindingUtil.setContentView(this,R.layout.activity_duplicate_images);
        this.activity = this;
        new ServiceLocator();
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen._3dp);
        this.binding.header.layout.setOnClickListener(this);
        this.binding.icon.setOnClickListener(this);
        this.binding.thumbnail.setOnClickListener(this);
        this.binding.header.label.setText(getResources().getString(R.string.duplicate_photos));
        this.binding.recycler.setHasFixedSize(true);
        this.binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recycler.addItemDecoration(new ItemSpacingDecoration(dimensionPixelOffset, 1));
        ((SimpleItemAnimator) this.binding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        new MediaLoadTask(this,this).execute(new String[0]);
    }



    @Override
    public final void onDestroy() {
        ExecutorService executorService = this.executor;
        // shutdown lets tasks already queued finish but accepts no new ones.
        if (!executorService.isTerminated()) {
            executorService.shutdown();
        }
        // Anything that posts to handler after this point gets a NullPointerException.
        this.handler = null;
        super.onDestroy();
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.headerLayout) {
            // With nothing selected, the header tap finishes the screen; otherwise it only clears
            // the selection.
            if (getSelectedItems().size() <= 0) {
                finish();
            }
            else deselectAll();
        }

        // The bar's two buttons, by the ids the binding gives them: clear the selection, delete it.
        if (view.getId() == R.id.refresh_icon) {
            deselectAll();
        }

        if (view.getId() == R.id.delete) {

            ArrayList selectedItems = getSelectedItems();
            int size =  selectedItems.size();
            if (size <= 0 )
            {
                Toast.makeText(this.activity, "Selected any image to delete", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Below API 30, the confirm listener receives the FileRef list and carries out the
                // deletion; nothing is removed here on that path.
                if (Build.VERSION.SDK_INT < 30) {
                    new MaterialAlertDialogBuilder(this,R.style.DialogTheme).setTitle(getResources().getString(R.string.yes_delete)).setIcon(R.drawable.ic_warning_delete).setMessage(getResources().getString(R.string.confirm_delete)).setPositiveButton(getResources().getString(R.string.yes_delete), new DialogConfirmListener(0, this, selectedItems)).setNegativeButton(getResources().getString(R.string.cancel), new DialogDismissListener(0)).show();
                    return;

                }
                // One entry per selected file, so every selected file goes to the bin.
                ArrayList toDelete = new ArrayList();
                for (int i = 0; i < selectedItems.size(); i++) {
                    PhotoDetails userPhotoToDelete = new PhotoDetails();
                    userPhotoToDelete.setPath(((FileRef)selectedItems.get(i)).label);
                    userPhotoToDelete.setUri(((FileRef)selectedItems.get(i)).uri);
                    toDelete.add(userPhotoToDelete);
                }

                // The callback gets the same selectedItems object that Collections.reverse then
                // reorders in place, so it sees the list with the highest position first.
                this.mediaDeleter = new FileOperationTask(this, toDelete , new ConnectivityMonitorFactory(this, 3, selectedItems, false));
                // Remove from the highest position down so earlier positions stay valid
                Collections.reverse(selectedItems);
                // For example, selected rows [1, 4] become [4, 1]. Removing row 4 and then row 1
                // hits the right items, whereas ascending order would first shift the former row 4
                // to index 3.
                for (Object next : selectedItems) {
                    MediaScannerConnection.scanFile(this.activity, new String[]{((FileRef) next).label}, null, null);
                    this.photos.remove(((FileRef) next).position);
                    this.adapter.notifyItemRemoved(((FileRef) next).position);
                }
                FileOperationTask deleter = this.mediaDeleter;
                deleter.getClass();
                // The rows are already gone from the screen when the file work is queued on the
                // deleter's own executor.
                deleter.executor.submit(new HideWorker(deleter, 0));
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }




}
