/*
 * A PeriodAdjuster for PeriodBase targets that keeps a MutablePeriod's own period type and passes
 * the period unchanged to the PeriodPicker. INSTANCE is a shared instance built by passing 3 to
 * BaseMessage.
 */
package app.core;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

public final class PeriodFieldRule extends BaseMessage implements PeriodAdjuster {
    public static final PeriodFieldRule INSTANCE = new PeriodFieldRule(3);

    public PeriodFieldRule(int i) {
        super(i);
    }

    @Override
    public Class<?> getTargetClass() {
        return PeriodBase.class;
    }

    @Override
    public PeriodType resolvePeriodType(MutablePeriod mutablePeriod) {
        return mutablePeriod.getPeriodType();
    }

    @Override
    public void adjustPeriod(PeriodPicker periodPicker, MutablePeriod mutablePeriod, ChronologyBase chronologyBase) {
        periodPicker.setPeriod(mutablePeriod);
    }
}
