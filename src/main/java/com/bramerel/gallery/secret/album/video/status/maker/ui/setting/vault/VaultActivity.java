/*
 * Hosts a ViewPager with two tabs, an image vault fragment followed by a video vault fragment,
 * under a toolbar whose image button closes the activity. onCreate fills the TabPagerAdapter by
 * appending each fragment together with its title, then links the tab strip to the pager. It then
 * attaches the page-change, add and refresh listeners and starts a media scan of the vault folder
 * that matches the platform version. onHideSuccess forwards to firstFragment's reload.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault;

import gallery.ui.listeners.TabPagerAdapter;

import app.vault2.MediaScanListener;
import app.vault2.VaultAddClickListener;
import app.vault2.VaultRefreshClickListener;
import app.vault2.ImageVaultFragment;
import app.vault2.VaultPageChangeListener;
import app.vault2.VideoVaultFragment;

import androidx.databinding.DataBindingUtil;

import app.databinding.MainTabsBindingBase;

import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.backup.OnHideListener;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import app.bridge.ClickDispatcher;

public class VaultActivity extends BaseActivity implements OnHideListener {

    public static final int DEFAULT_TAB = 0;

    public MainTabsBindingBase binding;
    public ImageVaultFragment firstFragment;
    public VideoVaultFragment secondFragment;
    public Drawable firstIcon;
    public Drawable secondIcon;

    // Entry point used by the click listeners to reach the private handler
    public static void handleClick(VaultActivity activity, View view) {
        activity.onClick(view);
    }

    /**
     * Ignores which view was clicked: every click routed here finishes the activity.
     */
    private void onClick(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (MainTabsBindingBase) DataBindingUtil.setContentView(this, 2131558484);

        setSupportActionBar(binding.toolbar);
        // Clears the default action bar title, because the app name is set on a separate TextView
        // further down.
        getSupportActionBar().setTitle(null);
        binding.toolbar.setOverflowIcon(getResources().getDrawable(2131231339));

        TextView appName = binding.A.findViewById(2131363328);
        ImageView homeIcon = findViewById(2131362005);
        binding.toolbarBinding.image.setOnClickListener(
                new ClickDispatcher(this, 13)
        );
        appName.setText(getResources().getString(2131886679));

        firstIcon = getResources().getDrawable(2131231255);
        secondIcon = getResources().getDrawable(2131231265);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0);

        ImageVaultFragment imageFragment = new ImageVaultFragment();
        String imageTitle = getResources().getString(2131886559);
        // Each fragment is added together with its title, so the two lists stay aligned by index.
        // The order of these additions sets the tab order.
        adapter.fragments.add(imageFragment);
        adapter.titles.add(imageTitle);

        VideoVaultFragment videoFragment = new VideoVaultFragment();
        String videoTitle = getResources().getString(2131886688);
        adapter.fragments.add(videoFragment);
        adapter.titles.add(videoTitle);

        binding.viewPager.setAdapter(adapter);
        // Links the tab strip to the pager, so selecting a tab and swiping between pages stay in
        // step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(
                new VaultPageChangeListener(this, 0)
        );

        binding.addButton.setOnClickListener(
                new VaultAddClickListener(this)
        );

        binding.refreshButton.setOnClickListener(
                new VaultRefreshClickListener(this)
        );

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            MediaScannerConnection.scanFile(this, new String[]{BackupPreferenceKeys.scopedVaultPath}, new String[]{"*/*"},
                    new MediaScanListener(0));
        } else {
            MediaScannerConnection.scanFile(this, new String[]{BackupPreferenceKeys.legacyVaultPath}, new String[]{"*/*"},
                    new MediaScanListener(0));
        }
    }

    @Override
    public final void onHideSuccess() {
        firstFragment.reload();
    }
}
