/*
 * Contract for objects that report how many items they hold.
 */
package app.core;

public interface Countable {
    int getItemCount();
}
