/*
 * Narrows TimeSource, marking nowNanos with the ElapsedTime annotation.
 */
package app.core;

/**
 * A clock that provides the time in nanoseconds.
 *
 */
public interface NanoClock extends TimeSource{
    @Override
    @ElapsedTime
    public long nowNanos();
}
