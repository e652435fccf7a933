package adjust;

/**
 * One adjust filter of the photo editor's adjust list (written from EditImageSeekBarListener mode
 * 4): its place in the filter chain (index), the bar's last position (progress, 0..1) and the
 * filter values the bar maps to: minValue at 0, midValue at 0.5, maxValue at 1.
 */
public final class StickerFrame {
    public final String name;
    public final int index;
    public final float minValue;
    public final float midValue;
    public final float maxValue;
    public float progress = 0.5f;

    public StickerFrame(String name, int index, float minValue, float midValue, float maxValue) {
        this.name = name;
        this.index = index;
        this.minValue = minValue;
        this.midValue = midValue;
        this.maxValue = maxValue;
    }
}
