package com.bramerel.gallery.secret.album.video.status.maker;

import android.app.Application;

import app.gallery.AppStartup;
import app.gallery.PurchaseHandler;
import app.gallery.data.FolderInfo;
import app.gallery.data.ImageData;

import app.playbilling.BillingConnection;
import app.util.ActionHandler;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.koin.core.context.DefaultContextExtKt;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Application. It holds the state that screens share:
 * the photo-to-video maker's queue of picked images, its frames, music and timing, the image
 * folders the picker scanned, and the photo list the full-screen viewer pages through.
 */
public class PhotoApp extends Application {
    public static PhotoApp instance;
    /** False while the video maker's picked images or frames have changed since the last video. */
    public static boolean isCacheReady;

    /** Images picked for the video, in order. */
    public final ArrayList<ImageData> queue = new ArrayList<>();
    /** Frame files written for the video, one per line of the ffmpeg concat list. */
    public final ArrayList<String> pendingItems = new ArrayList<>();
    /** Index up to which frames are already made; later frames are made again. */
    public int maxCount = Integer.MAX_VALUE;
    /** Seconds each image stays on screen. */
    public float playbackSpeed = 2.0f;
    /** Drawable id of the chosen overlay frame, or -1 for none. */
    public int selectedIndex = -1;
    public boolean isRefreshing;
    public boolean isPrepared;
    /** The chosen music, or null for none. */
    public FolderInfo currentTask;

    /** Image folders by bucket id, as the picker scanned them, and the bucket ids in order. */
    public HashMap<String, ArrayList<ImageData>> itemsByKey = new HashMap<>();
    public ArrayList<String> selectedItems = new ArrayList<>();
    /** Bucket id of the folder the picker shows. */
    public String themeCode = "";

    /** The photos the full-screen viewer pages through. */
    public ArrayList<PhotoDetails> photoList = new ArrayList<>();
    /** The photos-to-video progress screen (ProgressVideoActivity) while it is open; the encoder reports to it. */
    public android.app.Activity progressActivity;
    /** The photos-to-video maker's theme. */
    public app.theme.MediaType theme = app.theme.MediaType.Classic;

    /** Purchase restore at start: the billing client, the listener of purchases made while the app
     * runs, and the answers to the in-app then the subscriptions query (app.gallery.PurchaseHandler
     * modes 0, 1 and 2). */
    public BillingConnection billingClient;
    public PurchasesUpdatedListener onFirstAction = new PurchaseHandler(this, 0);
    public PurchasesResponseListener purchasesListener = new PurchaseHandler(this, 1)::handlePurchases;
    public PurchasesResponseListener onThirdAction = new PurchaseHandler(this, 2)::handlePurchases;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Koin with the app's modules (ActionHandler 6), then the billing connection and purchase restore.
        DefaultContextExtKt.startKoin((Function1) new ActionHandler(this, 6));
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new AppStartup(this).run(continuation));
    }

    public ArrayList<PhotoDetails> getItems() {
        return photoList;
    }

    public void setItems(ArrayList<PhotoDetails> items) {
        photoList = items;
    }

    /** The images of one scanned folder, or an empty list for an unknown bucket. */
    public ArrayList<ImageData> getItemsForKey(String key) {
        ArrayList<ImageData> list = itemsByKey.get(key);
        return list != null ? list : new ArrayList<>();
    }

    public void removeQueuedAt(int position) {
        if (position >= 0 && position < queue.size()) {
            queue.remove(position).imageCount--;
        }
    }

    /** The theme name last chosen in the photos-to-video maker (saved as "current_theme"). */
    public String getSavedTheme() {
        return getSharedPreferences("theme", MODE_PRIVATE).getString("current_theme", theme.toString());
    }

    /** Clears the video maker's state once a video is made. */
    public void reset() {
        for (ImageData image : queue) image.imageCount = 0;
        queue.clear();
        pendingItems.clear();
        maxCount = Integer.MAX_VALUE;
        selectedIndex = -1;
        currentTask = null;
        isRefreshing = false;
        isPrepared = false;
        isCacheReady = false;
    }
}
