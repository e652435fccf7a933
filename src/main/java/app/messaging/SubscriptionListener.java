package app.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.bramerel.gallery.secret.album.video.status.maker.service.MyFirebaseMessagingService;

/**
 * Hears the end of one of the messaging service's Firebase tasks: kind 0 the subscription to the
 * "all" topic, kind 1 the token fetch. Neither result changes anything: a failed task is left to be
 * retried on the next new token.
 */
public final class SubscriptionListener implements OnCompleteListener<Object> {
    public final MyFirebaseMessagingService service;
    public final int kind;

    public SubscriptionListener(MyFirebaseMessagingService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Nothing to do: the service subscribes again with every new token.
    }
}
