package com.bramerel.gallery.secret.album.video.status.maker.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The photo editor's hint popup: a content view shown over the editor, at the top left of its
 * anchor's window once the anchor is attached.
 */
public class EditorPopup extends PopupWindow {
    public final View anchorView;

    public EditorPopup(View contentView, View anchorView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.anchorView = anchorView;
        setOutsideTouchable(true);
    }
}
