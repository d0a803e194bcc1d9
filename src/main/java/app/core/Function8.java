/*
 * Generic type with eight parameter types and a result type, declaring no methods.
 */
package app.core;

public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
}
