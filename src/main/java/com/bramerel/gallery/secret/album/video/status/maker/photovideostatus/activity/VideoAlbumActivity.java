package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import app.album.AlbumHost;
import app.gallery.data.MediaRecord;
import app.photovideo.listeners.OpenImageSelectionListener;
import app.viewpager.tabs.MultiTypeAdapter;

/**
 * The videos the photos-to-video maker has made (the MP4 files CreateVideoService writes), newest
 * first; a video opens in the share screen, its menu deletes it, and the button makes a new one.
 */
public class VideoAlbumActivity extends BaseActivity {
    public final ArrayList<MediaRecord> videoList = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.fab_add).setOnClickListener(new OpenImageSelectionListener(this));
        adapter = new MultiTypeAdapter(this, videoList, new AlbumHost(this, 0), 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadVideos();
    }

    private void loadVideos() {
        videoList.clear();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    MediaRecord record = new MediaRecord();
                    record.filePath = file.getAbsolutePath();
                    record.title = file.getName();
                    record.modifiedAt = file.lastModified();
                    record.createdAt = file.lastModified();
                    videoList.add(record);
                }
            }
        }
        videoList.sort((a, b) -> Long.compare(b.modifiedAt, a.modifiedAt));
        adapter.notifyDataSetChanged();
        findViewById(R.id.empty_text).setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
