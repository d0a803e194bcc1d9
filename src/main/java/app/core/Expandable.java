/*
 * Lets an item report whether it is currently shown expanded.
 */
package app.core;

public interface Expandable {
    boolean isExpanded();
}
