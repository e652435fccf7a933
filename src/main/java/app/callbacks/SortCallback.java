package app.callbacks;

/**
 * Receives the sort field ("Name", "Date" or "Size") and order chosen in SortDialog.
 */
public interface SortCallback {
    void onSortSelected(String sortBy, String sortOrder);
}
