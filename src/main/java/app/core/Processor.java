/*
 * Declares a single process step that reports success as a boolean.
 */
package app.core;

public interface Processor {
    boolean process();
}
