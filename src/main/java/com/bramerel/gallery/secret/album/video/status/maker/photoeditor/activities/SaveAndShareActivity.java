package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import java.io.File;

import app.editor.task.SaveAndShareClickListenerA;
import app.editor.task.SaveAndShareClickListenerB;
import app.editor.task.SaveAndShareClickListenerC;
import app.editor.task.SaveAndShareClickListenerD;

/**
 * Shows a picture the editors have saved (the "path" extra) and shares it: back, home (the main
 * screen), share, or share to WhatsApp.
 */
public class SaveAndShareActivity extends BaseActivity {
    public String path;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        path = getIntent().getStringExtra("path");
        preview = findViewById(R.id.preview);
        if (path != null) {
            Glide.with(this).load(new File(path)).into(preview);
        }
        findViewById(R.id.img_back).setOnClickListener(new SaveAndShareClickListenerA(this));
        findViewById(R.id.btn_home).setOnClickListener(new SaveAndShareClickListenerB(this));
        findViewById(R.id.share_btn).setOnClickListener(new SaveAndShareClickListenerC(this));
        findViewById(R.id.btn_whatsapp).setOnClickListener(new SaveAndShareClickListenerD(this));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.btn_home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if (id == R.id.share_btn) {
            startActivity(Intent.createChooser(shareIntent(), getString(R.string.share_video)));
        } else if (id == R.id.btn_whatsapp) {
            Intent intent = shareIntent();
            intent.setPackage("com.whatsapp");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Intent shareIntent() {
        Uri uri = FileProvider.getUriForFile(this,
                "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
