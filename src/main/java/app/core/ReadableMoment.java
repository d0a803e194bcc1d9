/*
 * Time instant exposing its chronology, epoch milliseconds and Instant form, comparable with other
 * instants.
 */
package app.core;

import org.joda.time.Instant;

public interface ReadableMoment extends Comparable<ReadableMoment> {
    ChronologyBase getChronology();

    long getMillis();

    Instant toInstant();
}
