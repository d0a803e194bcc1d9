/*
 * Gives period-like types shared value behaviour. Subclasses supply getPeriodType and getValue,
 * and everything here is derived from those two: size, field types, lookup by field type,
 * equality, hashing and text. Equality and hashing walk the fields by index. Two periods therefore
 * match only when they hold the same field types in the same order with the same values. Text
 * comes from the printer of a shared formatter.
 */
package app.core;

import org.joda.convert.ToString;
import org.joda.time.DurationFieldType;

public abstract class AbstractPeriod implements PeriodBase {
    @Override
    public final DurationFieldType getFieldType(int i) {
        return getPeriodType().getFieldType(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodBase)) {
            return false;
        }
        PeriodBase periodBase = (PeriodBase) obj;
        // Periods of different sizes can never be equal, so the field-by-field loop runs only when
        // both sizes agree.
        if (size() != periodBase.size()) {
            return false;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            // Field types are compared with != on references, so equal types must be the same
            // instance.
            if (getValue(i) != periodBase.getValue(i) || getFieldType(i) != periodBase.getFieldType(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 17;
        for (int i2 = 0; i2 < size; i2++) {
            // Folds each value and then its field type into the hash with multiplier 27, in the
            // same order equals compares them. For one field with value 2 the hash is (17*27+2)*27
            // = 12447, plus that type's hashCode.
            i = (((i * 27) + getValue(i2)) * 27) + getFieldType(i2).hashCode();
        }
        return i;
    }

    public final int getValueByType(DurationFieldType durationFieldType) {
        int i = getPeriodType().indexOf(durationFieldType);
        // A field type this period type does not include reads as 0 instead of failing.
        if (i == -1) {
            return 0;
        }
        return getValue(i);
    }

    @Override
    public final int size() {
        return getPeriodType().size();
    }

    @Override
    @ToString
    public final String toString() {
        DurationFormatter formatter = CommonUtils.getFormatter();
        DurationPrinter printer = (DurationPrinter) formatter.source;
        // Without a printer nothing can render the period, so toString throws rather than return a
        // fallback text.
        if (printer != null) {
            // The buffer is pre-sized from the printer's length estimate so that appending rarely
            // has to regrow it.
            StringBuffer stringBuffer = new StringBuffer(printer.estimatePrintedLength(this));
            printer.printTo(stringBuffer, this);
            return stringBuffer.toString();
        }
        throw new UnsupportedOperationException("Printing not supported");
    }
}
