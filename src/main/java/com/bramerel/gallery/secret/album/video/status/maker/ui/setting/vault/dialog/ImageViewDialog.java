/*
 * Shows one image file named by the launching intent's "path" extra: its formatted size, file name
 * and pixel dimensions fill the text views, Glide loads the preview into the image view, and a
 * close control is attached.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.dialog;

import formatting.DialogHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.hide.media.DialogCloseListener;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.io.File;

public class ImageViewDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview_dialog);
        String imagePath = getIntent().getStringExtra("path");
        TextView sze=findViewById(R.id.img_details_size);
        TextView name=findViewById(R.id.img_details_name);
        TextView resolution=findViewById(R.id.img_details_resolution);
        ImageView image=findViewById(R.id.preview_image);
        ImageView close=findViewById(R.id.close);
        // Precondition: the "path" extra must be present, because new File(null) throws a
        // NullPointerException before any view is filled.
        File file=new File(imagePath);
        // length() returns 0 when the file does not exist or cannot be read.
        long size=file.length();
        sze.setText(DialogHolder.formatSize(size));
        String dimensions = "undefined";
        try{
            // decodeFile returns null when the file can't be decoded, and getWidth then throws. A
            // 1920 by 1080 image gives "1920", the separator character, then "1080".
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            dimensions  = bitmap.getWidth()+"\u2a2f"+bitmap.getHeight();
        }catch (NullPointerException e){
            // image could not be decoded, keep "undefined"
        }
        resolution.setText(dimensions);
        name.setText(file.getName());
        Glide.with(ImageViewDialog.this).load(imagePath).into(image);
        close.setOnClickListener(new DialogCloseListener(ImageViewDialog.this));
    }
}
