/*
 * Contract for reading one Number through a Gson JsonReader, propagating IOException.
 */
package app.core;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface NumberReader {
    Number readNumber(JsonReader reader) throws IOException;
}
