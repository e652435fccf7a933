package com.bramerel.gallery.secret.album.video.status.maker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One of the choice panels of the status-saver chooser (activity_choose_whatsapp): a frame that
 * holds the panel's content as laid out in the layout.
 */
public class MainView extends FrameLayout {
    public MainView(Context context) {
        super(context);
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
