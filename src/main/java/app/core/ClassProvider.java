/*
 * Supplies a Class object through one method that takes no argument.
 */
package app.core;

public interface ClassProvider {
    Class<?> getTargetClass();
}
