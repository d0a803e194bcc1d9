/*
 * Supplies the long value of an object of the ClassProvider's target class.
 */
package app.core;

public interface LongValueSource extends ClassProvider {
    long getLongValue(Object value);
}
