/*
 * Converts between reflected Java values and an external form in two modes chosen by kind: 0
 * handles arrays, and any other value handles plain objects. convert builds a typed value from
 * input whose class is exactly org.json.alipay.a (array mode) or org.json.alipay.b (object mode),
 * recursing through ConverterRegistry2 for each element or field. serialize goes the other way,
 * producing a List or a sorted Map, with ValueConverters converting each part. Reflection failures
 * surface unchanged through sneakyThrow.
 */
package app.core;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class JsonConverter implements ObjectConverter, TypeAdapter2 {
    /**
     * 0 selects array mode; every other value selects object mode in supports, convert and serialize
     * alike.
     */
    public final int kind;

    public JsonConverter(int kind) {
        this.kind = kind;
    }

    /**
     * Array mode claims only array classes, while object mode claims every class, arrays included.
     */
    @Override
    public boolean supports(Class clazz) {
        switch (kind) {
            case 0:
                return clazz.isArray();
            default:
                return true;
        }
    }

    @Override
    public Object convert(Type type, Object in) {
        try {
            switch (kind) {
                case 0:
                    // The test is exact class equality, so a subclass of org.json.alipay.a is not
                    // converted and null is returned instead.
                    if (in.getClass().equals(org.json.alipay.a.class)) {
                        org.json.alipay.a extArray = (org.json.alipay.a) in;
                        // Only a plain Class has a component type to instantiate, so generic array
                        // types such as List<String>[] are rejected.
                        if (type instanceof GenericArrayType) {
                            throw new IllegalArgumentException("Does not support generic array!");
                        }
                        Class<?> componentType = ((Class<?>) type).getComponentType();
                        // The array is sized from a(), and each slot gets a(i) converted to the
                        // component type, so nested arrays recurse through the registry.
                        Object array = Array.newInstance(componentType, extArray.a());
                        for (int i = 0; i < extArray.a(); i++) {
                            Array.set(array, i, ConverterRegistry2.convert(componentType, extArray.a(i)));
                        }
                        return array;
                    }
                    return null;
                default:
                    if (in.getClass().equals(org.json.alipay.b.class)) {
                        org.json.alipay.b extObject = (org.json.alipay.b) in;
                        Class<?> cls = (Class<?>) type;
                        // Needs an accessible no-argument constructor; otherwise newInstance
                        // throws, and the exception is rethrown as is.
                        Object newInstance = cls.newInstance();
                        Class<?> current = cls;
                        // Walks from the given class up to, but not including, Object, so
                        // inherited fields are filled too; subclass fields are set before those of
                        // superclasses.
                        while (!current.equals(Object.class)) {
                            Field[] declaredFields = current.getDeclaredFields();
                            if (declaredFields != null && declaredFields.length > 0) {
                                for (Field field : declaredFields) {
                                    String key = field.getName();
                                    Type gtype = field.getGenericType();
                                    // Only fields whose name makes b(name) true are set, and the
                                    // rest keep their constructor values. The generic field type
                                    // is passed so the registry sees parameters such as List<Foo>
                                    // rather than the erased class.
                                    if (extObject.b(key)) {
                                        field.setAccessible(true);
                                        field.set(newInstance, ConverterRegistry2.convert(gtype, extObject.a(key)));
                                    }
                                }
                            }
                            current = current.getSuperclass();
                        }
                        return newInstance;
                    }
                    return null;
            }
        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves unchanged, so callers see the original
            // reflection exception.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object serialize(Object in) {
        try {
            switch (kind) {
                case 0:
                    // Array mode expects an array of any component type; a three-element array
                    // yields a three-item list in the same order.
                    int length = Array.getLength(in);
                    List<Object> list = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        list.add(ValueConverters.convert(Array.get(in, i)));
                    }
                    return list;
                default:
                    // TreeMap keeps the output keys sorted by field name, whatever the declaration
                    // order.
                    Map<String, Object> ret = new TreeMap<>();
                    Class<?> cls = in.getClass();
                    Field[] declaredFields = cls.getDeclaredFields();
                    // declaredFields is read before the loop and again after each step up, so
                    // every class below Object contributes its fields. When the input's class is
                    // Object itself, the loop never runs and the map stays empty.
                    while (!cls.equals(Object.class)) {
                        if (declaredFields != null && declaredFields.length > 0) {
                            for (Field field : declaredFields) {
                                Object data = null;
                                if (field != null) {
                                    String fieldName = field.getName();
                                    // this$0 is the hidden reference an inner class keeps to its
                                    // enclosing instance; skipping it keeps the outer object out
                                    // of the map.
                                    if (!"this$0".equals(fieldName)) {
                                        boolean accessible = field.isAccessible();
                                        field.setAccessible(true);
                                        Object value = field.get(in);
                                        if (value != null) {
                                            field.setAccessible(accessible);
                                            data = ValueConverters.convert(value);
                                        }
                                    }
                                }
                                // Null field values are left out rather than stored. A superclass
                                // field that shares a subclass field's name is visited later, and
                                // its value replaces the earlier entry.
                                if (data != null) {
                                    ret.put(field.getName(), data);
                                }
                            }
                        }
                        cls = cls.getSuperclass();
                        declaredFields = cls.getDeclaredFields();
                    }
                    return ret;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
