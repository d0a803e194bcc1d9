/*
 * A partial date or time: a fixed list of fields (size, getFieldType) with one value each
 * (getValue), read in the partial's own chronology.
 */
package app.core;

import org.joda.time.DateTimeFieldType;

public interface PartialTime {
    int size();

    DateTimeFieldType getFieldType(int index);

    int getValue(int index);

    ChronologyBase getChronology();
}
