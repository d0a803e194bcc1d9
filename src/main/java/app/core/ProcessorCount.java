/*
 * Reads the number of available processors once, when the class loads, and keeps it as a constant.
 */
package app.core;

public final class ProcessorCount {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
