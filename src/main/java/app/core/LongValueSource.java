/*
 * Supplies long values looked up by a property key, alongside ClassProvider.
 */
package app.core;

public interface LongValueSource extends ClassProvider {
    long getLongValue(String propertyKey);
}
