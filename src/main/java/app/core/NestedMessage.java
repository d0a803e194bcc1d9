/*
 * The push protocol's dot settings, nested in other messages: whether the dot is on (field 1) and
 * for how many seconds (field 2).
 */
package app.core;

import com.google.protobuf.micro.c_2;

public final class NestedMessage extends BaseMessage {
    public boolean enableDot;
    public int dotDuration;
    private int cachedSize = -1;

    public NestedMessage() {
        super(14);
    }

    @Override
    public BaseMessage mergeFrom(CodedInputReader reader) {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                enableDot = reader.readVarint() != 0;
            } else if (tag == 16) {
                dotDuration = reader.readInt32();
            } else if (!reader.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(c_2 output) {
        output.j(1, 0);
        output.i(enableDot ? 1 : 0);
        output.a(2, dotDuration);
    }

    @Override
    public int getCachedSize() {
        if (cachedSize < 0) {
            computeSize();
        }
        return cachedSize;
    }

    @Override
    public int computeSize() {
        cachedSize = c_2.l(1) + 1 + c_2.g(2, dotDuration);
        return cachedSize;
    }
}
