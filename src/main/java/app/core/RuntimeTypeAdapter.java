/*
 * Type adapter wrapper that reads through its delegate but, on write, may switch to the adapter
 * for the value's runtime class, looked up from the pr1 instance.
 */
package app.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import app.core.cx4;
import app.core.lx4;
import app.core.pr1;
import app.core.vy3;

public final class RuntimeTypeAdapter<T> extends cx4<T> {
    public final pr1 gson;
    public final cx4<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(pr1 gson, cx4<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public final T a(JsonReader reader) throws IOException {
        return this.delegate.a(reader);
    }

    @Override
    public final void b(JsonWriter out, T source) throws IOException {
        Type type = this.declaredType;
        // Only a non-null value declared as Object, a type variable or a plain Class is switched
        // to its runtime class; e.g. a field declared Object that holds a String is then written
        // with the String adapter.
        if (source != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            type = source.getClass();
        }

        cx4<T> typeAdapter = this.delegate;
        if (type != this.declaredType) {
            cx4<T> runtimeTypeAdapter = (cx4<T>) this.gson.f(lx4.get(type));
            // Prefer the runtime adapter unless only it falls back to reflection.
            if (!(runtimeTypeAdapter instanceof vy3.a) || typeAdapter instanceof vy3.a) {
                typeAdapter = runtimeTypeAdapter;
            }
        }

        typeAdapter.b(out, source);
    }
}
