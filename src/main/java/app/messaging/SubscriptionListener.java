package app.messaging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Told when a push-messaging request of the service ends: kind 0 a topic subscription, kind 1 a
 * token request (its result becomes the service's token). A failure is only logged.
 */
public final class SubscriptionListener implements OnCompleteListener<Object> {
    public final FirebaseMessagingService service;
    public final int kind;

    public SubscriptionListener(FirebaseMessagingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        if (!task.isSuccessful()) {
            Log.w("SubscriptionListener", kind == 0 ? "Topic subscription failed" : "Token request failed",
                    task.getException());
            return;
        }
        if (kind == 1 && service instanceof com.bramerel.gallery.secret.album.video.status.maker.service.MyFirebaseMessagingService) {
            ((com.bramerel.gallery.secret.album.video.status.maker.service.MyFirebaseMessagingService) service).token =
                    String.valueOf(task.getResult());
        }
    }
}
