/*
 * Trace sections of the image pipeline. Tracing is off in this build: isTracing answers false and
 * mark and beginSection record nothing.
 */
package app.core;

public final class Tracer {

    private Tracer() {
    }

    public static boolean isTracing() {
        return false;
    }

    /** Ends the current trace section; nothing is open while tracing is off. */
    public static void mark() {
    }

    /** Opens a trace section; nothing is recorded while tracing is off. */
    public static void beginSection() {
    }
}
