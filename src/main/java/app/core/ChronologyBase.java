/*
 * Declares only abstract members and holds no state, so subclasses decide every result. That
 * includes how time zones apply through withZone, withUtc and getZone. Field accessors pair with
 * duration accessors by unit, for example hourOfDayField with hoursDuration and monthOfYearField
 * with monthsDuration, and the remaining methods convert between millisecond instants, field
 * values and periods.
 */
package app.core;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Calendar system: supplies date-time fields, duration fields and conversions
 * between instants and field values.
 */
public abstract class ChronologyBase {
    public abstract DateTimeFieldBase millisOfSecondField();

    public abstract DateTimeFieldBase millisOfDayField();

    public abstract DateTimeFieldBase secondOfMinuteField();

    public abstract DateTimeFieldBase secondOfDayField();

    public abstract DurationFieldImpl millisDuration();

    public abstract DateTimeFieldBase minuteOfHourField();

    public abstract DurationFieldImpl secondsDuration();

    public abstract DateTimeFieldBase minuteOfDayField();

    public abstract DateTimeFieldBase hourOfDayField();

    public abstract DurationFieldImpl minutesDuration();

    /**
     * Turns the fields held by partial into one instant in milliseconds; how absent fields are
     * filled is left to subclasses.
     */
    public abstract long getDateTimeMillis(PartialTime partial);

    public abstract void setLocalFields(LocalDateTime dateTime, int[] values);

    public abstract DateTimeFieldBase hourOfWeekField();

    public abstract DurationFieldImpl hoursDuration();

    public abstract DateTimeFieldBase halfdayOfDayField();

    public abstract DateTimeFieldBase hourOfHalfdayField();

    public abstract DurationFieldImpl halfdaysDuration();

    public abstract ChronologyBase withUtc();

    public abstract ChronologyBase withZone(DateTimeZone dateTimeZone);

    public abstract DateTimeFieldBase dayOfWeekField();

    public abstract DateTimeFieldBase dayOfMonthField();

    public abstract DateTimeFieldBase dayOfYearField();

    public abstract DurationFieldImpl daysDuration();

    public abstract DurationFieldImpl weeksDuration();

    public abstract DateTimeFieldBase weekOfWeekyearField();

    public abstract DateTimeFieldBase weekOfYearField();

    public abstract DateTimeFieldBase weekyearField();

    public abstract DateTimeFieldBase weekyearOfCenturyField();

    public abstract DateTimeFieldBase monthOfYearField();

    public abstract DateTimeFieldBase yearField();

    public abstract DurationFieldImpl weekyearsDuration();

    public abstract DateTimeFieldBase yearOfEraField();

    public abstract DurationFieldImpl monthsDuration();

    public abstract int[] getDurationFields(PeriodPicker period, long startInstant, long endInstant);

    public abstract int[] getPartialFields(PeriodBase period, long duration);

    public abstract int[] getFieldsFor(LocalDateTime dateTime, long instant);

    public abstract long getMillisFromDate(int year, int month, int day, int millisOfDay);

    /**
     * Unlike getMillisFromDate, this takes the time of day as separate hour, minute, second and
     * millis values instead of a single millisOfDay count.
     */
    public abstract long getMillisFromTime(int year, int month, int day, int hour, int minute, int second, int millis);

    public abstract long normalize(long instant);

    public abstract DateTimeZone getZone();

    /**
     * toString is redeclared abstract, so every concrete subclass must supply its own instead of
     * inheriting Object's.
     */
    @Override
    public abstract String toString();

    public abstract DateTimeFieldBase yearOfCenturyField();

    public abstract DurationFieldImpl yearsDuration();

    public abstract DateTimeFieldBase centuryOfEraField();

    public abstract DateTimeFieldBase eraField();

    public abstract DurationFieldImpl centuriesDuration();

    public abstract DurationFieldImpl erasDuration();
}
