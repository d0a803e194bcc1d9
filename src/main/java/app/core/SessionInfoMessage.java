/*
 * Protobuf micro message with optional string fields 1 and 2 and an embedded message at field 3,
 * each paired with a has flag. mergeFrom sets fields and flags from the input. writeTo and
 * computeSize cover only flagged fields, and getCachedSize reuses the size that computeSize last
 * stored.
 */
package app.core;

import com.google.protobuf.micro.c_2;

/**
 * 含名称、描述和一个嵌套消息的 protobuf 消息
 */
public final class SessionInfoMessage extends BaseMessage {
    public int cachedSize = -1;
    public boolean hasChild;
    public boolean hasDesc;
    public boolean hasName;
    public NestedMessage child;
    public String desc;
    public String name;

    @Override
    public final int getCachedSize() {
        // A negative cachedSize means the size has not been computed. Otherwise the stored value
        // is returned, even if fields have changed since.
        if (this.cachedSize < 0) {
            computeSize();
        }
        return this.cachedSize;
    }

    @Override
    public final BaseMessage mergeFrom(CodedInputReader codedInputReader) {
        while (true) {
            int tag = codedInputReader.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag combines the field number and the wire type (field << 3 | 2 for
            // length-delimited), so 10, 18 and 26 are fields 1, 2 and 3.
            if (tag == 10) {
                this.name = codedInputReader.readString();
                this.hasName = true;
            } else if (tag == 18) {
                this.desc = codedInputReader.readString();
                this.hasDesc = true;
            } else if (tag == 26) {
                // Each occurrence of field 3 builds a new NestedMessage, so a repeated field
                // replaces the earlier child rather than merging into it.
                NestedMessage nestedMessage = new NestedMessage();
                codedInputReader.readMessage(nestedMessage);
                this.hasChild = true;
                this.child = nestedMessage;
            } else if (!codedInputReader.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(c_2 output) {
        if (this.hasName) {
            output.b(1, this.name);
        }
        if (this.hasDesc) {
            output.b(2, this.desc);
        }
        if (this.hasChild) {
            output.c(3, this.child);
        }
    }

    @Override
    public final int computeSize() {
        int size = this.hasName ? c_2.e(1, this.name) : 0;
        if (this.hasDesc) {
            size += c_2.e(2, this.desc);
        }
        if (this.hasChild) {
            size += c_2.f(3, this.child);
        }
        this.cachedSize = size;
        return size;
    }

    public SessionInfoMessage(int i) {
        super(i);
    }
}
