/*
 * Contract with one parameterless refresh method that returns nothing.
 */
package app.core;

public interface Refreshable {
    void refresh();
}
