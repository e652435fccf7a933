package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.os.Bundle;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.util.ArrayList;

import app.album.AlbumHost;
import app.gallery.data.MediaRecord;
import app.photovideo.listeners.OpenImageSelectionListener;
import app.viewpager.tabs.MultiTypeAdapter;

/**
 * The videos the photos-to-video maker has made (those CreateVideoService published), newest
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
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

    /** The videos CreateVideoService published (TaskDispatcher 0: Movies, artist custom_video_label). */
    private void loadVideos() {
        videoList.clear();
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Video.VideoColumns.ARTIST + " = ?", new String[]{getString(R.string.custom_video_label)}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                MediaRecord record = new MediaRecord();
                record.filePath = cursor.getString(0);
                record.title = cursor.getString(1);
                record.modifiedAt = cursor.getLong(2) * 1000; // the store dates in seconds, the rows format milliseconds
                record.createdAt = record.modifiedAt;
                videoList.add(record);
            }
        }
        videoList.sort((a, b) -> Long.compare(b.modifiedAt, a.modifiedAt));
        adapter.notifyDataSetChanged();
        findViewById(R.id.empty_text).setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
