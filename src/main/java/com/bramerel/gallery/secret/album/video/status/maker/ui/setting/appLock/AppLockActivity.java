/*
 * Sets up the app lock screen. It increments a launch counter kept in the "gallery" preferences,
 * builds an intent aimed at AppLockService, starts a MediaLoadTask that is given this activity,
 * and wires the close image to AppLockCloseListener. The intent is kept in a field so that
 * onDestroy can stop the service with the same component. onActivityResult finishes the activity
 * when request code 1 comes back without overlay permission.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import app.viewpager.tabs.MultiTypeAdapter;

import app.applock.handlers.AppLockCloseListener;
import app.applock.handlers.MediaLoadTask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

public class AppLockActivity extends BaseActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppLockActivity activity;
    public MultiTypeAdapter appAdapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ImageView imageView;

    public Intent serviceIntent;
    public AppLockService service;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558438);
        activity = this;
        getSharedPreferences("gallery", Context.MODE_PRIVATE).edit();
        new Gson();
        this.recyclerView = findViewById(2131363000);
        this.imageView = findViewById(2131362072);
        this.prefs = getSharedPreferences("gallery", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
        // Read, increment, write: the default of 0 means the first launch stores 1, and each later
        // launch adds one. commit writes synchronously, so the new count is saved before
        // MediaLoadTask starts.
        long totalOpenedCount = prefs.getLong("num_of_times_app_opened", 0);
        totalOpenedCount++;
        editor.putLong("num_of_times_app_opened", totalOpenedCount);
        editor.commit();
        service = new AppLockService();
        // Only the class of this AppLockService instance is used here. The intent names the
        // component that onDestroy stops.
        serviceIntent = new Intent(getApplicationContext(), service.getClass());
        new MediaLoadTask(this, activity).execute(new Void[0]);

        imageView.setOnClickListener(new AppLockCloseListener(this));
    }
    @Override
    public final void onDestroy() {
        // Stopping the service runs its onDestroy. That method broadcasts to AppLockReceiver,
        // which starts the service again if the locked list is not empty.
        stopService(serviceIntent);

        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and any other code is ignored. If overlay drawing is
        // still not allowed when it returns, the screen closes.
        if (requestCode == 1) {
            if (!Settings.canDrawOverlays(this)) {
                finish();
            }
        }
    }

}
