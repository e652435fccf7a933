package touch;

/** What a touch on the zoomable image is doing. */
public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
