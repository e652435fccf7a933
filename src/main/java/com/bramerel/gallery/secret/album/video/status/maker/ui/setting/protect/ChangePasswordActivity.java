/*
 * Shows the change-password screen. onCreate inflates its layout, builds a PasscodeView in code,
 * gives it a listener made from this activity, and adds the view to the container frame, so the
 * view exists only once onCreate has run. onConfirm is required by ConfirmListener and does
 * nothing here.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

import app.cache.ObjectHolder;

import app.confirm.ConfirmListener;

public class ChangePasswordActivity extends BaseActivity implements ConfirmListener {

    public ChangePasswordActivity activity;
    public FrameLayout container;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_change_password);
        activity = this;
        container = findViewById(R.id.container);
        PasscodeView vault = new PasscodeView(activity, null);
        vault.listener = new ObjectHolder(this, 14);
        container.addView(vault);
    }

    @Override
    public final void onConfirm() {}
}
