/*
 * Where an emoji font's metadata table starts, as AppUtils2.readMetadata finds it: the buffer, the
 * table's offset, its vtable offset and the metadata version.
 */
package app.core;

import java.nio.ByteBuffer;

public final class MetadataHeader {
    public ByteBuffer buffer;
    public int offset;
    public int tableOffset;
    public int version;
}
