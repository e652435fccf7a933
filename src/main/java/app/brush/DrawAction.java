/*
 * One drawable step: a stamp when stamp is set, otherwise a copied path and paint.
 */
package app.brush;

public final class DrawAction {
    public StampInfo stamp;
    public PathPaint pathPaint;

    public DrawAction() {
    }

    public DrawAction(PathPaint pathPaint) {
        this.pathPaint = pathPaint;
    }
}
