/*
 * Holds one text-shadow choice as an immutable set of radius, x and y offsets and an ARGB color,
 * as produced by TextStyle.createPresets.
 */
package app.textstyle;

public final class ShadowPreset {
    public ShadowPreset(int radius, int offsetX, int offsetY, int color) {
        this.radius = radius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
    }

    public final int radius;
    public final int offsetX;
    public final int offsetY;
    public final int color;
}
