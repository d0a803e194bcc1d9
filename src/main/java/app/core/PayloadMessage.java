/*
 * Holds a protobuf-style message with an optional byte payload as field 1 and an optional
 * NestedMessage as field 2, each tracked by a has flag. mergeFrom fills the fields from a
 * CodedInputReader, and writeTo emits only the flagged fields. computeSerializedSize stores its
 * result in cachedSize, which getSerializedSize reuses.
 */
package app.core;

public final class PayloadMessage extends BaseMessage {
    public boolean hasPayload;
    public boolean hasExtra;
    public ByteArrayHolder payload;
    public NestedMessage extra;
    public int cachedSize;

    public PayloadMessage() {
        super(14);
        this.payload = ByteArrayHolder.EMPTY;
        this.extra = null;
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final int getSerializedSize() {
        // The cached size is not reset when fields change later; calling computeSerializedSize
        // recomputes and stores it.
        if (this.cachedSize < 0) {
            this.computeSerializedSize();
        }
        return this.cachedSize;
    }

    @Override
    public final BaseMessage mergeFrom(final CodedInputReader codedInputReader) {
        while (true) {
            final int tag = codedInputReader.readTag();
            // A tag of 0 marks the end of input.
            if (tag == 0) {
                break;
            }
            // Tag 10 is field 1 and tag 18 is field 2, each length-delimited (field << 3 | 2); a
            // repeated field replaces the earlier value.
            if (tag == 10) {
                final ByteArrayHolder bytes = codedInputReader.readBytes();
                this.hasPayload = true;
                this.payload = bytes;
            }
            else if (tag == 18) {
                final NestedMessage m = new NestedMessage();
                codedInputReader.readMessage(m);
                this.hasExtra = true;
                this.extra = m;
            }
            else {
                // Unknown tags are skipped, and parsing stops when skipField returns false.
                if (codedInputReader.skipField(tag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(final com.google.protobuf.micro.c_2 output) {
        if (this.hasPayload) {
            final ByteArrayHolder payload = this.payload;
            output.j(1, 2);
            // The payload bytes are copied into a fresh array before being written, so the
            // holder's own array is not passed to the output.
            final byte[] bytes = payload.bytes;
            final int length = bytes.length;
            final byte[] d = new byte[length];
            System.arraycopy(bytes, 0, d, 0, length);
            output.n(d.length);
            output.d(d);
        }
        if (this.hasExtra) {
            output.c(2, this.extra);
        }
    }

    @Override
    public final int computeSerializedSize() {
        final boolean hasPayload = this.hasPayload;
        int n = 0;
        if (hasPayload) {
            final ByteArrayHolder payload = this.payload;
            final int tagSize = com.google.protobuf.micro.c_2.l(1);
            final byte[] bytes = payload.bytes;
            n = com.google.protobuf.micro.c_2.o(bytes.length) + bytes.length + tagSize;
        }
        int n2 = n;
        if (this.hasExtra) {
            n2 = n + com.google.protobuf.micro.c_2.f(2, this.extra);
        }
        return this.cachedSize = n2;
    }
}
