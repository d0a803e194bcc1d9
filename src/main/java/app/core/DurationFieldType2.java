/*
 * Singleton converter with type 3 that treats its input as a TimeInterval. It reports the
 * interval's length in milliseconds and fills a picker with the duration field values the
 * chronology computes between the interval's start and end.
 */
package app.core;

import org.joda.time.MutablePeriod;

public final class DurationFieldType2 extends BaseMessage implements LongValueSource, PeriodAdjuster {
    public static final DurationFieldType2 INSTANCE = new DurationFieldType2(3);

    @Override
    public final void adjustPeriod(PeriodPicker picker, MutablePeriod period, ChronologyBase chronology) {
        TimeInterval interval = (TimeInterval) period;
        int[] values = chronology.getDurationFields(picker, interval.getStartMillis(), interval.getEndMillis());

        // Picker slot i gets values[i], so the picker must take as many indices as the chronology
        // returns.
        for (int i = 0; i < values.length; ++i) {
            picker.setRange(i, values[i]);
        }
    }

    @Override
    public final Class<?> getSupportedType() {
        return TimeInterval.class;
    }

    @Override
    public final long getLongValue(Object value) {
        return ((TimeInterval) value).getDurationMillis();
    }

    public DurationFieldType2(int type) {
        super(type);
    }
}
