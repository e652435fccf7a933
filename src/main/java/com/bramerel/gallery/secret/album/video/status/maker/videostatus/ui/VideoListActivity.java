package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadParams;
import app.files.ImageDownloadTask;
import app.video.listeners.GestureTouchListener;
import app.video.listeners.VideoListClickListener;
import app.video.listeners.VideoListProgressCallback;
import cache.CacheRequest;

/**
 * Plays one online video status of a list ("mdata", the list; "position", the one to start with)
 * in a loop. A tap plays or pauses, a swipe to the left goes back. Download saves it to the
 * gallery (ImageDownloadTask) behind a progress dialog whose cancel (VideoListClickListener 1)
 * stops a running request and deletes the partial file. Make opens the template editor on the
 * status's template: the folder its video sits in, with python.json and the files that names.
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
    /** The running template fetch, if any. */
    private Thread fetchThread;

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
                (dialog, which) -> {
                    if (fetchThread != null) {
                        fetchThread.interrupt();
                        fetchThread = null;
                    }
                    new VideoListClickListener(this, 1).onClick(null);
                });

        findViewById(R.id.img_back).setOnClickListener(new VideoListClickListener(this, 0));
        findViewById(R.id.btn_download).setOnClickListener(v -> download());
        findViewById(R.id.btn_make).setOnClickListener(v -> fetchTemplate());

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

    /**
     * Hands the template to the progress callback: a file path is used where it is; the folder of
     * a loopback URL is fetched into the data folder under the title (what the cancel deletes),
     * python.json first, then the inputs, loop and preview it names. No other address is asked.
     */
    private void fetchTemplate() {
        if (position < 0 || position >= videoList.size()) {
            return;
        }
        VideoviewModel model = videoList.get(position);
        VideoListProgressCallback callback = new VideoListProgressCallback(this);
        Uri link = Uri.parse(model.getVideo_link());
        if (link.getScheme() == null || "file".equals(link.getScheme())) {
            callback.onComplete(new File(new File(link.getPath()).getParentFile(), "python.json").getPath());
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        File folder = new File(getDataDir(), model.getTitle());
        progressDialog.show();
        fetchThread = new Thread(() -> {
            Thread self = Thread.currentThread();
            try {
                if (!InetAddress.getByName(link.getHost()).isLoopbackAddress()) {
                    throw new IOException("Not on this machine: " + link.getHost());
                }
                String base = link.toString().substring(0, link.toString().lastIndexOf('/') + 1);
                folder.mkdirs();
                File json = fetch(base, "python.json", folder);
                JSONObject template = new JSONObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
                List<String> names = new ArrayList<>();
                JSONArray inputs = template.optJSONArray("static_inputs");
                for (int i = 0; inputs != null && i < inputs.length(); i++) {
                    names.add(inputs.getJSONObject(i).getString("name"));
                }
                names.add(template.optString("loop", "loop.gif"));
                names.add(template.optString("preview", "preview.mp4"));
                for (int i = 0; i < names.size(); i++) {
                    if (self.isInterrupted()) {
                        return;
                    }
                    fetch(base, names.get(i), folder);
                    long done = i + 2;
                    main.post(() -> callback.onProgress(done, names.size() + 1));
                }
                main.post(() -> {
                    if (fetchThread == self) {
                        callback.onComplete(json.getPath());
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (fetchThread != self) {
                        return;
                    }
                    progressDialog.dismiss();
                    callback.onError(e.toString());
                });
            }
        });
        fetchThread.start();
    }

    private static File fetch(String base, String name, File folder) throws IOException {
        File file = new File(folder, name);
        if (!file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            throw new IOException("Outside the template folder: " + name);
        }
        try (InputStream in = new URL(base + Uri.encode(name, "/")).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** A template is in place: the progress is hidden and the template editor opens on its folder. */
    public void onTaskComplete(File file, File directory) throws IOException {
        if (!file.exists()) {
            throw new IOException("Template missing: " + file);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressBar.setVisibility(View.GONE);
        progressText.setText("");
        startActivity(new Intent(this, VideoEditorActivity.class).putExtra("templatePath", directory.getPath()));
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
