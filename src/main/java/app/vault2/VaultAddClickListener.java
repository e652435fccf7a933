package app.vault2;

import android.view.View;

import app.hide.media.HideMediaFragment;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultActivity;

/**
 * Opens the {@link HideMediaFragment} media picker so the user
 * can select media to hide.
 */
public final class VaultAddClickListener implements View.OnClickListener {

    public final VaultActivity activity;

    public VaultAddClickListener(VaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VaultActivity a = activity;
        HideMediaFragment hideMediaFragment;
        // Pick the filter according to the active tab (image tab vs. video tab).
        if (a.binding.viewPager.getCurrentItem() == 0) {
            // Page 0 is the image tab; every other page opens the video picker.
            hideMediaFragment = HideMediaFragment.newInstance("image", null);
        } else {
            hideMediaFragment = HideMediaFragment.newInstance("video", null);
        }
        // The listener is set before show, so it is in place once the picker opens.
        hideMediaFragment.listener = a;
        // "vault media0" is the tag the fragment manager files this dialog under.
        hideMediaFragment.show(a.getSupportFragmentManager(), "vault media0");
    }
}
