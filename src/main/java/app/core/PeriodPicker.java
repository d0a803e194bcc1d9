/*
 * Sets a period selection one unit at a time or whole from a Joda MutablePeriod; also clear,
 * setSelection and setRange.
 */
package app.core;

import org.joda.time.MutablePeriod;

public interface PeriodPicker extends PeriodBase {
    void clear();

    void setDay(int i);

    void setHour(int i);

    void setMillisecond(int i);

    void setMinute(int i);

    void setMonth(int i);

    void setPeriod(MutablePeriod period);

    void setRange(int start, int end);

    void setSecond(int i);

    void setSelection(int i);

    void setYear(int i);
}
