/*
 * Types that can produce a SerializedValue of themselves through serialize.
 */
package app.core;

/**
 * 抽象为可导出的接口
 *
 */
public interface Exportable<T> {

    SerializedValue serialize();
}
