/*
 * Abstract contract for a calendar field that works on millisecond instants. It covers reading,
 * setting, adding, rounding, differences, value ranges and localized text, using Joda-Time's
 * DateTimeFieldType and LocalDateTime. Only two methods have bodies, and both delegate to abstract
 * ones, so a subclass's set and getMaximumValueAt decide their behaviour. Argument order varies
 * between methods and must be followed as declared.
 */
package app.core;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDateTime;

abstract public class DateTimeFieldBase {
    /**
     * The int amount comes first and the instant second, the reverse of addWrapped's order.
     */
    abstract public long add(int value, long timeValue);

    abstract public long addWrapped(long timeValue, long value);

    abstract public int get(long timeValue);

    abstract public String getAsShortText(int fieldIndex, Locale locale);

    abstract public String getAsShortText(long timeValue, Locale locale);

    /**
     * Text for a PartialTime value, in contrast to the overloads that take a raw field value or an
     * instant.
     */
    abstract public String getAsShortText(PartialTime partialTime, Locale locale);

    abstract public String getAsText(int fieldValue, Locale locale);

    abstract public String getAsText(long timeValue, Locale locale);

    abstract public String getAsText(PartialTime partialTime, Locale locale);

    /**
     * The int and long difference forms take the same argument order, minuend first.
     */
    abstract public int getDifference(long minuendInstant, long subtrahendInstant);

    abstract public long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    abstract public DurationFieldImpl getDurationField();

    abstract public DurationFieldImpl getLeapDurationField();

    abstract public int getMaximumTextLength(Locale locale);

    abstract public int getMaximumValue();

    abstract public int getMaximumValueAt(long timeValue);

    abstract public int getMaximumValueForLocal(LocalDateTime localValue);

    /**
     * The array form evaluates the maximum against the given partial values, not a full
     * LocalDateTime alone.
     */
    abstract public int getMaximumValueForLocal(LocalDateTime localValue, int[] partialsCount);

    // the value being set does not change the maximum
    public int getMaximumValueForSet(long timeValue, int value) {
        return this.getMaximumValueAt(timeValue);
    }

    abstract public int getMinimumValue();

    abstract public int getMinimumValueForLocal(LocalDateTime localValue);

    abstract public int getMinimumValueForLocal(LocalDateTime localValue, int[] partialsCount);

    abstract public String getName();

    abstract public DurationFieldImpl getRangeDurationField();

    abstract public DateTimeFieldType getType();

    abstract public boolean isLeap(long timeValue);

    abstract public boolean isLenient();

    abstract public boolean isSupported();

    abstract public long roundCeiling(long timeValue);

    abstract public long roundFloor(long timeValue);

    abstract public long roundHalfFloor(long timeValue);

    /**
     * The value comes first and the instant second; setWrapped relies on this order.
     */
    abstract public long set(int value, long timeValue);

    abstract public long setText(long timeValue, String textValue, Locale locale);

    /**
     * Passes its int through as set's value. Unless a subclass overrides it, wrapping behaves
     * exactly like set, including set's range handling.
     */
    public long setWrapped(int fieldIndex, long timeValue) {
        return this.set(fieldIndex, timeValue);
    }
}
