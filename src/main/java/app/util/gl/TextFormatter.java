package app.util.gl;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder as the shrunk build left it to its callers: the title, text, tap
 * intent and small icon are set as fields (the icon on notification), build applies them, and
 * format is the builder's length limit for texts.
 */
public class TextFormatter extends NotificationCompat.Builder {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public final Notification notification = new Notification();

    public TextFormatter(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence format(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setSmallIcon(notification.icon);
        return super.build();
    }
}
