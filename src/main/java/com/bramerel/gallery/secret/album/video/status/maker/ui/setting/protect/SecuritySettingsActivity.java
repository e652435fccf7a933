/*
 * Shows the security settings screen. onCreate only runs the base activity setup and inflates the
 * layout, and the class keeps no state or handlers of its own.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect;

import android.os.Bundle;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

public class SecuritySettingsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_security_settings);
    }
}
