/*
 * Declares the three banner placements: adaptive, collapsible at top, collapsible at bottom.
 */
package app.ads.model;

public enum BannerAdSize {
    ADAPTIVE,
    COLLAPSIBLE_TOP,
    COLLAPSIBLE_BOTTOM
}
