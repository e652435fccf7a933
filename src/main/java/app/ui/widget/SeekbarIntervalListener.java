/*
 * Wraps another seek bar listener: each progress change first recolours the interval labels of a
 * SeekbarWithIntervals, and every callback is then passed unchanged to the wrapped delegate.
 */
package app.ui.widget;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.SeekbarWithIntervals;

public final class SeekbarIntervalListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar.OnSeekBarChangeListener delegate;
    public final SeekbarWithIntervals seekbar;

    public SeekbarIntervalListener(SeekbarWithIntervals seekbar, SeekBar.OnSeekBarChangeListener delegate) {
        this.seekbar = seekbar;
        this.delegate = delegate;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Child i is the label for progress i, so every child must be a TextView; with progress 2,
        // child 2 gets the first colour and the others get the second.
        for (int i = 0; i < SeekbarWithIntervals.getIntervalLayout(this.seekbar).getChildCount(); i++) {
            TextView textView = (TextView) SeekbarWithIntervals.getIntervalLayout(this.seekbar).getChildAt(i);
            if (i == seekBar.getProgress()) {
                textView.setTextColor(seekbar.getResources().getColor(2131099718));
            } else {
                textView.setTextColor(seekbar.getResources().getColor(2131100532));
            }
        }

        // Called after recolouring; a null delegate throws here.
        delegate.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        delegate.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        delegate.onStopTrackingTouch(seekBar);
    }
}
