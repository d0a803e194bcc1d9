/*
 * Converts a parsed array value into a HashSet for any Set-typed target, converting each element
 * through ConverterRegistry2.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * 支持Set
 */
public final class SetTypeAdapter implements ObjectConverter {
    @Override
    public final Object convert(Type owner, Object property) {
        // The class must match exactly; a subclass or any other value yields null.
        if (!property.getClass().equals(org.json.alipay.a.class)) {
            return null;
        } else {
            org.json.alipay.a jsonArray = (org.json.alipay.a)property;
            java.util.HashSet set = new HashSet();
            // The element type comes from the first type argument, so Set<String> converts each
            // element to String, while a raw Set uses Object. Duplicate elements collapse into
            // one.
            Type type = owner instanceof ParameterizedType ? ((ParameterizedType)owner).getActualTypeArguments()[0] : Object.class;

            for(int i = 0; i < jsonArray.a(); ++i) {
                set.add(ConverterRegistry2.convert(type, jsonArray.a(i)));
            }
            return set;
        }
    }

    @Override
    public final boolean supports(Class<?> clazz) {
        return Set.class.isAssignableFrom(clazz);
    }
}
