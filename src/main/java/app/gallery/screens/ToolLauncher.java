/*
 * Click action for HomeFragment's tool entries, one instance per tool, chosen by the action code
 * given at construction. invoke logs a tool name through logItemClick, advances HomeFragment's
 * static click count, starts the matching activity and returns Unit. Action 3 also clears
 * PhotoApp's current task and restarts app initialization on an IO coroutine before it opens image
 * selection.
 */
package app.gallery.screens;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DuplicatePhotosActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.ChooseWhatsapp;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToolLauncher implements Function0 {

    /**
     * Codes 0 to 4 open ChooseWhatsapp, DuplicatePhotosActivity, PickImageActivity,
     * ImageSelectionActivity and QuotesActivity, in that order.
     */
    public final int action;
    public final HomeFragment host;

    public ToolLauncher(HomeFragment homeFragment, int i) {
        this.action = i;
        this.host = homeFragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        HomeFragment homeFragment = this.host;
        switch (this.action) {
            case 0:
                homeFragment.logItemClick("statusSaver");
                HomeFragment.advanceClickCount();
                Intent intent = new Intent(homeFragment.getContext(), ChooseWhatsapp.class);
                homeFragment.startActivity(intent);
                return result;
            case 1:
                homeFragment.logItemClick("duplicatePhotos");
                HomeFragment.advanceClickCount();
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), DuplicatePhotosActivity.class));
                return result;
            case 2:
                homeFragment.logItemClick("collageMaker");
                HomeFragment.advanceClickCount();
                Intent intent2 = new Intent(homeFragment.getActivity(), PickImageActivity.class);
                // The collage picker is told to accept between 2 and 9 images.
                intent2.putExtra("KEY_LIMIT_MAX_IMAGE", 9);
                intent2.putExtra("KEY_LIMIT_MIN_IMAGE", 2);
                homeFragment.startActivity(intent2);
                return result;
            case 3:
                homeFragment.logItemClick("photosToVideo");
                HomeFragment.advanceClickCount();
                PhotoApp photoApp = PhotoApp.instance;
                // PhotoApp.instance can be null. In that case initialization is skipped, but the
                // selection screen still opens.
                if (photoApp != null) {
                    photoApp.currentTask = null;
                    CoroutineDispatcher ioScheduler = Dispatchers.getIO();
                    // launch returns at once, so the activity below starts without waiting for
                    // initApp to finish on the IO dispatcher.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioScheduler), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> AppInitCoroutineKt.initApp(photoApp, completion));
                }
                Intent intent3 = new Intent(homeFragment.getContext(), ImageSelectionActivity.class);
                homeFragment.startActivity(intent3);
                return result;
            case 4:
                homeFragment.logItemClick("quotesMaker");
                HomeFragment.advanceClickCount();
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), QuotesActivity.class));
                return result;
            // The default branch covers code 5 and any unknown code, so every other value opens
            // RecyclerBinActivity.
            default:
                homeFragment.logItemClick("recyclerBin");
                HomeFragment.advanceClickCount();
                homeFragment.startActivity(new Intent(homeFragment.getContext(), RecyclerBinActivity.class));
                return result;
        }
    }
}
