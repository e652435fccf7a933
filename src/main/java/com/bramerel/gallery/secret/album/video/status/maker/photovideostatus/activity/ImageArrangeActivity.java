package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.photovideo.listeners.ImageArrangeItem;
import app.viewpager.tabs.MultiTypeAdapter;

/**
 * The photos-to-video maker's second step: the chosen photos (PhotoApp.queue) in the order the
 * video shows them; a long press drags a photo to another place (ImageArrangeItem). Next opens the
 * video maker.
 */
public class ImageArrangeActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_arrange);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MultiTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ImageArrangeItem(this)).attachToRecyclerView(recyclerView);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            startActivity(new Intent(this, VideoCreateActivity.class));
            finish();
        });
    }
}
