package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoStatusListActivity;

import app.statuses.BusinessClickListener;
import app.statuses.GbClickListener;
import app.statuses.WhatsappClickListener;

/**
 * The status saver's first screen: which WhatsApp the statuses come from (WhatsApp, WhatsApp
 * Business or GB WhatsApp). The choice is kept and the statuses of that app open. The last row
 * opens the video statuses of the database.
 */
public class ChooseWhatsapp extends BaseActivity {

    /** Keeps the chosen app's name, so the status saver can show it again. */
    public static void recordChoice(ChooseWhatsapp activity, String appName) {
        activity.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE).edit()
                .putString("STATUS_APP", appName).apply();
    }

    /** Opens the statuses of the app: "whatsapp", "Bussiness" or "GB". */
    public static void showStatuses(ChooseWhatsapp activity, String who) {
        Intent intent = new Intent(activity, WhatsappActivity.class);
        intent.putExtra("who", who);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_status_app);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.whatsapp).setOnClickListener(new WhatsappClickListener(this));
        findViewById(R.id.whatsapp_business).setOnClickListener(new BusinessClickListener(this));
        findViewById(R.id.whatsapp_gb).setOnClickListener(new GbClickListener(this));
        findViewById(R.id.video_status).setOnClickListener(v -> startActivity(new Intent(this, VideoStatusListActivity.class)));
    }
}
