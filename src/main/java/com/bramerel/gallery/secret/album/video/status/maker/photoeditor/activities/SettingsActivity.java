/*
 * Shows a full-screen settings screen through data binding on setting_layout. It sets a fixed
 * version label and hides image_card when the ServiceLocator's ad config reports premium. It
 * attaches a SettingsClickListener with codes 0 to 6 to seven views, and the Up action finishes
 * the screen.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities;

import androidx.databinding.DataBindingUtil;

import app.databinding.CardRowBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.analytics.ServiceLocator;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;

import app.editor.task.SettingsClickListener;

import java.util.Locale;

public class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CardRowBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The framework throws if a window feature is requested after content exists, so this must
        // come before the binding sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = (CardRowBinding) DataBindingUtil.setContentView(this, R.layout.setting_layout);
        // There are no format arguments, so the label is the literal "V.6.8" whatever the locale.
        binding.title_view.setText(String.format(Locale.getDefault(), "V.6.8"));



        ServiceLocator serviceLocator = new ServiceLocator();

        // A premium user only has image_card hidden; its click listener below is still attached.
        if(serviceLocator.getAdConfig().isPremium()){
            binding.image_card.setVisibility(View.GONE);
        }


        binding.image_card.setOnClickListener(new SettingsClickListener(this,0));

        binding.container_layout.setOnClickListener(new SettingsClickListener(this,1));

        binding.overlay_layout.setOnClickListener(new SettingsClickListener(this,2));


        binding.middle_layout.setOnClickListener(new SettingsClickListener(this,3));

        binding.footer_layout.setOnClickListener(new SettingsClickListener(this,4));

        binding.left_layout.setOnClickListener(new SettingsClickListener(this,5));

        binding.right_layout.setOnClickListener(new SettingsClickListener(this,6));


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar Up button (android.R.id.home) is handled here; every other item falls
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
