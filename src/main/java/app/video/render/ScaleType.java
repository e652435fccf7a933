/*
 * How PlayerSurfaceView fits its size to the video. onMeasure matches these values by ordinal, so
 * their order matters.
 */
package app.video.render;

public enum ScaleType {
    RESIZE_FIT_WIDTH,
    RESIZE_FIT_HEIGHT,
    RESIZE_NONE
}
