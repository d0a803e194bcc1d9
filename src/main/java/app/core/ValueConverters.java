/*
 * Converts a value by trying the registered TypeAdapter2 converters in list order. The first
 * adapter whose supports accepts the value's runtime class and whose convert returns non-null
 * wins. Null input returns null, and if no adapter succeeds, IllegalArgumentException is thrown.
 * Because of this order, earlier adapters take precedence over later ones for the same class.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueConverters {
    public static final ArrayList converters = new ArrayList();

    static {
        converters.add(new EnumCodec(1));
        converters.add(new EnumCodec(0));
        converters.add(new ConverterJson());
        converters.add(new ConverterDate());
        converters.add(new CollectionTypeAdapter());
        converters.add(new JsonConverter(0));
        converters.add(new JsonConverter(1));
    }

    public static Object convert(Object obj) {
        if (obj == null) {
            return null;
        }
        Iterator it = converters.iterator();
        while (it.hasNext()) {
            TypeAdapter2 typeAdapter2 = (TypeAdapter2) it.next();
            if (typeAdapter2.supports(obj.getClass())) {
                Object converted = typeAdapter2.serialize(obj);
                if (converted != null) {
                    return converted;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
}
