/*
 * Gives partial date-time values shared ordering, equality and hashing, built on size, getValue,
 * getFieldType and getChronology. Field types come from fieldAt for the current chronology.
 */
package app.core;

import org.joda.time.field.FieldUtils;
import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDateTime;

public abstract class AbstractReadablePartial implements PartialTime, Comparable<PartialTime> {

    @Override
    public int compareTo(PartialTime partialTime) {
        if (this == partialTime) {
            return 0;
        }
        // Sizes and every field type must match before any values are compared; otherwise a
        // ClassCastException is thrown.
        if (size() == partialTime.size()) {
            int size = size();
            for (int i = 0; i < size; i++) {
                if (getFieldType(i) != partialTime.getFieldType(i)) {
                    throw new ClassCastException("ReadablePartial objects must have matching field types");
                }
            }
            int size2 = size();
            // Values are compared from index 0 and the first difference decides: for (year,
            // month), 2020-03 against 2020-05 ties on year and returns -1 on month.
            for (int i2 = 0; i2 < size2; i2++) {
                if (getValue(i2) > partialTime.getValue(i2)) {
                    return 1;
                }
                if (getValue(i2) < partialTime.getValue(i2)) {
                    return -1;
                }
            }
            return 0;
        }
        throw new ClassCastException("ReadablePartial objects must have matching field types");
    }


    public abstract DateTimeFieldBase fieldAt(int i, ChronologyBase chronology);

    public final DateTimeFieldBase getField(int i) {
        return fieldAt(i, getChronology());
    }

    @Override
    public final DateTimeFieldType getFieldType(int i) {
        return fieldAt(i, getChronology()).getType();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartialTime)) {
            return false;
        }
        PartialTime partialTime = (PartialTime) obj;
        if (size() != partialTime.size()) {
            return false;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (getValue(i) != partialTime.getValue(i) || getFieldType(i) != partialTime.getFieldType(i)) {
                return false;
            }
        }
        // Equality also requires equal chronologies, which compareTo ignores, so two partials can
        // compare as 0 and still be unequal.
        return FieldUtils.equals(getChronology(), partialTime.getChronology());
    }

    public final boolean isBefore(PartialTime localDateTime) {
        return compareTo(localDateTime) < 0;
    }


    @Override
    public int hashCode() {
        int i = 157;
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            // Each value and field type is mixed in order from seed 157 with multiplier 23: one
            // field of value 5 gives (157*23+5)*23 = 83168 plus the type hash.
            i = (((i * 23) + getValue(i2)) * 23) + getFieldType(i2).hashCode();
        }
        return getChronology().hashCode() + i;
    }
}
