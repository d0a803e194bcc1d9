/*
 * Keeps one process-wide, ordered list of converters and tries them in turn to turn an object into
 * a requested type. The first non-null result is returned, and null is returned when no converter
 * produces one.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;

// 扩展转换器管理 用于注册多个扩展来实现扩展转换
public final class ConverterRegistry2 {

    // 存储扩展方式转换器的集合
    public static final ArrayList converters = new ArrayList();

    // 根据数据类型转换为对象
    public static final Object convert(Type type, Object object) {

        for (Object item : converters) {
            ObjectConverter converter = (ObjectConverter) item;
            // A converter is asked only if it supports the raw class of the type. One that
            // supports it but returns null lets the search go on to the next.
            if (converter.supports(Preconditions2.rawType(type))) {

                Object result = converter.convert(type, object);
                if (result != null) {
                    return result;
                }
            }
        }

        // 没有转换器能处理该类型时返回null
        return null;
    }

    static {
        // 按顺序注册转换器
        ConverterRegistry2.converters.add(new EnumCodec(1));
        // Registration order is lookup order, so when several converters support the same raw type
        // the earlier one wins.
        ConverterRegistry2.converters.add(new EnumCodec(0));
        ConverterRegistry2.converters.add(new ConverterJson());
        ConverterRegistry2.converters.add(new ConverterDate());
        ConverterRegistry2.converters.add(new SetTypeAdapter());
        ConverterRegistry2.converters.add(new CollectionTypeAdapter());
        ConverterRegistry2.converters.add(new JsonConverter(0));
        ConverterRegistry2.converters.add(new JsonConverter(1));


    }
}
