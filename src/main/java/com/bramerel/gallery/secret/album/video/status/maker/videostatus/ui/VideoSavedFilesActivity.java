package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.ViewClickDispatcher;

import java.io.File;
import java.util.ArrayList;

/**
 * The video statuses downloaded from the online list (Pictures/Gallery2022, where VideoListActivity
 * saves them); a tap opens one in the save and share screen.
 */
public class VideoSavedFilesActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public final ArrayList<File> videoFiles = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_video);
        ((TextView) findViewById(R.id.title)).setText(R.string.video_status_downloads);
        findViewById(R.id.action).setOnClickListener(new ViewClickDispatcher(this, 6));
        recyclerView = findViewById(R.id.videosList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gallery2022");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    videoFiles.add(file);
                }
            }
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_video, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                File file = videoFiles.get(position);
                Glide.with(VideoSavedFilesActivity.this).load(file).into((ImageView) holder.itemView.findViewById(R.id.image));
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(file.getName());
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(VideoSavedFilesActivity.this, SaveVideoFileActivity.class);
                    intent.putExtra("videourl", file.getAbsolutePath());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return videoFiles.size();
            }
        });
    }
}
