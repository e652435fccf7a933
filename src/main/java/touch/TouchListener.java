package touch;

/**
 * Written from its implementer (app.photo.task.ObjectHolder): hears a touch move to a point and
 * be released there.
 */
public interface TouchListener {
    void onMove(float x, float y);

    void onRelease(float x, float y);
}
