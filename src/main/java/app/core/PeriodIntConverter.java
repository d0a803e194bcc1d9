/*
 * Shared converter that targets DurationLike values and fills period fields from a duration.
 * adjustPeriod asks the chronology to split the duration value into one int per field, then writes
 * those ints into periodValues in index order.
 */
package app.core;


import org.joda.time.MutablePeriod;

public final class PeriodIntConverter extends BaseMessage implements LongValueSource, PeriodAdjuster {
    /**
     * The single shared instance, constructed with 3 passed to BaseMessage.
     */
    public static final PeriodIntConverter INSTANCE = new PeriodIntConverter(3);

    @Override
    public final long getLongValue(Object value) {
        return ((DurationLike) value).toDurationValue();
    }

    @Override
    public final Class<?> getTargetClass() {
        return DurationLike.class;
    }

    @Override
    public final void adjustPeriod(PeriodValues periodValues, MutablePeriod writablePeriod, ChronologyBase iChronology) {
        DurationLike duration = (DurationLike) writablePeriod;
        // Result element i goes to field index i, so the chronology's array order must match the
        // field order of periodValues.
        int[] iArr = iChronology.getPartialFields(periodValues, duration.toDurationValue());
        for (int i2 = 0; i2 < iArr.length; i2++) {
            periodValues.setValue(i2, iArr[i2]);
        }
    }

    public PeriodIntConverter(int i) {
        super(i);
    }
}
