/*
 * A period of time: its period type names the duration fields (size, getFieldType) and getValue
 * gives the amount of each.
 */
package app.core;

import org.joda.time.DurationFieldType;
import org.joda.time.PeriodType;

public interface PeriodBase {
    PeriodType getPeriodType();

    int size();

    DurationFieldType getFieldType(int index);

    int getValue(int index);
}
