/*
 * A single-method source of a String value.
 */
package app.core;

public interface ValueProvider2 {
    String getValue();
}
