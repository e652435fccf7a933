package app.ui;

/**
 * Stands in for the ViewPager2 internal part that its page-change callback switches off (kind 1 of
 * app.bridge.PageChangeListener): something that can be enabled and disabled.
 */
public interface ScrollController {
    void setEnabled(boolean enabled);
}
