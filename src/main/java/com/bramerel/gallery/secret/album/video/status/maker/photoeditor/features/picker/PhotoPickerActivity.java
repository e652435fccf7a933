package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Written from its caller (the collage's photo replace, request 233): a grid of the device's
 * photos, newest first. Taps choose photos; once MAX_COUNT (default 9) are chosen, their paths go
 * back as "SELECTED_PHOTOS". Back leaves without a result.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    public final ArrayList<String> photos = new ArrayList<>();
    public final ArrayList<String> selected = new ArrayList<>();
    public int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        maxCount = extras == null ? 9 : extras.getInt("MAX_COUNT", 9);
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String path = photos.get(position);
                ImageView image = (ImageView) holder.itemView;
                Glide.with(image).load(path).into(image);
                image.setAlpha(selected.contains(path) ? 0.5f : 1.0f);
                image.setOnClickListener(v -> choose(path, holder.getBindingAdapterPosition(), this));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        setContentView(grid);
    }

    public void choose(String path, int position, RecyclerView.Adapter adapter) {
        if (!selected.remove(path)) {
            selected.add(path);
        }
        adapter.notifyItemChanged(position);
        if (selected.size() >= maxCount) {
            Intent data = new Intent();
            data.putStringArrayListExtra("SELECTED_PHOTOS", selected);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
