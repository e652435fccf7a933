package adapters;

/**
 * One filter or effect of the photo editor: the label its strip shows and the image-filter rule
 * (the filter library's config string) that FilterTask applies.
 */
public final class FilterItem {
    public final String label;
    public final String config;

    public FilterItem(String label, String config) {
        this.label = label;
        this.config = config;
    }
}
