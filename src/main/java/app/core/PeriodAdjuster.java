/*
 * Contract for period handling: choose a PeriodType for a MutablePeriod, and adjust that period
 * using a PeriodPicker and a ChronologyBase.
 */
package app.core;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

public interface PeriodAdjuster extends ClassProvider {
    PeriodType resolvePeriodType(MutablePeriod mutablePeriod);

    void adjustPeriod(PeriodPicker periodPicker, MutablePeriod mutablePeriod, ChronologyBase chronologyBase);
}
