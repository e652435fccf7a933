package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle;

import android.graphics.RectF;

/**
 * One cell of a collage layout: the rectangle a piece fills.
 */
public final class Area {
    public final RectF bounds = new RectF();

    public float getCenterX() {
        return bounds.centerX();
    }

    public float getCenterY() {
        return bounds.centerY();
    }

    public RectF getBounds() {
        return bounds;
    }
}
