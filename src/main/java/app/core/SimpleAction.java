/*
 * Single-method callback whose execute takes no arguments and returns nothing.
 */
package app.core;

public interface SimpleAction {
    void execute();
}
