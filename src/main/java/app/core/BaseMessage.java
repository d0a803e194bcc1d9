/*
 * Base of the app's protocol-buffer messages (the push protocol's). A subclass reads its fields in
 * mergeFrom, writes them in writeTo and counts its encoded size; parseFrom reads one from bytes.
 * The size methods fall back on one another, so a subclass overrides the pair it uses (the cached
 * size and its computation) and the rest follow; an empty message is 0 bytes. kind is the number
 * the message classes pass up.
 */
package app.core;

import com.google.protobuf.micro.c_2;

public abstract class BaseMessage {
    public final int kind;

    public BaseMessage(int kind) {
        this.kind = kind;
    }

    public abstract BaseMessage mergeFrom(CodedInputReader reader);

    public void writeTo(c_2 output) {
    }

    /** The encoded size, computed once and kept. */
    public int getCachedSize() {
        return computeSize();
    }

    public int getSerializedSize() {
        return getCachedSize();
    }

    public int computeSize() {
        return computeSerializedSize();
    }

    public int computeSerializedSize() {
        return 0;
    }

    /** Reads this message's fields from length bytes of data at offset. */
    public final BaseMessage parseFrom(int offset, int length, byte[] data) {
        return mergeFrom(new CodedInputReader(data, offset, length));
    }
}
