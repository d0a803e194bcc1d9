/*
 * Gson adapter that converts JSON arrays to Java arrays and back. FACTORY handles only array
 * types, plain or generic, gets Gson's adapter for the component type and wraps it in a
 * RuntimeTypeAdapter. read collects elements in a list first, since the length is unknown until
 * the closing bracket, then copies them into an array built by reflection. write walks the array
 * by reflection and writes each element through that wrapper.
 */
package app.core;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      Type type = typeToken.getType();
      // Returning null tells Gson this factory does not handle the type, so Gson asks the next
      // factory.
      if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
        return null;
      }

      Type componentType;
      if (type instanceof GenericArrayType) {
        componentType = ((GenericArrayType) type).getGenericComponentType();
      } else {
        componentType = ((Class<?>) type).getComponentType();
      }
      TypeAdapter<?> componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
      // The raw component type is what Array.newInstance needs; for List<String>[] this is List,
      // so read builds a List[].
      return new ArrayTypeAdapter(
          gson, componentTypeAdapter, $Gson$Types.getRawType(componentType));
    }
  };

  public final Class<E> componentType;
  public final RuntimeTypeAdapter<E> elementAdapter;

  @SuppressWarnings("unchecked")
  public ArrayTypeAdapter(Gson context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
    this.elementAdapter = new RuntimeTypeAdapter<E>(
        context, componentTypeAdapter, componentType);
    this.componentType = componentType;
  }

  @Override public Object read(JsonReader in) throws IOException {
    // A JSON null reads as a Java null, not an empty array.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    List<E> list = new ArrayList<E>();
    in.beginArray();
    while (in.hasNext()) {
      E instance = elementAdapter.delegate.read(in);
      list.add(instance);
    }
    in.endArray();
    // For a primitive component such as int this makes an int[] and Array.set unboxes each
    // Integer; a null element there makes Array.set throw IllegalArgumentException.
    Object array = Array.newInstance(componentType, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @SuppressWarnings("unchecked")
  @Override public void write(JsonWriter out, Object array) throws IOException {
    if (array == null) {
      out.nullValue();
      return;
    }

    out.beginArray();
    for (int i = 0, length = Array.getLength(array); i < length; i++) {
      E value = (E) Array.get(array, i);
      elementAdapter.write(out, value);
    }
    out.endArray();
  }
}
