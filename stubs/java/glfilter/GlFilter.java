// Stand-in for the GL video filter base class of a GPU video-filter library (not served): no GL
// runs here, so setup, draw and release do no GPU work and the preview passes frames through. A
// filter made for a type (the filter list's names) carries the ffmpeg filter that does its work on
// export (encoder.FrameExtractor).
package glfilter;

import java.util.Map;

import glutil.RenderTarget;

public class GlFilter {
    private static final Map<String, String> FFMPEG = Map.ofEntries(
            Map.entry("BILATERAL_BLUR", "bilateral=sigmaS=4"),
            Map.entry("BOX_BLUR", "boxblur=4"),
            Map.entry("BRIGHTNESS", "eq=brightness=0.25"),
            Map.entry("BULGE_DISTORTION", "lenscorrection=k1=0.4:k2=0.4"),
            Map.entry("CGA_COLORSPACE", "lutrgb=r='if(gt(val,127),255,0)':g='if(gt(val,127),255,0)':b='if(gt(val,127),255,0)'"),
            Map.entry("CONTRAST", "eq=contrast=1.6"),
            Map.entry("CROSSHATCH", "edgedetect=mode=colormix"),
            Map.entry("EXPOSURE", "exposure=exposure=1"),
            Map.entry("FILTER_GROUP_SAMPLE", "hue=s=0,boxblur=2"),
            Map.entry("GAMMA", "eq=gamma=2"),
            Map.entry("GAUSSIAN_FILTER", "gblur=sigma=4"),
            Map.entry("GRAY_SCALE", "hue=s=0"),
            Map.entry("HALFTONE", "hue=s=0,edgedetect=mode=wires"),
            Map.entry("HAZE", "eq=contrast=0.7:brightness=0.15"),
            Map.entry("HIGHLIGHT_SHADOW", "curves=all='0/0.1 0.5/0.5 1/0.9'"),
            Map.entry("HUE", "hue=h=90"),
            Map.entry("INVERT", "negate"),
            Map.entry("LOOK_UP_TABLE_SAMPLE", "curves=preset=vintage"),
            Map.entry("LUMINANCE", "hue=s=0"),
            Map.entry("LUMINANCE_THRESHOLD", "hue=s=0,lutyuv=y='if(gt(val,127),235,16)'"),
            Map.entry("MONOCHROME", "hue=s=0,colorbalance=rm=0.3:bm=-0.3"),
            Map.entry("OPACITY", "eq=brightness=0.3:contrast=0.5"),
            Map.entry("PIXELATION", "scale=iw/16:ih/16,scale=iw*16:ih*16:flags=neighbor"),
            Map.entry("POSTERIZE", "lutrgb=r='val-mod(val,64)':g='val-mod(val,64)':b='val-mod(val,64)'"),
            Map.entry("RGB", "colorchannelmixer=rr=1.2:gg=0.9:bb=0.8"),
            Map.entry("SATURATION", "eq=saturation=2"),
            Map.entry("SEPIA", "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
            Map.entry("SHARP", "unsharp=5:5:1.5"),
            Map.entry("SOLARIZE", "lutrgb=r='if(gt(val,127),255-val,val)':g='if(gt(val,127),255-val,val)':b='if(gt(val,127),255-val,val)'"),
            Map.entry("SPHERE_REFRACTION", "lenscorrection=k1=-0.5:k2=-0.2"),
            Map.entry("SWIRL", "rotate=PI/12"),
            Map.entry("TONE_CURVE_SAMPLE", "curves=preset=strong_contrast"),
            Map.entry("TONE", "curves=preset=lighter"),
            Map.entry("VIBRANCE", "vibrance=intensity=1"),
            Map.entry("VIGNETTE", "vignette"),
            Map.entry("WEAK_PIXEL", "scale=iw/4:ih/4,scale=iw*4:ih*4:flags=neighbor"));

    public int frameWidth;
    public int frameHeight;
    /** The ffmpeg filter that does this filter's work on export; "null" passes frames through. */
    public final String ffmpegFilter;

    public GlFilter() {
        this("DEFAULT");
    }

    public GlFilter(String type) {
        this.ffmpegFilter = FFMPEG.getOrDefault(type, "null");
    }

    public void setup() {
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public void draw(int texName, RenderTarget target) {
    }

    public void release() {
    }
}
