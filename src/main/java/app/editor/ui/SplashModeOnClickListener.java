/*
 * Switches the splash screen to brush mode, mirroring SplashModeOffClickListener. The shape tab is
 * dimmed and the brush tab highlighted, the SplashView is set to mode 1, the brush controls are
 * shown and the shape controls hidden.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;

import androidx.core.content.ContextCompat;

public final class SplashModeOnClickListener implements View.OnClickListener {

    public final GalleryScreen fragment;

    public SplashModeOnClickListener(GalleryScreen fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.splashView.refreshDrawableState();
        // Layer type 1 is a software layer, set before brush drawing begins. The shape-mode
        // listener does not switch it back.
        this.fragment.splashView.setLayerType(1, null);
        TextView splashModeOff = this.fragment.shapeTab;
        splashModeOff.setBackgroundResource(0);
        splashModeOff.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100530));
        TextView splashModeOn = this.fragment.brushTab;
        splashModeOn.setBackgroundResource(2131230945);
        splashModeOn.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100535));
        SplashView blurView = this.fragment.splashView;
        blurView.setCurrentSplashMode(1);
        this.fragment.brushLayout.setVisibility(0);
        this.fragment.shapeLayout.setVisibility(8);
        this.fragment.splashView.invalidate();
    }

}
