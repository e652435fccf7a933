package com.bramerel.gallery.secret.album.video.status.maker.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The collage screen's tool panel, shown over anchorView (PuzzleRunnable 2) with the given
 * content layout.
 */
public class PuzzleToolPanelPopup extends PopupWindow {
    public final View anchorView;

    public PuzzleToolPanelPopup(Context context, View anchorView, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchorView = anchorView;
        setOutsideTouchable(true);
    }
}
