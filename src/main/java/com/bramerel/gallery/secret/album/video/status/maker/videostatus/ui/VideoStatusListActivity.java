package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;

import java.util.ArrayList;

import app.cache.TypedDelegate;

/**
 * The online video statuses of one category (the "category" extra, "videos" without it), read once
 * from the database: TypedDelegate, as the read's listener, fills videoList and sets the adapter,
 * and hides the progress bar; a cancelled read shows the (empty) list. The header opens the
 * downloaded statuses and the videos made from templates.
 */
public class VideoStatusListActivity extends BaseActivity {
    public View relativeLayout;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ArrayList<VideoviewModel> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status_list);
        relativeLayout = findViewById(R.id.relative_layout);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.downloads).setOnClickListener(v -> startActivity(new Intent(this, VideoSavedFilesActivity.class)));
        findViewById(R.id.creations).setOnClickListener(v -> startActivity(new Intent(this, PhotoToVideoSavedActivity.class)));

        String category = getIntent().getStringExtra("category");
        progressBar.setVisibility(View.VISIBLE);
        FirebaseDatabase.getInstance().getReference(category != null ? category : "videos")
                .addListenerForSingleValueEvent(new TypedDelegate(this, 0));
    }
}
