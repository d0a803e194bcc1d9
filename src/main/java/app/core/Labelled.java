/*
 * Contract for objects that can report a text label through getLabel.
 */
package app.core;

public interface Labelled {
    String getLabel();
}
