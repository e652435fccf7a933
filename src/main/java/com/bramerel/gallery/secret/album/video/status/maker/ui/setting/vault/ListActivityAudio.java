/*
 * Lists the audio files of one vault folder in a single column, with row selection, hand-off to
 * HideFilesTask and a built-in player. onCreate resolves the folder from the intent extras, sets
 * up the list and one MediaPlayer, and loads the files. It then wires four buttons to listener
 * classes named for play, pause, next and previous, each built with this activity. loadFiles
 * stores the rows in items and in the static MediaAdapter.audioFiles. playAudio restarts the
 * shared player for a given index, records currentIndex and shows or hides the next and previous
 * controls at the ends of the list.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import app.diff.MediaAdapter;

import app.hide.media.DismissCallback;
import app.hide.media.HideMediaFragment;

import app.databinding.PhotoItemBaseBinding;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.backup.OnHideListener;
import app.backup.HideFilesTask;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;

import app.bridge.ClickDispatcher;
import app.spacing.GridSpacingDecoration;

import app.vault2.AudioPlayClickListener;
import app.vault2.AudioPauseClickListener;
import app.vault2.AudioNextClickListener;
import app.vault2.AudioPreviousClickListener;

import app.util.wrapper.FileRef;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import util.PathUtils;

public class ListActivityAudio extends BaseActivity implements OnHideListener, DismissCallback {

    /**
     * Loaded rows reach the adapter through the static MediaAdapter.audioFiles, not through a
     * field on the adapter.
     */
    public MediaAdapter adapter;
    public PhotoItemBaseBinding binding;
    public Intent intent;
    public ArrayList items;
    public ArrayList selectedDetails, selectedItems;
    public String folderPath = null, folderName = null;
    public boolean selectionMode = false;
    /**
     * Holds the position in items of the track that playAudio last started, and decides whether
     * the next and previous controls show.
     */
    public int currentIndex = 0;
    public TextView titleView;
    /**
     * One player, created in onCreate, is reused for every track.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Routes each click by view id: album_art finishes the screen, and tv_unhide hands the pick to
     * HideFilesTask.
     */
    private void onClick(View view) {
        switch(view.getId()) {
            case R.id.action_thumbnail:
            if (!this.selectionMode) {
                HideMediaFragment fragment = HideMediaFragment.newInstance("audio", this.folderName);
                fragment.listener = this;
                fragment.show(this.getSupportFragmentManager(), "more_images_to_folder");
            }
            break;
            case R.id.album_art:
            this.finish();
            break;
            case R.id.iv_share:
            this.selectionMode = false;
            this.binding.setSelected(Boolean.FALSE);
            this.selectedItems.clear();
            this.clearSelection();
            break;
            case R.id.tv_unhide:
            ArrayList selected = this.selectedItems;
            // A null or empty pick falls through to the toast; the break inside this block skips
            // it.
            if (selected != null && selected.size() > 0) {
                this.selectedDetails = this.collectSelected();
                this.binding.setSelected(Boolean.FALSE);
                this.binding.titleText.setText("0");
                (new HideFilesTask(this, this.selectedDetails)).setupDestination();
                break;
            }
            Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
            break;
        }

    }

    // Static entry to the private click handler.
    public static void handleClick(ListActivityAudio activity, View view) {
        activity.onClick(view);
    }

    /**
     * Unticks each selected row in place, empties both selection lists and refreshes the whole
     * adapter, since any row may have changed.
     */
    public final void clearSelection() {
        this.selectionMode = false;
        this.selectedItems.clear();

        for(int index = 0; index < this.items.size(); ++index) {
            PhotoDetails details = (PhotoDetails)this.items.get(index);
            if (details.isSelected()) {
                details.setSelected(false);
                this.items.set(index, details);
            }
        }

        this.selectedDetails.clear();
        this.adapter.notifyDataSetChanged();
    }

    public final void loadFiles() {
        ArrayList list = new ArrayList();
        // listFiles returns null when the path is not a readable directory, and that leaves the
        // list empty.
        File[] files = (new File(PathUtils.concat(new StringBuilder(), this.folderPath, "/"))).listFiles();
        if (files != null) {
            File[] fileArray = files;
            int index = 0;

            for(int count = files.length; index < count; ++index) {
                File file = fileArray[index];
                PhotoDetails details = new PhotoDetails();
                details.setPath(file.getAbsolutePath());
                details.setName(file.getName());
                // Every file is opened to read its duration. extractMetadata yields null when no
                // duration is present; parseInt then throws and that file is listed without one.
                Uri duration = Uri.parse(file.getAbsolutePath());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(VideoPlayerActivity.appContext, duration);
                    // Minutes are taken mod 60 and seconds mod 60, so hours are dropped. For
                    // example, 185000 ms gives "03:05", and 3725000 ms (62 min 5 s) gives "02:05".
                    int durationMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    details.setSize(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) durationMs) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds((long) durationMs) % TimeUnit.MINUTES.toSeconds(1)));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                details.setSelected(false);
                list.add(details);
            }
        }

        // listFiles promises no order, and reversing flips it, so [a, b, c] shows as c, b, a.
        Collections.reverse(list);
        this.items = list;
        // items and the static adapter list are the same object, so later removals from items show
        // up there as well.
        MediaAdapter.audioFiles = list;
        this.adapter.differ.submitList(list);
        this.binding.setEnabled(false);
    }



    /**
     * Returns a FileRef(index, path) for each ticked row in ascending index order; for example,
     * rows 1 and 4 give [(1, p1), (4, p4)].
     */
    public final ArrayList collectSelected() {
        ArrayList selected = new ArrayList();

        for(int index = 0; index < this.items.size(); ++index) {
            PhotoDetails details = (PhotoDetails)this.items.get(index);
            if (details.isSelected()) {
                selected.add(new FileRef(index, details.getPath()));
            }
        }

        return selected;
    }

    public final void deleteSelected() {
        this.selectedDetails = this.collectSelected();
        // Removing from the highest index down keeps the lower indexes valid. With rows 1 and 4,
        // taking 1 first would shift row 4 to index 3 and remove the wrong row.
        Collections.reverse(this.selectedDetails);

        FileRef ref;
        // The adapter hears of each removal in the loop's update step. Only list rows go; no file
        // is deleted here.
        for(Iterator iterator = this.selectedDetails.iterator(); iterator.hasNext(); this.adapter.notifyItemRemoved(ref.position)) {
            ref = (FileRef)iterator.next();
            this.items.remove(ref.position);
        }

        this.selectionMode = false;
        this.selectedDetails.clear();
        this.selectedItems.clear();
        this.binding.setSelected(Boolean.FALSE);
        this.sendBroadcast(new Intent("updateAudio"));
    }

    @Override
    public final void onHideSuccess() {
        // Reloads the folder at once, which rebuilds items with every row unticked, then
        // broadcasts the update.
        this.loadFiles();
        this.sendBroadcast(new Intent("updateAudio"));
    }

    @Override
    public final void onDismissed() {
        this.clearSelection();
    }

    @Override
    public final void onBackPressed() {
        // While contentLayout is visible, back cancels the selection instead of leaving the
        // screen.
        if (binding.contentLayout.getVisibility() == View.VISIBLE) {
            binding.setSelected(Boolean.FALSE);
            selectionMode = false;
            selectedItems.clear();
            clearSelection();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (PhotoItemBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_list);
        this.intent = this.getIntent();
        this.intent.getStringExtra("type");
        this.folderPath = this.intent.getStringExtra("path");
        this.folderName = this.intent.getStringExtra("name");
        // A path that already ends with the name is kept. Path "/x" with name "Rock" becomes
        // "/x/Rock". A null extra throws here.
        if (!this.folderPath.endsWith("/" + this.folderName)) {
            this.folderPath = this.folderPath + "/" + this.folderName;
        }

        if (this.folderPath.equals("empty")) {
            this.findViewById(R.id.ln_no_data).setVisibility(View.VISIBLE);
        }

        this.titleView = binding.A.findViewById(R.id.text_name);
        this.findViewById(R.id.album_art).setOnClickListener(new ClickDispatcher(this, 9));
        this.titleView.setText(this.folderName);
        this.selectedItems = new ArrayList();
        this.selectedDetails = new ArrayList();
        // Created once here; onPause and playAudio use it without a null check.
        this.mediaPlayer = new MediaPlayer();
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen._2sdp);
        this.binding.recyclerView.setHasFixedSize(true);
        // A span of 1 is passed to both the layout wrapper and the spacing decoration.
        LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(1);
        this.binding.recyclerView.setLayoutManager(layoutManagerWrapper);
        this.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, dimensionPixelOffset, false));
        this.binding.setSelected(Boolean.FALSE);
        this.adapter = new MediaAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.setEnabled(true);
        this.loadFiles();
        this.binding.shareIcon.setOnClickListener(new ClickDispatcher(this, 9));
        binding.iconView.setOnClickListener(new ClickDispatcher(this, 9));
        binding.thumbnail.setOnClickListener(new ClickDispatcher(this, 9));
        // menuIcon and checkIcon swap visibility as the play and pause controls in playAudio and
        // onPause. actionIcon and deleteIcon take the next and previous listeners.
        binding.menuIcon.setOnClickListener(new AudioPlayClickListener(this));
        binding.checkIcon.setOnClickListener(new AudioPauseClickListener(this));
        binding.actionIcon.setOnClickListener(new AudioNextClickListener(this));
        binding.deleteIcon.setOnClickListener(new AudioPreviousClickListener(this));
    }

    /**
     * Pauses playback when the screen leaves the foreground and shows the play button again;
     * nothing in this class restarts playback on return.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer.isPlaying()) {
            binding.checkIcon.setVisibility(View.GONE);
            binding.menuIcon.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
        }
    }

    /**
     * Precondition: index must be the position of path in items, since it becomes currentIndex and
     * drives the end-of-list checks.
     */
    public final void playAudio(int index, String path, String name) {
        this.mediaPlayer.setAudioStreamType(3);

        try {
            // reset returns the player to idle from whatever track or state it was in, which
            // setDataSource requires. prepare then blocks until the source is ready.
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(this.getApplicationContext(), Uri.parse(path));
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (IOException e) {
            // On failure nothing plays, so the play button shows and the controls stay as they were.
            e.printStackTrace();
            this.binding.menuIcon.setVisibility(View.VISIBLE);
            this.binding.checkIcon.setVisibility(View.GONE);
            return;
        }

        // These steps run only after start has succeeded.
        this.binding.subtitleText.setText(name);
        this.currentIndex = index;
        this.binding.infoContainer.setVisibility(View.VISIBLE);
        this.binding.menuIcon.setVisibility(View.GONE);
        this.binding.checkIcon.setVisibility(View.VISIBLE);
        // Next is hidden on the last row: with 5 items and index 4, the check is 5 == 5.
        if (this.items.size() == this.currentIndex + 1) {
            this.binding.actionIcon.setVisibility(View.GONE);
        } else {
            this.binding.actionIcon.setVisibility(View.VISIBLE);
        }

        // Previous is hidden on the first row.
        if (this.currentIndex == 0) {
            this.binding.deleteIcon.setVisibility(View.GONE);
        } else {
            this.binding.deleteIcon.setVisibility(View.VISIBLE);
        }

    }
}
