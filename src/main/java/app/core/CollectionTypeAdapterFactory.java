/*
 * Creates JSON adapters for Collection types: it finds the element type from the collection's
 * declared type and gets an adapter for that element. Each Adapter then writes elements as a JSON
 * array and reads them back into a collection made by the constructor supplied for that type.
 */
package app.core;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    public final ConstructorConstructor constructorConstructor;

    /**
     * Writes go through the RuntimeTypeWrapper, while reads call its delegate directly; the
     * collection instance for each read comes from constructor.
     */
    public static final class Adapter<E> extends TypeAdapter {
        public final RuntimeTypeWrapper elementTypeAdapter;
        public final ObjectConstructor<? extends Collection<E>> constructor;

        public Adapter(JsonSerializer jsonSerializer, Type type, TypeAdapter<E> typeAdapter,
                ObjectConstructor<? extends Collection<E>> objectConstructor) {
            this.elementTypeAdapter = new RuntimeTypeWrapper<>(jsonSerializer, typeAdapter, type);
            this.constructor = objectConstructor;
        }

        @Override
        public final void write(JsonWriter out, Object obj) throws IOException {
            Collection collection = (Collection) obj;
            // A null collection is written as a JSON null, not as an empty array.
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (Object element : collection) {
                this.elementTypeAdapter.write(out, element);
            }
            out.endArray();
        }

        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            // A JSON null reads back as null rather than an empty collection; any other token must
            // begin an array, otherwise beginArray throws.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            Collection<E> collectionConstruct = this.constructor.get();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                collectionConstruct.add((E) this.elementTypeAdapter.delegate.read(jsonReader));
            }
            jsonReader.endArray();
            return collectionConstruct;
        }
    }

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(JsonSerializer jsonSerializer, ConfBaseListener<T> confBaseListener) {
        Type type = confBaseListener.getType();
        Class<? super T> rawType = confBaseListener.getRawType();
        // Returning null declines any type that is not a Collection.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        // For a wildcard such as ? extends List<String>, only the first upper bound is used.
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        Exceptions.check(Collection.class.isAssignableFrom(rawType));
        Type collectionType = $Gson$Types.i(type, rawType, $Gson$Types.f(type, rawType, Collection.class), new HashMap<>());
        // A raw collection, for example a plain List, has no type arguments, so its elements fall
        // back to Object.
        Type elementType = collectionType instanceof ParameterizedType ? ((ParameterizedType) collectionType).getActualTypeArguments()[0] : Object.class;
        return new Adapter(jsonSerializer, elementType, jsonSerializer.getAdapter(ConfBaseListener.get(elementType)), this.constructorConstructor.get(confBaseListener));
    }
}
