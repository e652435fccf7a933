/*
 * Switches the splash screen to shape mode. The brush tab loses its background and takes one
 * colour resource, while the shape tab gets the highlighted background and another colour. The
 * SplashView is set to mode 0, the brush controls are hidden (GONE) and the shape controls are
 * shown, and then the view is redrawn. SplashModeOnClickListener does the mirror image of this.
 */
package app.editor.ui;

import android.view.View;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;

import androidx.core.content.ContextCompat;

public final class SplashModeOffClickListener implements View.OnClickListener {

    public final GalleryScreen fragment;

    public SplashModeOffClickListener(GalleryScreen fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        TextView splashModeOn = this.fragment.brushTab;
        splashModeOn.setBackgroundResource(0);
        splashModeOn.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100530));
        TextView splashModeOff = this.fragment.shapeTab;
        splashModeOff.setBackgroundResource(2131230945);
        splashModeOff.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), 2131100535));
        SplashView splashView = this.fragment.splashView;
        splashView.setCurrentSplashMode(0);
        this.fragment.brushLayout.setVisibility(8);
        this.fragment.shapeLayout.setVisibility(0);
        this.fragment.splashView.refreshDrawableState();
        this.fragment.splashView.invalidate();
    }

}
