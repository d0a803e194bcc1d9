/*
 * A value converter of ValueConverters: supports tells whether it handles a class, serialize turns
 * such a value into its plain form (lists, maps, strings and numbers), or null to let the next
 * converter try.
 */
package app.core;

public interface TypeAdapter2 {
    boolean supports(Class<?> clazz);

    Object serialize(Object value);
}
