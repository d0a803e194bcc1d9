/*
 * Precise field whose value counts whole units within a repeating range and wraps from zero to
 * valueCount minus one. The constructor derives valueCount from the two durations, and get and set
 * use plain millisecond arithmetic on the inherited unitMillis.
 */
package app.core;

import org.joda.time.field.FieldUtils;

import org.joda.time.DateTimeFieldType;

/**
 * A precise field whose value counts whole units within a precise range
 * duration, from zero up to the number of units in the range minus one.
 */
public class PreciseRangeDateTimeField extends PreciseDurationDateTimeField {

    public final DurationFieldImpl rangeField;
    public final int valueCount;

    /**
     * Constructs a PreciseRangeDateTimeField.
     *
     * @param type  the field type this field actually uses
     * @param unitField the effective unit that this field supports
     * @param rangeField the precise duration the values repeat over
     */
    public PreciseRangeDateTimeField(
            DateTimeFieldType type, DurationFieldImpl unitField, DurationFieldImpl rangeField) {
        super(type, unitField);
        if (rangeField.isPrecise() == false) {
            throw new IllegalArgumentException
                ("Range duration field must be precise");
        }
        // Units per range, e.g. a 60000 ms range over 1000 ms units gives 60; integer division
        // drops any remainder.
        valueCount = (int)(rangeField.getUnitMillis() / unitMillis);
        if (valueCount < 2) {
            throw new IllegalArgumentException
                ("The effective range must be at least 2");
        }
        this.rangeField = rangeField;
    }

    @Override
    public final DurationFieldImpl getRangeDurationField() {
        return rangeField;
    }


    @Override
    public final long set(int value, long instant) {
        FieldUtils.verifyValueBounds(this, value, 0, getMaximumValue());
        // Shifts the instant by the difference in units, leaving the rest of the instant
        // untouched; e.g. setting 5 when get returns 2 adds 3 times unitMillis.
        return instant + (value - get(instant)) * unitMillis;
    }

    @Override
    public final int get(long millis) {
        if (millis >= 0) {
            return (int)((millis / unitMillis) % valueCount);
        } else {
            // For negative millis the remainder is zero or negative, so adding valueCount - 1 maps
            // it into range, and the +1 keeps -1 ms on the last value; e.g. unitMillis 1000 and
            // valueCount 60: -1 gives 59, -1001 gives (-1000/1000)%60 = -1, so 58.
            return valueCount - 1 +
                (int)(((millis + 1) / unitMillis) % valueCount);
        }
    }

    @Override
    public final int getMaximumValue() {
        return valueCount - 1;
    }

}
