package support;

/**
 * Stands in for ViewPager2's private PageAwareAccessibilityProvider: it knows the pager it serves.
 */
public class PagerAccessibilityProvider {
    public Object owner;

    public PagerAccessibilityProvider(Object owner) {
        this.owner = owner;
    }
}
