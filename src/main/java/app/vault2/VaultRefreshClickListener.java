package app.vault2;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.storage.TaskRunnable;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultActivity;

/**
 * Reloads the image folder list, or schedules a delayed task for the video
 * fragment, and shows a brief «Refreshing…» toast.
 */
public final class VaultRefreshClickListener implements View.OnClickListener {

    public final VaultActivity activity;

    public VaultRefreshClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VaultActivity a = activity;
        if (a.binding.viewPager.getCurrentItem() == 0) {
            // The image tab reloads right away on the click's thread.
            a.firstFragment.reload();
        } else {
            VideoVaultFragment secondFragment = a.secondFragment;
            // The video task runs 2000 ms later on this thread's looper; the toast shows at once
            // either way.
            new Handler().postDelayed(new TaskRunnable(secondFragment, 14), 2000L);
        }
        Toast.makeText(a, "Refreshing...", Toast.LENGTH_SHORT).show();
    }
}
