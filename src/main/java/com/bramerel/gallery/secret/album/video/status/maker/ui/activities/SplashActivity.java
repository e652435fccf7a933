/*
 * An empty splash activity whose behavior comes wholly from BaseActivity.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import android.annotation.SuppressLint;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
}
