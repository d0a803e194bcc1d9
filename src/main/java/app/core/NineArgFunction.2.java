/*
 * Generic type with nine input type parameters and one result type, declaring no methods.
 */
package app.core;

public interface NineArgFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
}
