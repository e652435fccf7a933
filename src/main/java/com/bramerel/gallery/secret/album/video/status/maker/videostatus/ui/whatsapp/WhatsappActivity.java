package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import app.statuses.BillingClickListener;
import app.statuses.StatusFilesFragment;
import app.statuses.StatusFragment;

/**
 * The status saver: the statuses of the chosen app ("who") and the ones saved from it, in two tabs.
 * The premium button opens the premium screen.
 */
public class WhatsappActivity extends BaseActivity {
    /** The shrunk build's shared default position, read (and not used) on back. */
    public static int DEFAULT_POSITION;
    public WhatsappActivity context;
    public String who;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_whatsapp);
        who = getIntent().getStringExtra("who");
        if (who == null) {
            who = "whatsapp";
        }
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_premium).setOnClickListener(new BillingClickListener(this));

        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 1) {
                    return new StatusFilesFragment();
                }
                StatusFragment fragment = new StatusFragment();
                Bundle args = new Bundle();
                args.putString("who", who);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        TabLayout tabs = findViewById(R.id.tab_layout);
        new TabLayoutMediator(tabs, pager, (tab, position) ->
                tab.setText(position == 0 ? R.string.status_saver_statuses : R.string.status_saver_saved)).attach();
    }
}
