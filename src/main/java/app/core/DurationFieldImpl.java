/*
 * Abstract duration unit that adds, subtracts and measures differences between millisecond
 * instants, and reports its type, unit length, precision and support; subclasses define the
 * ordering.
 */
package app.core;

import org.joda.time.DurationFieldType;

public abstract class DurationFieldImpl implements Comparable<DurationFieldImpl>{
    public abstract long add(int i, long j);

    public abstract long addWrapped(long j, long i);

    public abstract int getDifference(long j, long j2);

    public abstract long subtract(long i, long j);

    public abstract DurationFieldType getType();

    public abstract long getUnitMillis();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();
}
