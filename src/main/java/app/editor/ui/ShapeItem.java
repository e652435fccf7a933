/*
 * Pairs a SplashShape with its list position as an immutable value.
 */
package app.editor.ui;

import shapes.SplashShape;

public final class ShapeItem {
    public final SplashShape shape;
    public final int position;

    public ShapeItem(SplashShape shape, int position) {
        this.shape = shape;
        this.position = position;
    }
}
