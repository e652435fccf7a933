/*
 * Receives push messages and keeps the registration token. For a message whose data map is not
 * empty, onMessageReceived calls saveNotificationData. That method copies five data keys into
 * static AdManager fields, which the rest of the app shares, and then posts a TaskRunnable to the
 * main looper. onNewToken stores the token and subscribes to the "all" topic.
 */
package com.bramerel.gallery.secret.album.video.status.maker.service;

import app.storage.TaskRunnable;

import app.messaging.SubscriptionListener;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ads.AdManager;

import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public Bitmap notificationBitmap;
    public String token;
    public static  final int DEFAULT_FLAG=0;
    public final SubscriptionListener topicListener = new SubscriptionListener(this, 0);
    public final SubscriptionListener tokenListener = new SubscriptionListener(this, 1);

    // Stores the push payload fields, then hands them on to the main thread
    public final void saveNotificationData(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // A key missing from the payload leaves the matching AdManager field null. Each message
        // overwrites all five fields, so only the latest message's values remain.
        AdManager.title = data.get("title");
        AdManager.content = data.get("content");
        AdManager.imageUrl = data.get("imageUrl");
        AdManager.iconUrl = data.get("iconUrl");
        AdManager.gameUrl = data.get("gameUrl");

        if (message.getData() != null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            // The runnable is posted to the main looper, so it runs on the UI thread whichever
            // thread delivered the message.
            handler.post(new TaskRunnable(this, 4));
        }

    }



    @Override
    public final void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        Objects.toString(message.getData());

        if (message.getData().size() > 0) {
            Objects.toString(message.getData());

            // Any exception from copying the fields or posting the task is caught and dropped, so
            // one bad message does not end the callback.
            try {
                saveNotificationData(message);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }



    @Override
    public final void onNewToken(@NonNull String token) {
        this.token = token;
        // This runs on every token refresh, so the subscription to "all" is requested again each
        // time.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }
}
