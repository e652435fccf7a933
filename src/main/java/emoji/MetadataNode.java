package emoji;

import android.util.SparseArray;

/**
 * A node of the emoji lookup tree: one child per next code point; the node where an emoji's code
 * points end holds its metadata.
 */
public class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiMetadata data;

    public MetadataNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    public MetadataNode get(int codepoint) {
        return children.get(codepoint);
    }

    /** Adds the emoji under its code points start..end (end inclusive). */
    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        MetadataNode node = get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
