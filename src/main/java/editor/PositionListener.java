package editor;

/**
 * Told by the crop screen's touch surface where the finger is: hide the hint once touched, each
 * position while moving, and the point where it settles.
 */
public interface PositionListener {
    void hideHint();

    void onPositionChanged(float x, float y);

    void onPositionSettled(float x, float y);
}
