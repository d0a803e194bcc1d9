/*
 * Type adapter wrapping a delegate in one of two modes chosen by kind. Kind 0 converts between
 * AtomicLong and a plain number, writing al.get() as a Long and reading any Number back into a new
 * AtomicLong. Every other kind makes the delegate null-tolerant: null values are written as JSON
 * null, and a null token is consumed and returned as null without calling the delegate.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * AtomicLong 适配器与空值安全适配器
 */
public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final int kind;
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
    	switch (kind) {
        case 0:
            AtomicLong al = (AtomicLong) value;
            Long l = Long.valueOf(al.get());
            delegate.write(writer, l);
            return;

        default:
            if (value == null) {
                writer.nullValue();
            } else {
                delegate.write(writer, value);
            }
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (kind) {
            case 0:
                Number nb = (Number) delegate.read(reader);
                // If the delegate yields a fractional Number, longValue drops the fraction; e.g.
                // 3.7 becomes 3.
                return new AtomicLong(nb.longValue());
            default:
            	Object obj = null;
            	// nextNull consumes the null token so the reader moves past it.
            	if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                	 obj = delegate.read(reader);
                }
                return obj;
        }
    }
}
