package language;

/**
 * Told by the Drive screen's photo and video grids (MediaAdapter) when a cell is chosen or let go:
 * a long press, or a tap on a cell not chosen yet, chooses its path; a tap on a chosen cell lets
 * it go (openFolder).
 */
public interface FolderClickListener {

    void openFolder(String folderPath);

    void onFolderLongPressed(String folderPath);
}
