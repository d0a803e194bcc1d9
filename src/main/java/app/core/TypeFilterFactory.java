/*
 * Gson adapter factory that serves only types assignable to typeFilter by wrapping a single
 * delegate. Reads check that the delegate's result matches the requested raw type. Writes pass
 * straight through.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class TypeFilterFactory implements TypeAdapterFactory {
    public final Class<?> typeFilter;

    public final TypeAdapter delegate;

    public TypeFilterFactory(Class<?> typeFilter, TypeAdapter delegate) {
        this.typeFilter = typeFilter;
        this.delegate = delegate;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Returns null for unrelated types, so Gson moves on to other factories.
        return !typeFilter.isAssignableFrom(rawType) ? null : (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) throws IOException {
                Object result = delegate.read(in);
                // Null results pass through. If typeFilter is Number and Integer is requested but
                // the delegate returns a Long, reading fails with JsonSyntaxException naming the
                // JSON path.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + result.getClass().getName() + "; at path " + in.getPath());
                }
                return result;
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                delegate.write(out, value);
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + typeFilter.getName() + ",adapter=" + delegate + "]";
    }
}
