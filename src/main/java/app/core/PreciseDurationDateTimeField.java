/*
 * Base for date-time fields whose unit has a fixed length in milliseconds. The constructor rejects
 * imprecise units and units shorter than 1 ms. Remainder and rounding use integer arithmetic
 * adjusted for negative instants, so flooring always moves toward negative infinity.
 */
package app.core;

import org.joda.time.DateTimeFieldType;

public abstract class PreciseDurationDateTimeField extends BaseDateTimeFieldImpl {
    public final DurationFieldImpl durationField;
    public final long unitMillis;

    public PreciseDurationDateTimeField(DateTimeFieldType type, DurationFieldImpl unitField) {
        super(type);
        if(unitField.isPrecise()) {
            this.unitMillis = unitField.getUnitMillis();
            if(this.unitMillis < 1L) {
                throw new IllegalArgumentException("The unit milliseconds must be at least 1");
            }
            this.durationField = unitField;
            return;
        }
        throw new IllegalArgumentException("Unit duration field must be precise");
    }

    @Override
    public final DurationFieldImpl getDurationField() {
        return this.durationField;
    }

    @Override
    public int getMinimumValue() {
        return 0;
    }

    @Override
    public long getRemainder(long instant) {
        long unit = this.unitMillis;
        // With a unit of 1000, instant 1500 gives 500, and instant -1 gives 1000 + 0 - 1 = 999
        // rather than a negative remainder.
        return instant >= 0L ? instant % unit : unit + (instant + 1L) % unit - 1L;
    }

    @Override
    public final boolean isLenient() {
        return false;
    }

    @Override
    public long roundCeiling(long instant) {
        long unit = this.unitMillis;
        // With a unit of 1000: 1500 gives 1499 - 499 + 1000 = 2000, an exact 2000 stays 2000, and
        // -1500 gives -1500 + 500 = -1000.
        return instant > 0L ? instant - 1L - (instant - 1L) % unit + unit : instant - instant % unit;
    }

    @Override
    public long roundFloor(long instant) {
        long unit = this.unitMillis;
        // With a unit of 1000, -1500 gives -1499 + 499 - 1000 = -2000, and -1000 stays -1000.
        return instant >= 0L ? instant - instant % unit : instant + 1L - (instant + 1L) % unit - unit;
    }

    @Override
    public long set(int value, long instant) {
        FastClickGuard.verifyValueBounds(this, value, this.getMinimumValue(), this.getMaximumValueForSet(instant, value));
        // After the bounds check, the instant moves by the difference in whole units; if get
        // returns 3 and value is 5, the instant shifts by 2000 ms with a 1000 ms unit.
        return instant + (value - this.get(instant)) * this.unitMillis;
    }
}
