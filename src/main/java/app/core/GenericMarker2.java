package app.core;

/**
 * 泛型类型标记接口
 */
public interface GenericMarker2<T> {

}
