/*
 * Holds every setting the editor applies to the preview text as public mutable fields. The pager,
 * seek bar and toggle listeners each write their own fields as the user interacts. Colors are
 * stored as ARGB ints, while the user-chosen opacity is kept apart in textAlpha and
 * backgroundAlpha and is merged with the color's RGB whenever the view is painted. createPresets
 * builds the list of shadow choices.
 */
package app.textstyle;

import android.graphics.BitmapShader;
import android.graphics.Color;

import java.util.ArrayList;

public final class TextStyle {
    public TextStyle() {
    }

    public String fontName;
    public int lineSpacing;
    public int letterSpacing;
    public int maxLines;
    public int textSize;
    public String textLabel;
    /**
     * Alpha from 0 to 255, combined with the RGB of textColor whenever the text is painted.
     */
    public int textAlpha;
    public int textColor;
    public boolean backgroundEnabled;
    /**
     * Stored as parsed from the color list; painting replaces its alpha with backgroundAlpha.
     */
    public int backgroundColor;
    public int backgroundAlpha;
    /**
     * Passed through AdManager.dpToPx before it reaches a drawable.
     */
    public int cornerRadius;
    public int verticalPadding;
    public int horizontalPadding;
    public boolean fullWidth;
    public ShadowPreset shadow;
    public int textGravity;
    /**
     * Set while a texture is applied; the color pager sets it to null.
     */
    public BitmapShader textShader;
    /**
     * Page indexes kept separately for the text color pager (selectedPage), the background pager
     * (pageIndex) and the texture pager (shaderPage).
     */
    public int selectedPage;
    public int pageIndex;
    public int shaderPage;
    public int borderWidth;

    /**
     * Builds a new list of 25 presets on each call. The first entry has zero radius and offsets,
     * and four groups of six colors follow with offsets (4,4), (-4,-4), (-4,4) and (4,-4). The
     * first group ends with Color.GRAY, and the other three end with #696969.
     */
    public static ArrayList<ShadowPreset> createPresets() {
        ArrayList<ShadowPreset> presets = new ArrayList<>();
        // first entry: no shadow
        presets.add(new ShadowPreset(0, 0, 0, Color.CYAN));
        presets.add(new ShadowPreset(8, 4, 4, Color.parseColor("#FF1493")));
        presets.add(new ShadowPreset(8, 4, 4, Color.MAGENTA));
        presets.add(new ShadowPreset(8, 4, 4, Color.parseColor("#24ffff")));
        presets.add(new ShadowPreset(8, 4, 4, Color.YELLOW));
        presets.add(new ShadowPreset(8, 4, 4, Color.WHITE));
        presets.add(new ShadowPreset(8, 4, 4, Color.GRAY));
        presets.add(new ShadowPreset(8, -4, -4, Color.parseColor("#FF1493")));
        presets.add(new ShadowPreset(8, -4, -4, Color.MAGENTA));
        presets.add(new ShadowPreset(8, -4, -4, Color.parseColor("#24ffff")));
        presets.add(new ShadowPreset(8, -4, -4, Color.YELLOW));
        presets.add(new ShadowPreset(8, -4, -4, Color.WHITE));
        presets.add(new ShadowPreset(8, -4, -4, Color.parseColor("#696969")));
        presets.add(new ShadowPreset(8, -4, 4, Color.parseColor("#FF1493")));
        presets.add(new ShadowPreset(8, -4, 4, Color.MAGENTA));
        presets.add(new ShadowPreset(8, -4, 4, Color.parseColor("#24ffff")));
        presets.add(new ShadowPreset(8, -4, 4, Color.YELLOW));
        presets.add(new ShadowPreset(8, -4, 4, Color.WHITE));
        presets.add(new ShadowPreset(8, -4, 4, Color.parseColor("#696969")));
        presets.add(new ShadowPreset(8, 4, -4, Color.parseColor("#FF1493")));
        presets.add(new ShadowPreset(8, 4, -4, Color.MAGENTA));
        presets.add(new ShadowPreset(8, 4, -4, Color.parseColor("#24ffff")));
        presets.add(new ShadowPreset(8, 4, -4, Color.YELLOW));
        presets.add(new ShadowPreset(8, 4, -4, Color.WHITE));
        presets.add(new ShadowPreset(8, 4, -4, Color.parseColor("#696969")));
        return presets;
    }
}
