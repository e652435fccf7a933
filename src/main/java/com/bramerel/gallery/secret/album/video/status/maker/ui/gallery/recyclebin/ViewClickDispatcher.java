/*
 * Routes view clicks to several screens from one listener class: the kind number set at
 * construction picks the branch in onClick, and target is cast to the type that branch expects.
 * Kinds 0 and 1 forward to static click handlers, 2 asks for delete confirmation, 3 opens a video
 * from a list, 4 to 6 and the default go back, and 7 plays an animation.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import app.viewpager.tabs.MultiTypeAdapter;

import app.bridge.DialogDismissListener;

import app.bridge.DialogActionListener;

import app.puzzle.menu.AlbumListAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.PhotoToVideoSavedActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoListActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoSavedFilesActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.WhatsappActivity;

import app.gallery.holder.FileItemViewHolder;

import app.files.CurrentVideoHolder;

import network.NetworkUtils;

import java.util.ArrayList;

public final class ViewClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This form always uses kind 3, the video-opening branch, with the holder as target.
     */
    public ViewClickDispatcher(FileItemViewHolder holder, VideoviewModel model) {
        kind = 3;
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                FullscreenActivity.onViewClicked((FullscreenActivity) target, view);
                break;
            case 1:
                RecyclerBinActivity.onViewClicked((RecyclerBinActivity) target, view);
                break;
            case 2:
                AlbumListAdapter deleteController = (AlbumListAdapter) target;
                // getClass() throws NullPointerException on a null target before any dialog is
                // built.
                deleteController.getClass();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder((BaseActivity) deleteController.context);
                alertDialog.setTitle("Sure to Delete?");
                alertDialog.setCancelable(true);
                // Only the positive button is handed the adapter; the negative button's listener
                // is built without it.
                alertDialog.setPositiveButton("Yes", new DialogActionListener(deleteController, 5));
                alertDialog.setNegativeButton("NO", new DialogDismissListener(3));
                alertDialog.create();
                alertDialog.show();
                break;
            case 3:
                FileItemViewHolder holder = (FileItemViewHolder) target;
                MultiTypeAdapter adapter = holder.binding;
                boolean connected = NetworkUtils.isConnected((Activity) adapter.host);
                Activity activity = (Activity) adapter.host;
                if (!connected) {
                    Toast.makeText(activity, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();
                } else {
                    int adapterPosition = holder.getAdapterPosition();
                    // A position below zero, such as RecyclerView.NO_POSITION (-1) for a holder
                    // that is no longer bound, ends the click without opening anything.
                    if (adapterPosition < 0) {
                        break;
                    }
                    ArrayList items = (ArrayList) adapter.items;
                    VideoviewModel model = (VideoviewModel) items.get(adapterPosition);
                    // The chosen model is published through the static holder before the link
                    // check below, so it is set even when the link is missing.
                    CurrentVideoHolder.selectedVideo = model;
                    if (model != null && model.getVideo_link() != null) {
                        // The whole list goes along as the mdata extra together with the index, so
                        // the receiving screen gets every item plus the tapped position rather
                        // than a single video.
                        activity.startActivity(new Intent(activity, VideoListActivity.class).putExtra("mdata", items).putExtra("position", holder.getAdapterPosition()));
                    } else {
                        Toast.makeText(activity, "Slow Network Connection. Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 4:
                ((PuzzleViewActivity) target).onBackPressed();
                break;
            case 5:
                ((PhotoToVideoSavedActivity) target).onBackPressed();
                break;
            case 6:
                ((VideoSavedFilesActivity) target).onBackPressed();
                break;
            case 7:
                VideoTrimActivity activity2 = (VideoTrimActivity) target;
                // Plays the click animation on the activity's view; this branch does not navigate.
                activity2.animatedView.startAnimation(activity2.clickAnimation);
                break;
            // Any kind outside 0 to 7 lands here, so the target must be a WhatsappActivity or the
            // cast throws ClassCastException.
            default:
                ((WhatsappActivity) target).onBackPressed();
                break;
        }
    }
}
