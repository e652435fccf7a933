/*
 * Runs the floating video player: a started, unbound service that puts a draggable overlay window
 * holding an ExoPlayer view on top of other apps and keeps itself alive with a foreground
 * notification. onCreate builds the overlay and its controls, then each onStartCommand reads the
 * playlist and start offset from the intent, promotes the service with setupFore and rebuilds the
 * queue through startPlayback. The player, player view, context and playlist are static, so the
 * static startPlayback works only after onCreate has set playerView and context. onDestroy removes
 * the overlay and releases the player.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.player;

import files.tree.AndroidHelpers;

import app.player.DragTouchListener;
import app.player.EmptyClickListener;
import app.player.PlayerControlClickListener;
import app.player.ServicePlayerListener;
import app.player.SilentClickListener;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import java.util.ArrayList;
import java.util.Map;

public class ForegroundService extends Service {
    /**
     * Copy of the most recent playlist, cleared and refilled on every startPlayback call.
     */
    public static final ArrayList<String> pathPlaylist = new ArrayList<>();
    public WindowManager.LayoutParams layoutParams;
    public View view;
    public WindowManager windowManager;
    @SuppressLint("StaticFieldLeak")
    public static PlayerView playerView;
    public ImageView expand, close;
    /**
     * Ends up holding the service itself, which the static startPlayback uses to build each new
     * player.
     */
    public static Context context;
    public LinearLayout topparent;
    /**
     * Item index from the last start intent; startPlayback's own position parameter is the
     * millisecond offset, not this field.
     */
    public static int position;
    public ArrayList<String> paths;
    public int currentPosition;
    public static SimpleExoPlayer player;

    public boolean isRunning = true;


    /**
     * Promotes the service to the foreground with a notification that reopens VideoPlayerActivity
     * when tapped.
     */
    private void setupFore() {
        String CHANNEL_ID = "ForegroundServiceChannel";

        // Notification channels exist only from Android O, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = AndroidHelpers.createForegroundChannel();
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }

        String NOTIFICATION_TITLE = "Raccoon Video player";
        String NOTIFICATION_MESSAGE = "Video playing Over Apps";
        int NOTIFICATION_ICON = R.drawable.picsicon;
        Intent notificationIntent = new Intent(this, VideoPlayerActivity.class);
        PendingIntent pendingIntent;
        // From API 31 (S) every PendingIntent must state its mutability, so FLAG_IMMUTABLE is set
        // there. Earlier versions get it too; the tap intent stays usable for every tap.
        int flags = PendingIntent.FLAG_IMMUTABLE;

        pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(NOTIFICATION_TITLE)
                .setContentText(NOTIFICATION_MESSAGE)
                .setSmallIcon(NOTIFICATION_ICON)
                .setContentIntent(pendingIntent);

        // Notification ID 1 is fixed, so a later start replaces the same notification instead of
        // adding another.
        startForeground(1, builder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service runs only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Overwritten a few lines below, so the service, not the activity's application context,
        // is what the layout inflater and later players use.
        context = VideoPlayerActivity.appContext;
        int LAYOUT_FLAG;
        // TYPE_APPLICATION_OVERLAY is the overlay type allowed from O onward; TYPE_PHONE serves
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        context = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The window wraps its content and is not focusable, so keys and touches outside it still
        // reach the app below, while the screen is kept on.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSLUCENT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popupwindow, null);
        // Gravity CENTER with x and y at 0 places the window in the middle of the screen; x and y
        // are offsets from that point.
        layoutParams.gravity = Gravity.CENTER;

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.setTitle("Load Average");
        WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        playerView = view.findViewById(R.id.playerView);
        expand = view.findViewById(R.id.expanded);
        expand.setImageDrawable(getResources().getDrawable(R.drawable.baseline_expand_24));
        expand.bringToFront();
        close = view.findViewById(R.id.closeexpand);
        close.setImageDrawable(getResources().getDrawable(R.drawable.player_close));
        close.bringToFront();
        topparent = view.findViewById(R.id.topoverlays);
        // This first player is released and replaced by the one startPlayback builds.
        player = new SimpleExoPlayer.Builder(context).build();
        // expand (action 0) reopens the full player, close (any other action) ends the floating one.
        close.setOnClickListener(new PlayerControlClickListener(this, 1));
        expand.setOnClickListener(new PlayerControlClickListener(this, 0));
        topparent.setOnClickListener(new SilentClickListener());
        playerView.setOnClickListener(new EmptyClickListener());
        // The drag listener receives the service instance, whose public layoutParams, view and
        // windowManager fields are reachable from it.
        playerView.setOnTouchListener(new DragTouchListener(this));
        // Adding an overlay window needs the draw-over-apps permission; the activity checks
        // Settings.canDrawOverlays before starting this service.
        wm.addView(view, layoutParams);
    }




    /**
     * Rebuilds playback from scratch: the old player is released, and a new one queues every path,
     * seeks to item pos at position milliseconds and starts.
     */
    public static void startPlayback(ArrayList<String> paths, int pos, int position) {
        pathPlaylist.clear();
        pathPlaylist.addAll(paths);

        if (player != null) {
            player.release();
            player = null;
        }
        // If the entry at pos is null, no player is built, player stays null and the overlay shows
        // nothing; a pos outside the list throws IndexOutOfBoundsException.
        if (paths.get(pos) != null) {
            player = new SimpleExoPlayer.Builder(context).build();
            // A null entry is filled with the path after it, so queue indices still match the
            // list; for example [a, null, c] queues a, c, c and pos 2 plays c, while a trailing
            // null adds nothing.
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i) != null) {
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(Uri.encode(paths.get(i))));
                    player.addMediaItem(mediaItem);
                } else if (i + 1 < paths.size()) {
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(Uri.encode(paths.get(i + 1))));
                    player.addMediaItem(mediaItem);
                }
            }
            playerView.setPlayer(player);
            player.seekTo(pos, position);
            player.setPlayWhenReady(true);
            player.prepare();
            player.play();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view check makes removal run once; without removeView the overlay window would stay
        // on screen after the service ends.
        if (view != null) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.removeView(view);
            view = null;
            Intent serviceIntent = new Intent(this, ForegroundService.class);
            stopService(serviceIntent);
        }
        if (player != null) {
            player.release();
            player = null;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras arrive from the activity through ForegroundServiceHelper: the path list, the item
        // index and the millisecond offset.
        paths = intent.getStringArrayListExtra("pathList");
        position = intent.getIntExtra("position", 0);
        // toIntExact throws ArithmeticException if the long offset exceeds int range, about 24.8
        // days; 90,000 ms passes unchanged.
        currentPosition = Math.toIntExact(intent.getLongExtra("currentPosition", 0));
        int status = intent.getIntExtra("listingStatus", 0);

        MediaController controller = new MediaController(ForegroundService.this);
        // Foreground promotion comes before playback, and the listener is attached only after
        // startPlayback because startPlayback replaces player.
        setupFore();
        startPlayback(paths, position, currentPosition);
        if (player != null) {
            player.addListener(new ServicePlayerListener());
        }
        // NOT_STICKY means the system does not restart the service with a null intent after
        // killing it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Records that the user swiped the app's task away; the service itself keeps running.
        isRunning = false;
    }

}
