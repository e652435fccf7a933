package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.analytics.ServiceLocator;
import app.cache.ObjectHolder;
import app.photovideo.listeners.MusicListAdapter;
import app.util.gl.BackgroundTask;
import app.video.listeners.AudioPickerClickListener;
import app.video.listeners.StopAudioClickListener;
import app.video.listeners.TouchDispatchListener;
import app.video.listeners.VideoEditorClickListener;
import app.video.listeners.VideoEditorPlayerListener;

/**
 * The template video editor. The "templatePath" extra names a template folder: its python.json
 * (the encoder's inputs and arguments, the image count under "images" and the length in seconds
 * under "duration") and its preview video ("preview", default preview.mp4). The user puts a
 * picture in each image slot (request 9162), may add music (request 99) or pick another video
 * (request 1001), and exports: BackgroundTask(2) builds the encoder's command and
 * VideoEditorCallbacks reports progress and completion back here.
 */
public class VideoEditorActivity extends BaseActivity {
    public static final String TAG = "VideoEditorActivity";
    public static final String REQUEST_TAG = "VideoEditorRequest";
    /** The video that the editor plays (the template preview or the picked video). */
    public static String videoPath;
    /** The output being written, cleared when its media scan ends. */
    public static String pendingOutput;
    /** Set by the trim screen to the trimmed copy, deleted once an export has been saved. */
    public static String trimmedVideoPath;

    public Activity activity;
    public Context appContext;
    public final ServiceLocator adsModule = new ServiceLocator();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public MediaPlayer mediaPlayer;
    public String audioPath = "";

    public View addAudioLayout;
    public View selectedAudioLayout;
    public View audioTab;
    public View videoTab;
    public TextView audioTabText;
    public TextView videoTabText;
    public View audioOptions;
    public View videoOptions;
    public View errorLayout;
    public View loadingView;

    public Dialog progressDialog;
    public ProgressBar progressView;
    public TextView progressText;
    public BackgroundTask exportTask;

    public String templateFolderPath;
    public JSONObject templateJson = new JSONObject();
    public String[] imagePaths = new String[0];
    public String loopInputPath;
    public ArrayList<String> commandList = new ArrayList<>();
    public String[] commandArray;
    public String outputPath;
    /** The template length in seconds, as the encoder's progress is scaled against it. */
    public String videoDuration = "0";
    public String duration = "0";
    /** Exports queued behind the running one. */
    public final List<String> pendingTasks = new ArrayList<>();
    public int pendingIndex;
    public MusicListAdapter imageAdapter;

    /** Polls the encoder's progress into the dialog while an export runs. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressDialog != null && progressDialog.isShowing()) {
                handler.postDelayed(this, 500L);
            }
        }
    };

    public final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            openShareScreen(outputPath);
            finish();
        }
    };

    /**
     * Arguments in the template may be quoted as they appear on a command line; the encoder takes
     * them bare.
     */
    public static String resolveArgument(String argument) {
        String value = argument.trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status_editor);
        activity = this;
        appContext = getApplicationContext();

        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.loading_view);
        errorLayout = findViewById(R.id.error_layout);
        audioTab = findViewById(R.id.audio_tab);
        videoTab = findViewById(R.id.video_tab);
        audioTabText = findViewById(R.id.audio_tab_text);
        videoTabText = findViewById(R.id.video_tab_text);
        audioOptions = findViewById(R.id.audio_options);
        videoOptions = findViewById(R.id.video_options);
        addAudioLayout = findViewById(R.id.add_audio_layout);
        selectedAudioLayout = findViewById(R.id.selected_audio_layout);

        templateFolderPath = getIntent().getStringExtra("templatePath");
        loadTemplate();

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.dialog_video_progress);
        progressDialog.setCancelable(false);
        progressView = progressDialog.findViewById(R.id.progress_bar);
        progressText = progressDialog.findViewById(R.id.progress_text);
        progressDialog.findViewById(R.id.btn_cancel).setOnClickListener(new VideoEditorClickListener(this, 5));

        findViewById(R.id.img_back).setOnClickListener(new VideoEditorClickListener(this, 2));
        findViewById(R.id.btn_export).setOnClickListener(new VideoEditorClickListener(this, 3));
        findViewById(R.id.btn_retry).setOnClickListener(new VideoEditorClickListener(this, 4));
        audioTab.setOnClickListener(new VideoEditorClickListener(this, 0));
        videoTab.setOnClickListener(new VideoEditorClickListener(this, 1));
        addAudioLayout.setOnClickListener(new AudioPickerClickListener(this));
        findViewById(R.id.btn_stop_audio).setOnClickListener(new StopAudioClickListener(this));
        playerView.setOnTouchListener(new TouchDispatchListener(this));

        imageAdapter = new MusicListAdapter();
        imageAdapter.setData(this);
        // A slot's tap (MediaActionListener 1) finds the editor through the adapter's selection.
        imageAdapter.setSelection(new ObjectHolder(this, 26));
        imageAdapter.setSource(imagePaths);
        imageAdapter.setSelectedPosition(imagePaths.length);
        RecyclerView imageList = findViewById(R.id.image_list);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter);

        initPlayer();
    }

    /** Reads the template's python.json; a template that is missing or unreadable leaves no slots. */
    private void loadTemplate() {
        if (templateFolderPath == null) {
            return;
        }
        File templateFile = new File(templateFolderPath, "python.json");
        try (FileInputStream input = new FileInputStream(templateFile)) {
            byte[] bytes = new byte[(int) templateFile.length()];
            int read = 0;
            while (read < bytes.length) {
                int count = input.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            templateJson = new JSONObject(new String(bytes, 0, read, "UTF-8"));
            int count = templateJson.getJSONArray("images").length();
            imagePaths = new String[count];
            for (int i = 0; i < count; i++) {
                imagePaths[i] = "";
            }
            videoDuration = templateJson.optString("duration", "0");
            duration = videoDuration;
            loopInputPath = templateFolderPath + "/" + templateJson.optString("loop", "loop.gif");
            videoPath = templateFolderPath + "/" + templateJson.optString("preview", "preview.mp4");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Builds the player for videoPath; playback waits for a tap. */
    public void initPlayer() {
        if (player != null) {
            player.release();
        }
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new VideoEditorPlayerListener(this));
        if (videoPath != null) {
            player.setMediaItem(MediaItem.fromUri(videoPath));
            player.prepare();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = pathOf(data.getData());
        if (path == null) {
            Toast.makeText(this, R.string.message_choice_file_error, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (requestCode) {
            case 9162:
                if (pendingIndex >= 0 && pendingIndex < imagePaths.length) {
                    imagePaths[pendingIndex] = path;
                    imageAdapter.notifyItemChanged(pendingIndex);
                }
                return;
            case 99:
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.setLooping(true);
                    mediaPlayer.prepare();
                    audioPath = path;
                    player.setVolume(0.0f);
                    addAudioLayout.setVisibility(View.GONE);
                    selectedAudioLayout.setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.selected_audio_name)).setText(new File(path).getName());
                } catch (Exception e) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = null;
                    Toast.makeText(this, R.string.message_choice_file_error, Toast.LENGTH_SHORT).show();
                }
                return;
            case 1001:
                videoPath = path;
                initPlayer();
                return;
            default:
        }
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Tells the gallery about the files an export has added or removed. */
    public void refreshMedia() {
        String[] paths = outputPath != null ? new String[]{outputPath} : new String[0];
        MediaScannerConnection.scanFile(appContext, paths, null, null);
    }

    /** The saved video opens in the save and share screen. */
    public void openShareScreen(String path) {
        Intent intent = new Intent(this, SaveVideoFileActivity.class);
        intent.putExtra("videourl", path);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
