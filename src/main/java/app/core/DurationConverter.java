/*
 * Provides two shared converters selected by kind. Kind 0, NULL_CONVERTER, answers with null, zero
 * or a cleared period. Kind 1, STRING_CONVERTER, reads the input object as a String and parses it
 * into an instant, per-field values, a period or a millisecond duration. Every overridden method
 * switches on kind and hands the cases it does not handle to BaseMessage. Both instances are built
 * once in the static block and carry no other state.
 */
package app.core;

import org.joda.time.field.FieldUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.format.PeriodParser;
import org.joda.time.LocalDateTime;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

public final class DurationConverter extends BaseMessage implements TimeSlotResolver, LongValueSource, PeriodAdjuster {
    public static final DurationConverter NULL_CONVERTER;
    public static final DurationConverter STRING_CONVERTER;
    /**
     * Any kind other than 0 behaves like 1 in adjustPeriod, getTargetClass and getLongValue, but
     * getMillis and resolveSlots parse only for exactly 1.
     */
    public final int kind;

    static {
        NULL_CONVERTER = new DurationConverter(0);
        STRING_CONVERTER = new DurationConverter(1);
    }

    public DurationConverter(int i) {
        super(3);
        this.kind = i;
    }

    @Override
    public long getMillis(Object object, ChronologyBase chronologyBase) {
        switch (this.kind) {
            case 1:
                // A non-String object fails the cast with ClassCastException.
                return IsoFormats.dateTimeParser.withChronology(chronologyBase).parseMillis((String)object);
            default:
                return super.getMillis(object, chronologyBase);
        }
    }

    @Override
    public int[] resolveSlots(LocalDateTime instant, Object object, ChronologyBase chronologyBase, ConverterContext context) {
        switch (this.kind) {
            case 1:
                DateTimeZone zone = context.zone;
                // When the context carries a zone, the chronology is switched to it first, so the
                // parse and the later field split both use that zone.
                if (zone != null) {
                    chronologyBase = chronologyBase.withZone(zone);
                }
                return chronologyBase.getFieldsFor(instant, context.withChronology(chronologyBase).parseMillis((String) object));
            default:
                return super.resolveSlots(instant, object, chronologyBase, context);
        }
    }

    @Override
    public final void adjustPeriod(PeriodPicker picker, MutablePeriod period, ChronologyBase chronologyBase) {
        switch (this.kind) {
            case 0:
                picker.setPeriod(null);
                return;
            default:
                String str = (String) ((Object) period);
                ProxyCacheFile proxyCacheFile = PeriodFormats.getFormatter();
                picker.clear();
                PeriodParser parser = ((PeriodParser) proxyCacheFile.file);
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                int adjustInto = parser.parseInto(picker, str, 0);
                // A result at or past the string's end means the whole text was consumed and the
                // picker already holds the period; any shorter result falls through to an error.
                if (adjustInto >= str.length()) {
                    return;
                }
                else if (adjustInto < 0) {
                    // For a negative result the formatter is rebuilt for the picker's period type
                    // when it differs from the cached one, and parsePeriod runs on the string
                    // before the IllegalArgumentException below is thrown.
                    PeriodType periodType = picker.getPeriodType();
                    ProxyCacheFile proxyCacheFile2;
                    if (periodType != ((PeriodType) proxyCacheFile.stream)) {
                        proxyCacheFile2 = new ProxyCacheFile((DurationPrinter) proxyCacheFile.source, parser, periodType);
                    } else {
                        proxyCacheFile2 = proxyCacheFile;
                    }
                    proxyCacheFile2.parsePeriod(str);
                }
                throw new IllegalArgumentException("Invalid format: \"" + str + '\"');
        }
    }

    @Override
    public final Class getTargetClass()
    {
        switch (this.kind)
        {
            case 0:
                return null;
            default:
                return String.class;
        }
    }

    // Parses a seconds duration of the form PT[-]seconds[.fraction]S into milliseconds
    @Override
    public final long getLongValue(Object value)
    {
        switch (this.kind)
        {
            case 0:
                return 0L;
            default:
                String str = (String) value;
                int length = str.length();
                // The shortest accepted text is four characters, such as PT5S; P, T and the
                // trailing S match in either case.
                if (length < 4 || (str.charAt(0) != 'P' && str.charAt(0) != 'p') || (str.charAt(1) != 'T' && str.charAt(1) != 't') || (str.charAt(length - 1) != 'S' && str.charAt(length - 1) != 's'))
                {
                    throw new IllegalArgumentException("Invalid format: \"" + str + '\"');
                }

                String substring = str.substring(2, length - 1);
                int i = 0;
                int decimalPoint = -1;
                for (int j = 0; j < substring.length(); j++)
                {
                    if (substring.charAt(j) < '0' || substring.charAt(j) > '9')
                    {
                        // A minus is allowed only as the first character; i then doubles as the
                        // sign flag and as the start offset of the digits.
                        if (j == 0 && substring.charAt(0) == '-')
                        {
                            i = 1;
                        }
                        else
                        {
                            // A single point is allowed, and j > i demands at least one digit
                            // before it, so PT.5S and PT-.5S are rejected.
                            if (j > i && substring.charAt(j) == '.' && decimalPoint == -1)
                            {
                                decimalPoint = j;
                            }
                            else
                            {
                                throw new IllegalArgumentException("Invalid format: \"" + str + '\"');
                            }
                        }
                    }
                }
                long seconds;
                long millis;
                if (decimalPoint > 0)
                {
                    seconds = Long.parseLong(substring.substring(i, decimalPoint));
                    String milliStr = substring.substring(decimalPoint + 1);
                    if (milliStr.length() != 3)
                    {
                        // The fraction is padded or cut to three digits: 5 becomes 500 and 1234
                        // becomes 123, while an empty fraction as in PT1.S gives 0.
                        milliStr = (milliStr + "000").substring(0, 3);
                    }
                    millis = Integer.parseInt(milliStr);
                }
                else if (i != 0)
                {
                    // A bare sign as in PT-S leaves an empty string here, and Long.parseLong
                    // throws NumberFormatException.
                    seconds = Long.parseLong(substring.substring(i, substring.length()));
                    millis = 0L;
                }
                else
                {
                    seconds = Long.parseLong(substring);
                    millis = 0L;
                }
                if (i != 0)
                {
                    // Worked example: PT-1.5S gives substring -1.5, i = 1, decimalPoint = 2,
                    // seconds 1 and millis 500, so the result is -1000 + -500 = -1500.
                    return FieldUtils.safeAdd(FieldUtils.safeMultiply(1000, -seconds), -millis);
                }
                else
                {
                    return FieldUtils.safeAdd(FieldUtils.safeMultiply(1000, seconds), millis);
                }
        }
    }
}
