package metadata;

import java.nio.ByteBuffer;

/**
 * Stands in for emoji2's flatbuffer MetadataItem table: the buffer, the table's position, offset()
 * of a field (0 when absent), and the code points field (field offset 16).
 */
public class MetadataItem {
    public ByteBuffer buffer;
    public int position;

    public MetadataItem(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    public int codepointsLength() {
        int o = offset(16);
        return o != 0 ? buffer.getInt(o + position + buffer.getInt(o + position)) : 0;
    }

    public int codepoint(int j) {
        int o = offset(16);
        return o != 0 ? buffer.getInt(o + position + buffer.getInt(o + position) + 4 + j * 4) : 0;
    }
}
