/*
 * Groups the values of a wrapped Joda-Time-style date-time field into blocks of 100, so wrapped
 * values 1900 to 1999 read as 19. Reads use floor division of the wrapped value. Writes rebuild
 * the wrapped value as the block times 100 plus the old remainder. Additions and differences scale
 * by 100 and then delegate. Bounds are computed once in the constructor from the wrapped field's
 * own bounds.
 */
package app.core;

import org.joda.time.DateTimeFieldType;
import org.joda.time.field.DelegatedDateTimeField;
import org.joda.time.field.ScaledDurationField;

public final class CenturyField extends DelegatedDateTimeField {

    /**
     * Block size, fixed at 100 in the constructor and used by every conversion below.
     */
    public final int divisor;

    public final int maxValue;

    public final int minValue;

    public final ScaledDurationField durationField;

    /**
     * Optional override; when null, getRangeDurationField falls back to the superclass.
     */
    public final DurationFieldImpl rangeDurationField;

    public CenturyField(DateTimeFieldBase dateTimeFieldBase, DurationFieldImpl durationFieldImpl) {
        super(dateTimeFieldBase, DateTimeFieldType.g);
        DurationFieldImpl durationField = dateTimeFieldBase.getDurationField();
        // Null when the wrapped field has no duration field; otherwise that duration is scaled by
        // the factor the field type supplies.
        if (durationField == null) {
            this.durationField = null;
        } else {
            this.durationField = new ScaledDurationField(durationField, DateTimeFieldType.g.a());
        }
        this.rangeDurationField = durationFieldImpl;
        this.divisor = 100;
        int i = this.divisor;
        // Floor division so that negative values map to the century below
        int minimumValue = dateTimeFieldBase.getMinimumValue();
        // For a minimum of -1 this gives (0/100)-1 = -1; for -101 it gives (-100/100)-1 = -2.
        this.minValue = minimumValue >= 0 ? minimumValue / i : ((minimumValue + 1) / i) - 1;
        int maximumValue = dateTimeFieldBase.getMaximumValue();
        this.maxValue = maximumValue >= 0 ? maximumValue / i : ((maximumValue + 1) / i) - 1;
    }

    @Override
    public final DurationFieldImpl getDurationField() {
        return this.durationField;
    }

    @Override
    public final int getMaximumValue() {
        return this.maxValue;
    }

    @Override
    public final int getMinimumValue() {
        return this.minValue;
    }

    @Override
    public final DurationFieldImpl getRangeDurationField() {
        DurationFieldImpl durationField = this.rangeDurationField;
        if (durationField != null) {
            return durationField;
        }
        return super.getRangeDurationField();
    }

    @Override
    public final long roundCeiling(long j) {
        // Writes block*100 into the wrapped field, so 1987 becomes 1900, and then lets the wrapped
        // field round that instant up.
        int i = get(j);
        int i2 = this.divisor;
        int i3 = i * i2;
        DateTimeFieldBase dateTimeFieldBase = this.wrappedField;
        return dateTimeFieldBase.roundCeiling(dateTimeFieldBase.set(i3, j));
    }

    @Override
    public final long roundFloor(long j) {
        // Writes block*100 into the wrapped field, so 1987 becomes 1900, and then lets the wrapped
        // field round that instant down.
        return this.wrappedField.roundFloor(this.wrappedField.set(get(j) * this.divisor, j));
    }

    @Override
    public final long set(int i, long j) {
        // Values outside minValue..maxValue are rejected before the wrapped field is touched.
        ClickGuard.verifyValueBounds(this, i, this.minValue, this.maxValue);
        DateTimeFieldBase dateTimeFieldBase = this.wrappedField;
        int i2 = dateTimeFieldBase.get(j);
        int i3 = this.divisor;
        // Keeps the floor remainder of the old wrapped value. For -150 it is (-149%100)+99 = 50;
        // for 1987 it is 87, so set(20, j) yields 2087.
        return dateTimeFieldBase.set((i * i3) + (i2 >= 0 ? i2 % i3 : ((i2 + 1) % i3) + (i3 - 1)), j);
    }

    @Override
    public final int get(long j) {
        int i = this.wrappedField.get(j);
        int i2 = this.divisor;
        return i >= 0 ? i / i2 : ((i + 1) / i2) - 1;
    }

    @Override
    public final int getDifference(long j, long j2) {
        // Integer division truncates toward zero, so a wrapped difference of 250 gives 2 and -250
        // gives -2.
        return this.wrappedField.getDifference(j, j2) / this.divisor;
    }

    @Override
    public final long getDifferenceAsLong(long j, long j2) {
        return this.wrappedField.getDifferenceAsLong(j, j2) / this.divisor;
    }

    @Override
    public final long add(int i, long j) {
        // add(3, j) adds 300 to the wrapped field; the product is computed in int arithmetic.
        return this.wrappedField.add(i * this.divisor, j);
    }

    @Override
    public final long addLong(long j, long j2) {
        return this.wrappedField.addLong(j, j2 * this.divisor);
    }
}
