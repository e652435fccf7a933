package adapters;

/**
 * Told which entry of an ImageStripAdapter strip was tapped (the editor's filter and effect
 * strips).
 */
public interface ImageClickListener {
    void onImageClick(int position, FilterItem item);
}
