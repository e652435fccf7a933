package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.gallery.data.ImageData;

/**
 * Makes the frames of the photos-to-video maker: each photo of PhotoApp.queue is drawn centred on
 * a black square (SIZE pixels) and saved in the cache, and its path is added to
 * PhotoApp.pendingItems FRAMES_PER_PHOTO times: CreateVideoService reads the list at 30 /
 * PhotoApp.playbackSpeed frames a second, so each photo stays playbackSpeed seconds.
 * isFinished tells CreateVideoService that the list is complete. A change of the
 * "selected_theme" extra makes the frames anew.
 */
public class CreateImageService extends IntentService {
    public static final int SIZE = 720;
    public static final int FRAMES_PER_PHOTO = 30;
    public static volatile boolean isFinished;

    public CreateImageService() {
        super("CreateImageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        isFinished = false;
        PhotoApp app = PhotoApp.instance;
        File dir = new File(getCacheDir(), "frames");
        dir.mkdirs();
        ArrayList<ImageData> photos = new ArrayList<>(app.queue);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap source = BitmapFactory.decodeFile(photos.get(i).imagePath);
            if (source == null) {
                continue;
            }
            Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawColor(Color.BLACK);
            float scale = Math.min((float) SIZE / source.getWidth(), (float) SIZE / source.getHeight());
            int width = Math.round(source.getWidth() * scale);
            int height = Math.round(source.getHeight() * scale);
            int left = (SIZE - width) / 2;
            int top = (SIZE - height) / 2;
            canvas.drawBitmap(source, null, new Rect(left, top, left + width, top + height), paint);
            source.recycle();
            File file = new File(dir, "frame_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                e.printStackTrace();
                frame.recycle();
                continue;
            }
            frame.recycle();
            synchronized (app.pendingItems) {
                for (int k = 0; k < FRAMES_PER_PHOTO; k++) {
                    app.pendingItems.add(file.getAbsolutePath());
                }
            }
        }
        PhotoApp.isCacheReady = true;
        isFinished = true;
    }
}
