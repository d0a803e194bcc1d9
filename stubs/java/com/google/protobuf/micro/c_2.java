/*
 * Stand-in for protobuf-micro's coded output stream under the shrunk name the app's messages call
 * (protobuf-micro isn't served): writes protocol-buffer fields into a byte array, and computes
 * their encoded sizes. j writes a tag, n a varint, i one raw byte, a an int32 field, b a string
 * field, c a nested message field, d raw bytes; l, o, e, f and g are the size of a tag, a varint,
 * a string field, a message field and an int32 field.
 */
package com.google.protobuf.micro;

import java.nio.charset.StandardCharsets;

import app.core.BaseMessage;

public final class c_2 {
    private final byte[] buffer;
    private int position;

    public c_2(byte[] buffer) {
        this.buffer = buffer;
    }

    private void writeByte(int value) {
        if (position == buffer.length) {
            throw new IllegalStateException("Out of space");
        }
        buffer[position++] = (byte) value;
    }

    public void j(int field, int wireType) {
        n((field << 3) | wireType);
    }

    public void n(int value) {
        if (value < 0) {
            long v = value;
            while ((v & ~0x7FL) != 0) {
                writeByte((int) ((v & 0x7F) | 0x80));
                v >>>= 7;
            }
            writeByte((int) v);
            return;
        }
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public void i(int value) {
        writeByte(value);
    }

    public void a(int field, int value) {
        j(field, 0);
        n(value);
    }

    public void b(int field, String value) {
        j(field, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        n(bytes.length);
        d(bytes);
    }

    public void c(int field, BaseMessage message) {
        j(field, 2);
        n(message.getCachedSize());
        message.writeTo(this);
    }

    public void d(byte[] bytes) {
        if (buffer.length - position < bytes.length) {
            throw new IllegalStateException("Out of space");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public static int l(int field) {
        return o(field << 3);
    }

    public static int o(int value) {
        if (value < 0) {
            return 10;
        }
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int e(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return l(field) + o(length) + length;
    }

    public static int f(int field, BaseMessage message) {
        int size = message.getSerializedSize();
        return l(field) + o(size) + size;
    }

    public static int g(int field, int value) {
        return l(field) + o(value);
    }
}
