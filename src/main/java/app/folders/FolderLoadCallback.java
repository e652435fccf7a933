package app.folders;

import java.util.List;

/**
 * Receives the media of one folder once MediaLoadTask has loaded it.
 */
public interface FolderLoadCallback {
    void onFoldersLoaded(List list);
}
