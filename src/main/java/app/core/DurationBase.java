/*
 * Gives durations value semantics based on the millisecond count in BaseDuration's d field, so
 * compareTo, equals and hashCode agree with any ReadableDuration's getMillis.
 */
package app.core;

import java.io.IOException;
import org.joda.time.ReadableDuration;

import org.joda.convert.ToString;
import org.joda.time.base.BaseDuration;

public abstract class DurationBase implements ReadableDuration
{
    @Override
    public final int compareTo(Object o) {
        // Assumes every subclass is also a BaseDuration; any other subclass fails this cast with
        // ClassCastException.
        final long millis = ((BaseDuration)this).d;
        final long millis2 = ((ReadableDuration)o).getMillis();
        if (millis < millis2) {
            return -1;
        }
        if (millis > millis2) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ReadableDuration && ((BaseDuration)this).d == ((ReadableDuration)o).getMillis());
    }
    
    @Override
    public final int hashCode() {
        final long d = ((BaseDuration)this).d;
        // Folds the high 32 bits into the low 32, the same mixing as Long.hashCode.
        return (int)(d ^ d >>> 32);
    }
    
    // Seconds form: PT<seconds>[.<millis>]S
    @Override
    @ToString
    public final String toString() {
        final long millis = ((BaseDuration)this).d;
        final StringBuffer sb = new StringBuffer();
        sb.append("PT");
        final boolean negative = millis < 0L;
        final int intValue = (int)millis;
        try {
            if (intValue == millis) {
                FormatHelper.appendInteger(sb, intValue);
            }
            else {
                ((Appendable)sb).append(Long.toString(millis));
            }
        }
        catch (IOException ex) {
        }
        // Left-pads the digits to at least four so a seconds digit exists. For example, 5 ms
        // becomes PT0005 and then PT0.005S, and -5 becomes PT-0005 and then PT-0.005S.
        while (sb.length() < (negative ? 7 : 6)) {
            sb.insert(negative ? 3 : 2, "0");
        }
        // Whole seconds drop the three millisecond digits, so 2000 gives PT2S, while 1500 gets a
        // decimal point and gives PT1.500S.
        if (millis / 1000L * 1000L == millis) {
            sb.setLength(sb.length() - 3);
        }
        else {
            sb.insert(sb.length() - 3, ".");
        }
        sb.append('S');
        return sb.toString();
    }
}
