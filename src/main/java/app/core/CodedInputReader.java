/*
 * Reads protocol-buffer encoded fields from a byte array: tags, varints, strings, bytes and nested
 * messages; skipField passes over a field of any wire type. readTag answers 0 at the end of input.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public final class CodedInputReader {
    private final byte[] buffer;
    private int position;
    private int limit;

    public CodedInputReader(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public int readTag() {
        if (position >= limit) {
            return 0;
        }
        int tag = readVarint();
        if (tag == 0) {
            throw new IllegalStateException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public int readVarint() {
        return (int) readVarint64();
    }

    public long readVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("CodedInputStream encountered a malformed varint.");
    }

    public int readInt32() {
        return readVarint();
    }

    public String readString() {
        int size = readVarint();
        String value = new String(readRaw(size), StandardCharsets.UTF_8);
        return value;
    }

    public ByteArrayHolder readBytes() {
        return new ByteArrayHolder(readRaw(readVarint()));
    }

    public void readMessage(BaseMessage message) {
        int length = readVarint();
        int oldLimit = limit;
        if (position + length > limit) {
            throw new IllegalStateException("Message truncated.");
        }
        limit = position + length;
        message.mergeFrom(this);
        position = limit;
        limit = oldLimit;
    }

    /** Passes over the field that tag starts; false for an end-group tag, which ends a group. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint64();
                return true;
            case 1:
                readRaw(8);
                return true;
            case 2:
                readRaw(readVarint());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                return true;
            case 4:
                return false;
            case 5:
                readRaw(4);
                return true;
            default:
                throw new IllegalStateException("Protocol message tag had invalid wire type.");
        }
    }

    private byte readByte() {
        if (position >= limit) {
            throw new IllegalStateException("Message truncated.");
        }
        return buffer[position++];
    }

    private byte[] readRaw(int size) {
        if (size < 0 || position + size > limit) {
            throw new IllegalStateException("Message truncated.");
        }
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, position, bytes, 0, size);
        position += size;
        return bytes;
    }
}
