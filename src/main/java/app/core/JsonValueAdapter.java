/*
 * Abstract reader and writer for values of type T, each able to throw IOException.
 */
package app.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonValueAdapter<T> {
    public abstract T read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter writer, T value) throws IOException;
}
