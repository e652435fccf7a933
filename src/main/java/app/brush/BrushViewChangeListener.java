package app.brush;

/** Told of each finished stroke of a MagicBrushView (the editor's brush tools). */
public interface BrushViewChangeListener {
    void addBrushView(MagicBrushView view);
}
