/*
 * Abstract source of a single int value that subclasses compute.
 */
package app.core;

public abstract class ValueProvider {
    public abstract int getValue();
}
