/*
 * Converts between array values of class a and Java collections. convert builds a collection
 * matching the requested type and fills it with converted items, serialize turns any Iterable into
 * an ArrayList of converted items, and supports accepts every Collection type.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class CollectionTypeAdapter implements ObjectConverter,
        TypeAdapter2 {

    @Override
    public Object convert(Type type, Object source) {
        // Only a source whose class is exactly a is handled; subclasses and other values give
        // null.
        if (!source.getClass().equals(org.json.alipay.a.class)){
            return null;
        }
        Class rawType = com.google.gson.internal.$Gson$Types.getRawType(type);
        org.json.alipay.a jsonArray = (org.json.alipay.a) source;
        Collection collection;
        // The first implementation the requested raw type can hold wins, so Collection and Set
        // give a HashSet and List gives an ArrayList. Any other type needs an accessible
        // no-argument constructor.
        if (rawType == AbstractCollection.class) {
            collection = new ArrayList();
        } else if (rawType.isAssignableFrom(HashSet.class)) {
            collection = new HashSet();
        } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet();
        } else if (rawType.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet();
        } else if (rawType.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList();
        } else if (rawType.isAssignableFrom(EnumSet.class)) {
            Type actualType = Object.class;
            if (type instanceof ParameterizedType)
                actualType = ((ParameterizedType) type).getActualTypeArguments()[0];
            collection = EnumSet.noneOf((Class) actualType);
        } else {
            try {
                collection = (Collection) rawType.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + rawType.getName());
            }
        }
        // Items are converted with the first type argument; a raw, non-parameterized type is
        // rejected even after a collection was created.
        if (type instanceof ParameterizedType) {
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            int size = jsonArray.a();
            for (int i = 0; i < size; i++) {
                collection.add(ConverterRegistry2.convert(itemType, jsonArray.a(i)));
            }

        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        return collection;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public Object serialize(Object value) {
        ArrayList items = new ArrayList();
        for (Object item : (Iterable) value) {
            items.add(ValueConverters.convert(item));
        }
        return items;
    }

}
