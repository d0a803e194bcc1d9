/*
 * A TypeAdapterFactory whose behaviour is chosen by kind. Kind 0 returns the stored
 * NumberTypeAdapter only for Number; any other kind builds an ObjectTypeAdapter from the stored
 * NumberReader only for Object. Every other raw type gets null, and value must match its kind or
 * the cast fails.
 */
package app.core;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class TypeAdapterFactoryHolder implements TypeAdapterFactory {
    public TypeAdapterFactoryHolder(Object value, int i) {
        this.kind = i;
        this.value = value;
    }
    @Override 
    public final TypeAdapter create(Gson jsonSerializer, TypeToken typeToken) {
        switch (this.kind) {
            case 0:
                if (typeToken.getRawType() == Number.class) {
                    return (NumberTypeAdapter) this.value;
                }
                return null;
            default:
                if (typeToken.getRawType() == Object.class) {
                    return new ObjectTypeAdapter(jsonSerializer, (NumberReader) value);
                }
                return null;
        }
    }
    public final Object value;
    public final int kind;
}
