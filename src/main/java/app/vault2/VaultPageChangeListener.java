package app.vault2;

import android.net.Uri;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;

import uripaths.ViewBindings;

import java.io.File;
import java.net.URISyntaxException;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * Page-change listener shared by {@link VaultActivity} and
 * {@link FullViewDataActivity}.
 *
 * <p>Behaviour by {@code tabType}:
 * <ul>
 *   <li>{@code 0} ({@link VaultActivity}): updates {@code binding.tabIcon} when a
 *       new page is selected.</li>
 *   <li>any other value ({@link FullViewDataActivity}): updates the file name and
 *       the icon based on whether the currently visible file already exists in
 *       the output directory.</li>
 * </ul>
 */
public final class VaultPageChangeListener implements OnPageChangeListener {

    /**
     * Must be a VaultActivity when tabType is 0 and a FullViewDataActivity otherwise;
     * onPageSelected casts without checking.
     */
    public final BaseActivity hostActivity;
    public final int tabType;

    public VaultPageChangeListener(BaseActivity hostActivity, int tabType) {
        this.hostActivity = hostActivity;
        this.tabType = tabType;
    }

    private final void scrollStateChangedOnVault(int state) {}

    private final void scrollStateChangedOnFullView(int state) {}

    private final void scrolledOnVault(float positionOffset, int position, int positionOffsetPixels) {}

    private final void scrolledOnFullView(float positionOffset, int position, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Neither host uses the scroll-state callback.
        int type = tabType;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Neither host uses the scroll callback.
        int type = tabType;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (tabType) {
            case 0: {
                // Toggle the tab icon.
                VaultActivity vaultActivity = (VaultActivity) hostActivity;
                if (position == 0) {
                    // Page 0 shows firstIcon; every other page shows secondIcon.
                    vaultActivity.binding.refreshButton.setImageDrawable(vaultActivity.firstIcon);
                } else {
                    vaultActivity.binding.refreshButton.setImageDrawable(vaultActivity.secondIcon);
                }
                return;
            }
            default: {
                // Update the file name and the icon for the selected page.
                FullViewDataActivity fullViewActivity = (FullViewDataActivity) hostActivity;
                // Set before the name lookup, which indexes both lists by currentPageIndex.
                fullViewActivity.position = position;

                // The name comes from the URI list when present, else from the File list;
                // the first 12 characters are dropped.
                if (fullViewActivity.uriList.size() > 0) {
                    try {
                        // getRealPath may throw URISyntaxException without declaring it.
                        if (false) {
                            throw (URISyntaxException) null;
                        }
                        // Names must be at least 12 characters long or substring throws. Example:
                        // a 20-character name keeps its last 8.
                        fullViewActivity.fileName = new File(
                                ViewBindings.resolvePath(fullViewActivity.context,
                                        (Uri) fullViewActivity.uriList.get(fullViewActivity.position)))
                                .getName()
                                .substring(12);
                    } catch (URISyntaxException e) {
                        // If the path cannot be resolved, fileName keeps the previous page's
                        // value.
                        e.printStackTrace();
                    }
                } else {
                    fullViewActivity.fileName = ((File) fullViewActivity.fileList.get(fullViewActivity.position)).getName()
                            .substring(12);
                }

                // Pick the icon depending on whether the file is already present
                // in the output directory.
                File file = new File(fullViewActivity.saveDir + fullViewActivity.fileName);
                if (file.exists()) {
                    // Only fileType 0 tells present from absent; other types show the same check
                    // icon either way.
                    if (fullViewActivity.fileType == 0) {
                        fullViewActivity.iconView.setImageResource(R.drawable.green_tick);
                    } else {
                        fullViewActivity.iconView.setImageResource(R.drawable.round_check_circle_24);
                    }
                } else if (fullViewActivity.fileType == 0) {
                    fullViewActivity.iconView.setImageResource(R.drawable.upload_grey);
                } else {
                    fullViewActivity.iconView.setImageResource(R.drawable.round_check_circle_24);
                }
                return;
            }
        }
    }

}
