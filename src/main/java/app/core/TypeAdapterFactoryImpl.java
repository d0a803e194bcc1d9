/*
 * Supplies one adapter for exactly two raw types and declines all others by returning null.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;

public final class TypeAdapterFactoryImpl implements TypeAdapterFactory {
    public final Class exactType;
    public final TypeAdapter adapter;
    public final Class superType;

    public TypeAdapterFactoryImpl(Class exactType, Class superType, TypeAdapter adapter) {
        this.exactType = exactType;
        this.superType = superType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson jsonSerializer, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Compared by identity of the raw class, so a subclass is not matched: a factory for A and
        // B answers a TypeToken of A or B, but not one of a class C that extends B.
        if (rawType == this.exactType || rawType == this.superType) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Shows superType first, then exactType, then the adapter.
        return "Factory[type=" + this.superType.getName() + "+" + this.exactType.getName() + ",adapter=" + this.adapter + "]";
    }
}
