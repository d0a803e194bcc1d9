/*
 * Adapter factory that blocks serialization or deserialization of excluded classes. create returns
 * null when a type is allowed both ways, and otherwise a wrapper adapter. The wrapper writes null
 * or skips input for blocked directions. For an allowed direction it fetches the codec's next
 * adapter on first use and caches it. DEFAULT is a shared instance.
 */
package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ClassExcluder implements AdapterFactory, Cloneable {
    public static boolean isAnonymousOrLocal(Class<?> clazz) {
        // 0x8 is Modifier.STATIC, so enums and static nested classes are never excluded; of the
        // rest, only anonymous and local classes are.
        boolean bool = (Enum.class.isAssignableFrom(clazz) || (clazz.getModifiers() & 0x8) != 0);
        return !bool && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    @Override
    public final <T> ValueAdapter<T> create(final JsonCodec codec,
                                            final ConfBaseListener<T> type) {
        final Class<?> clazz = type.getRawType();
        boolean classExcluded = excludeClass(clazz);
        // Example: for an anonymous class both flags are true, so writes emit null and reads skip
        // to null without any delegate lookup.
        boolean skipSerialize = classExcluded || isExcludedByStrategies(clazz, true);
        boolean skipDeserialize = classExcluded || isExcludedByStrategies(clazz, false);
        // Allowed in both directions, so this factory declines by returning null.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }
        return new ValueAdapter<T>() {
            public ValueAdapter<T> delegate;

            @Override
            public final T read(JsonInput reader) throws IOException {
                // The input value is skipped and read as null.
                if (skipDeserialize) {
                    reader.skipValue();
                    return null;
                }
                ValueAdapter<T> current = this.delegate;
                ValueAdapter<T> adapter = current;
                // Looked up on first use by passing this factory to codec.nextAdapter, then cached
                // in delegate for later reads and writes.
                if (current == null) {
                    adapter = codec.nextAdapter(ClassExcluder.this, type);
                    this.delegate = adapter;
                }
                return adapter.read(reader);
            }

            @Override
            public final void write(JsonOutput writer, T value) throws IOException {
                if (skipSerialize) {
                    writer.writeNull();
                    return;
                }
                ValueAdapter<T> current = this.delegate;
                ValueAdapter<T> adapter = current;
                if (current == null) {
                    adapter = codec.nextAdapter(ClassExcluder.this, type);
                    this.delegate = adapter;
                }
                adapter.write(writer, value);
            }
        };
    }

    public final boolean excludeClass(Class<?> clazz) {
        return isAnonymousOrLocal(clazz);
    }

    public final boolean isExcludedByStrategies(Class<?> clazz, boolean serialize) {
        List<ExclusionRule> list;
        if (serialize) {
            list = this.serializationExclusions;
        } else {
            list = this.deserializationExclusions;
        }
        Iterator<ExclusionRule> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Returns true as soon as any rule excludes; both lists are the same final empty list,
            // so with these fields this is always false.
            if (((ExclusionRule) iterator.next()).excludes()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            return (ClassExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the copy is
            // shallow and shares the exclusion lists.
            throw new AssertionError(e);
        }

    }

    public static final ClassExcluder DEFAULT = new ClassExcluder();

    public final List<ExclusionRule> serializationExclusions = (List) Collections.emptyList();
    public final List<ExclusionRule> deserializationExclusions = serializationExclusions;
}
