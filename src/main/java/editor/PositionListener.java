package editor;

/**
 * Told where a drag on the crop screen is (changed) and where it came to rest (settled), and
 * when the screen's hint should go.
 */
public interface PositionListener {
    void hideHint();

    void onPositionChanged(float x, float y);

    void onPositionSettled(float x, float y);
}
