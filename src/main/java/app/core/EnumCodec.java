/*
 * Converts values to and from enums when mode is 0, and passes values through unchanged for any
 * other mode, where support is decided by Preconditions2.isSupported instead. Enums are read by
 * constant name and written back with name(), so both directions round-trip.
 */
package app.core;

import java.lang.reflect.Type;

public final class EnumCodec implements TypeAdapter2, ObjectConverter {
    public final int mode;

    public EnumCodec(int mode) {
        this.mode = mode;
    }

    @Override
    public Object convert(Type type, Object obj) {
        switch (mode) {
            case 0: {
                // Enum.valueOf throws IllegalArgumentException when the text matches no constant,
                // and a null obj fails on toString().
                return Enum.valueOf((Class) type, obj.toString());
            }
            default: {
                return obj;
            }
        }
    }

    @Override
    public Object serialize(Object obj) {
        switch (mode) {
            case 0: {
                return ((Enum) obj).name();
            }
            default: {
                return obj;
            }
        }
    }

    @Override
    public boolean supports(Class cls) {
        switch (mode) {
            case 0: {
                return Enum.class.isAssignableFrom(cls);
            }
            default: {
                return Preconditions2.isSupported(cls);
            }
        }
    }
}
