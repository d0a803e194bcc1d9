package app.core;

import java.lang.reflect.Type;

/**
 * 对象转换器
 */
public interface ObjectConverter {
    
    /**
     * 转换对象
     *
     * @param type   目标类型
     * @param object 源对象
     * @return 转换后的对象
     */
    Object convert(Type type, Object object);
    
    /**
     * 判断是否支持该类型
     *
     * @param clazz 类型
     * @return 是否支持
     */
    boolean supports(Class<?> clazz);
}
