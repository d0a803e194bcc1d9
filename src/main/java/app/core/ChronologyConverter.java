/*
 * Converts input objects into Joda time values, with behaviour chosen by kind: 0 handles Calendar
 * and 1 handles PartialTime. getTargetClass tells which input class an instance accepts. lookup
 * picks a chronology for the object, and getMillis and getFields convert it. Any case not handled
 * for a kind is passed to the BaseMessage superclass.
 */
package app.core;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.LocalDateTime;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;

/**
 * Converts Calendar and partial objects into millis, field values and chronologies.
 */
public final class ChronologyConverter extends BaseMessage implements
        TimeSlotResolver {

    /**
     * kind 0: the Calendar converter. DATE_TIME below is kind 1, the PartialTime converter.
     */
    public static final ChronologyConverter CALENDAR = new ChronologyConverter(0);
    public static final ChronologyConverter DATE_TIME = new ChronologyConverter(1);
    public final int kind;

    public ChronologyConverter(final int kind) {
        super(3);
        this.kind = kind;
    }

    @Override
    public long getMillis(final Object object, ChronologyBase chronology) {
        switch (this.kind) {
            case 0 :
                final Calendar calendar = (Calendar) object;
                // Millis come straight from the calendar's own instant, and the chronology
                // argument is ignored.
                return calendar.getTime().getTime();
            default :
                return super.getMillis(object, chronology);
        }
    }

    @Override
    public int[] getFields(LocalDateTime instant, final Object object, ChronologyBase chronology) {
        switch (this.kind) {
            case 1 :
                PartialTime partial = (PartialTime) object;
                // Exactly four values are filled: for each index i, the partial's value for the
                // field instant.d(i). They are then handed to chronology.setLocalFields before
                // being returned.
                final int[] values = new int[4];
                for (int i = 0; i < 4; i++) {
                    values[i] = partial.getValue(instant.d(i));
                }
                chronology.setLocalFields(instant, values);
                return values;
            default :
                return super.getFields(instant, object, chronology);
        }
    }

    @Override
    public final ChronologyBase lookup(final Object object) {
        switch (this.kind) {
            case 0 :
                final Calendar calendar = (Calendar) object;
                DateTimeZone zone;
                // A calendar zone that DateTimeZone.e rejects with IllegalArgumentException falls
                // back to DateTimeZone.f().
                try {
                    zone = DateTimeZone.e(calendar.getTimeZone());
                } catch (final IllegalArgumentException ex) {
                    zone = DateTimeZone.f();
                }
                // The Buddhist calendar is matched by class-name suffix, so any calendar class
                // whose name ends in .BuddhistCalendar takes this branch.
                if (calendar.getClass().getName().endsWith(
                        ".BuddhistCalendar")) {
                    return BuddhistChronology.Z(zone);
                } else if (calendar instanceof GregorianCalendar) {
                    final long cutover = ((GregorianCalendar) calendar).getGregorianChange().getTime();
                    // A cutover at Long.MIN_VALUE makes the calendar purely Gregorian and
                    // Long.MAX_VALUE purely Julian. Any other cutover gives a GJ chronology,
                    // passing null instead of an Instant when the cutover equals GJChronology.Y.d.
                    if (cutover == Long.MIN_VALUE) {
                        return GregorianChronology.C0(zone, 4);
                    } else if (cutover == Long.MAX_VALUE) {
                        return JulianChronology.C0(zone, 4);
                    } else {
                        return GJChronology.a0(zone, cutover == GJChronology.Y.d ? null : new Instant(cutover), 4);
                    }
                }
                // Any Calendar that is neither Buddhist nor GregorianCalendar gets an ISO
                // chronology in the resolved zone.
                return ISOChronology.a0(zone);
            default :
                final PartialTime partial = (PartialTime) object;
                ChronologyBase chronology = partial.getChronology();
                AtomicReference<Map<String, DateTimeZone>> zoneNames = LocaleSymbolsProvider.zoneNames;
                // A partial with no chronology falls back to ISOChronology.Z().
                if (chronology == null) {
                    chronology = ISOChronology.Z();
                }
                return chronology;
        }
    }

    @Override
    public final Class getTargetClass() {
        // Matches the casts above: kind 0 takes Calendar, and every other kind takes PartialTime.
        switch (this.kind) {
            case 0 :
                return Calendar.class;
            default :
                return PartialTime.class;
        }
    }
}
