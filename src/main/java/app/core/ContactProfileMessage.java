/*
 * Protobuf-style message with an optional boolean and three optional strings. Each field is paired
 * with a has flag that decides whether it is written and counted in the size. mergeFrom reads
 * tagged fields into these members, writeTo emits the set fields in field-number order, and
 * computeSize totals them and caches the result.
 */
package app.core;

import com.google.protobuf.micro.c_2;

public final class ContactProfileMessage extends ProtoMessage {
    public boolean hasBoolValue;
    public boolean boolValue;
    public boolean hasName;
    public String name;
    public boolean hasAddress;
    public String address;
    public boolean hasPhone;
    public String phone;
    /**
     * A negative value means the size is not yet known, and getCachedSize then runs computeSize.
     */
    public int cachedSize = -1;

    public ContactProfileMessage(int i) {
        super(i);
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            this.computeSize();
        }
        return this.cachedSize;
    }

    @Override
    public final ProtoMessage mergeFrom(final CodedInputReader codedInputReader) {
        while (true) {
            // Each tag packs the field number and wire type as number << 3 | type. So 8 is field 1
            // as a varint, and 18, 26 and 34 are fields 2 to 4 as length-delimited strings.
            final int tag = codedInputReader.readTag();
            switch (tag) {
                default: {
                    // Unknown fields are skipped; when skipField reports false, parsing stops and
                    // keeps what was read so far.
                    if (!codedInputReader.skipField(tag)) {
                        return this;
                    }
                    continue;
                }
                // A tag of 0 marks the end of input.
                case 0: {
                    return this;
                }
                case 8: {
                    // Any nonzero varint counts as true.
                    final boolean boolValue = codedInputReader.readVarint() != 0;
                    this.hasBoolValue = true;
                    this.boolValue = boolValue;
                    continue;
                }
                case 18: {
                    final String name = codedInputReader.readString();
                    this.hasName = true;
                    this.name = name;
                    continue;
                }
                case 26: {
                    final String address = codedInputReader.readString();
                    this.hasAddress = true;
                    this.address = address;
                    continue;
                }
                case 34: {
                    final String phone = codedInputReader.readString();
                    this.hasPhone = true;
                    this.phone = phone;
                    continue;
                }
            }
        }
    }

    @Override
    public final void writeTo(final c_2 output) {
        if (this.hasBoolValue) {
            final int value = this.boolValue ? 1 : 0;
            output.j(1, 0);
            output.i(value);
        }
        if (this.hasName) {
            output.b(2, this.name);
        }
        if (this.hasAddress) {
            output.b(3, this.address);
        }
        if (this.hasPhone) {
            output.b(4, this.phone);
        }
    }

    @Override
    public final int computeSize() {
        int n = 0;
        if (this.hasBoolValue) {
            // The boolean costs its tag size plus one byte for the value.
            n = 0 + c_2.l(1) + 1;
        }
        if (this.hasName) {
            n += c_2.e(2, this.name);
        }
        if (this.hasAddress) {
            n += c_2.e(3, this.address);
        }
        if (this.hasPhone) {
            n += c_2.e(4, this.phone);
        }
        return this.cachedSize = n;
    }

}
