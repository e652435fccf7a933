package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.download.DownloadParams;
import app.files.ImageDownloadTask;
import app.video.listeners.GestureTouchListener;
import app.video.listeners.VideoListClickListener;
import cache.CacheRequest;

/**
 * Plays one online video status of a list ("mdata", the list; "position", the one to start with)
 * in a loop. A tap plays or pauses, a swipe to the left goes back. Download saves it to the
 * gallery (ImageDownloadTask) behind a progress dialog whose cancel (VideoListClickListener 1)
 * stops a running request and deletes the partial file.
 */
public class VideoListActivity extends BaseActivity {
    public ArrayList<VideoviewModel> videoList = new ArrayList<>();
    public int position;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    /** The running download request, if it goes through the download queue, and its id. */
    public CacheRequest request;
    public int requestId;

    public static void onBackClicked(VideoListActivity activity) {
        activity.onBackPressed();
    }

    public static void deleteVideoFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        Object list = getIntent().getSerializableExtra("mdata");
        if (list instanceof ArrayList) {
            videoList = (ArrayList<VideoviewModel>) list;
        }
        position = getIntent().getIntExtra("position", 0);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        playerView = findViewById(R.id.player_view);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.video_list_downloading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                (dialog, which) -> new VideoListClickListener(this, 1).onClick(null));

        findViewById(R.id.img_back).setOnClickListener(new VideoListClickListener(this, 0));
        findViewById(R.id.btn_download).setOnClickListener(v -> download());

        player = new SimpleExoPlayer.Builder(this).build();
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        playerView.setPlayer(player);
        playerView.setOnTouchListener(new GestureTouchListener(this, player));
        if (position >= 0 && position < videoList.size()) {
            VideoviewModel model = videoList.get(position);
            ((TextView) findViewById(R.id.title)).setText(model.getTitle());
            if (model.getVideo_link() != null) {
                player.setMediaItem(MediaItem.fromUri(model.getVideo_link()));
                player.prepare();
                player.setPlayWhenReady(true);
            }
        }
    }

    private void download() {
        if (position < 0 || position >= videoList.size()) {
            return;
        }
        VideoviewModel model = videoList.get(position);
        DownloadParams params = new DownloadParams(this, model.getTitle() + ".mp4", progressDialog, 0, false);
        new ImageDownloadTask(params, this).execute(model.getVideo_link());
    }

    /** A finished download: the gallery is told of the file and the progress is hidden. */
    public void onTaskComplete(File file, File directory) throws IOException {
        if (!file.exists()) {
            throw new IOException("Download missing: " + file);
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressBar.setVisibility(View.GONE);
        progressText.setText("");
        Toast.makeText(this, getString(R.string.video_list_saved, directory.getName()), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
