/*
 * Generic type with source and destination type parameters and no members.
 */
package app.core;

public final class Converter<SRC, DST> {
}
