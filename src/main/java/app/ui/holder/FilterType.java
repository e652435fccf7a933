package app.ui.holder;

import android.content.Context;

import glfilter.GlFilter;

/**
 * The video filters the filter dialog lists, one per thumbnail_preset drawable, in the order of
 * those thumbnails. DEFAULT draws the video as it is.
 */
public enum FilterType {
    DEFAULT,
    BILATERAL_BLUR,
    BOX_BLUR,
    BRIGHTNESS,
    BULGE_DISTORTION,
    CGA_COLORSPACE,
    CONTRAST,
    CROSSHATCH,
    EXPOSURE,
    FILTER_GROUP_SAMPLE,
    GAMMA,
    GAUSSIAN_FILTER,
    GRAY_SCALE,
    HALFTONE,
    HAZE,
    HIGHLIGHT_SHADOW,
    HUE,
    INVERT,
    LOOK_UP_TABLE_SAMPLE,
    LUMINANCE,
    LUMINANCE_THRESHOLD,
    MONOCHROME,
    OPACITY,
    PIXELATION,
    POSTERIZE,
    RGB,
    SATURATION,
    SEPIA,
    SHARP,
    SOLARIZE,
    SPHERE_REFRACTION,
    SWIRL,
    TONE_CURVE_SAMPLE,
    TONE,
    VIBRANCE,
    VIGNETTE,
    WEAK_PIXEL;

    /**
     * The GL filter for a type. The GPU filter library is a stand-in here (stubs/java/glfilter):
     * the filter named by the type.
     */
    public static GlFilter createGlFilter(FilterType filterType, Context context) {
        return new GlFilter(filterType.name());
    }
}
