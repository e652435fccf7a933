package flatbuffer;

import java.nio.ByteBuffer;

import metadata.MetadataItem;

/**
 * Stands in for emoji2's flatbuffer MetadataList table (kept in the library's private flatbuffer
 * package): the buffer, the table's position in it, offset() of a field (0 when absent), and the
 * items of the list field (field offset 6).
 */
public class MetadataList {
    public ByteBuffer buffer;
    public int position;

    public MetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The j-th item of the list field. */
    public MetadataItem item(int j) {
        int o = offset(6);
        int vector = o + position + buffer.getInt(o + position) + 4;
        int element = vector + j * 4;
        return new MetadataItem(buffer, element + buffer.getInt(element));
    }
}
