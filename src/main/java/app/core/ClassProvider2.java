/*
 * Declares one method that hands back a Class object, and implementers pick which one.
 */
package app.core;

public interface ClassProvider2 {
    Class<?> getTargetClass();
}
