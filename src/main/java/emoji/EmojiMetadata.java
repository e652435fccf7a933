package emoji;

import app.photo.task.ActionModeHolder;
import flatbuffer.MetadataList;
import metadata.MetadataItem;

/**
 * One emoji of the emoji font's metadata: the index-th item of the repository's list, with its code
 * points.
 */
public class EmojiMetadata {
    public final ActionModeHolder repo;
    public final int index;

    public EmojiMetadata(ActionModeHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataItem getItem() {
        return ((MetadataList) repo.callbackHolder).item(index);
    }

    public int getCodepointsLength() {
        return getItem().codepointsLength();
    }

    public int getCodepointAt(int i) {
        return getItem().codepoint(i);
    }
}
