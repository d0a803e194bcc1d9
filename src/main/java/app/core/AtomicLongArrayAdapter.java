/*
 * Converts a JSON array to an AtomicLongArray and back, handing each element to elementAdapter.
 * Reading collects the values into a list first because the array length is known only at
 * endArray.
 */
package app.core;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import java.io.IOException;
import com.google.gson.TypeAdapter;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;

    public AtomicLongArrayAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        ArrayList<Long> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Each element is cast to Number and narrowed with longValue, so a non-number fails
            // with ClassCastException and a null element throws NullPointerException.
            list.add(Long.valueOf(((Number) this.elementAdapter.read(in)).longValue()));
        }
        in.endArray();
        int length = list.size();
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, list.get(i).longValue());
        }
        return array;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        AtomicLongArray array = (AtomicLongArray) value;
        out.beginArray();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // Each slot is boxed to Long before it is handed to the element adapter.
            this.elementAdapter.write(out, Long.valueOf(array.get(i)));
        }
        out.endArray();
    }
}
