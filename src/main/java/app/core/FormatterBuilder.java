/*
 * Builds period formatters element by element, as CommonUtils.getFormatter does for the ISO form
 * "PnYnMnWnDTnHnMnS": literal texts, numeric fields with their suffixes, and separators that
 * print only when fields follow them. Elements are kept as printer/parser pairs in elements;
 * fieldFormatters holds each field under its number (0 years, 1 months, 2 weeks, 3 days, 4 hours,
 * 5 minutes, 6 seconds, 7 millis, 8 seconds with millis, 9 seconds with optional millis). Each
 * element prints and parses through a Joda PeriodFormatter made from its own parts.
 */
package app.core;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.MutablePeriod;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;
import org.joda.time.format.PeriodParser;
import org.joda.time.format.PeriodPrinter;

public final class FormatterBuilder {
    public List<Object> elements;
    public boolean notPrinter;
    public boolean notParser;
    public FieldFormatter[] fieldFormatters;

    public void add(Object printer, Object parser) {
        elements.add(printer);
        elements.add(parser);
        notPrinter |= printer == null;
        notParser |= parser == null;
    }

    public void appendField(int type) {
        FieldFormatter field = new FieldFormatter(type);
        add(field, field);
        fieldFormatters[type] = field;
    }

    /** Gives the last added field its suffix; a suffix with no field before it is rejected. */
    public void appendSuffix(String text) {
        Object last = elements.isEmpty() ? null : elements.get(elements.size() - 1);
        if (!(last instanceof FieldFormatter)) {
            throw new IllegalStateException("No field to apply suffix to");
        }
        ((FieldFormatter) last).suffix = new Affix(text);
    }

    /** One printer/parser pair (as a two-element array) standing for the list's pairs in order. */
    public static Object[] createComposite(List<Object> list) {
        Composite composite = new Composite(list);
        return new Object[]{composite, composite};
    }

    public static ProxyCacheFile toFormatter(List<Object> elements, boolean notPrinter, boolean notParser) {
        Composite composite = new Composite(elements);
        return new ProxyCacheFile(notPrinter ? null : composite, notParser ? null : composite);
    }

    /** A part of a formatter: prints and parses as a Joda formatter holding just this part. */
    public abstract static class Element implements PeriodPrinter, PeriodParser, DurationPrinter {
        private PeriodFormatter formatter;

        abstract void appendTo(PeriodFormatterBuilder builder);

        final PeriodFormatter formatter() {
            if (formatter == null) {
                PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
                appendTo(builder);
                formatter = builder.toFormatter();
            }
            return formatter;
        }

        @Override
        public int calculatePrintedLength(ReadablePeriod period, Locale locale) {
            return formatter().getPrinter().calculatePrintedLength(period, locale);
        }

        @Override
        public int countFieldsToPrint(ReadablePeriod period, int stopAt, Locale locale) {
            return formatter().getPrinter().countFieldsToPrint(period, stopAt, locale);
        }

        @Override
        public void printTo(StringBuffer buf, ReadablePeriod period, Locale locale) {
            formatter().getPrinter().printTo(buf, period, locale);
        }

        @Override
        public void printTo(Writer out, ReadablePeriod period, Locale locale) throws IOException {
            formatter().getPrinter().printTo(out, period, locale);
        }

        @Override
        public int parseInto(ReadWritablePeriod period, String periodStr, int position, Locale locale) {
            return formatter().getParser().parseInto(period, periodStr, position, locale);
        }

        @Override
        public int countFields(PeriodBase duration, int limit) {
            return countFieldsToPrint(toPeriod(duration), limit, Locale.getDefault());
        }

        @Override
        public int estimatePrintedLength(PeriodBase duration) {
            return calculatePrintedLength(toPeriod(duration), Locale.getDefault());
        }

        @Override
        public void printTo(StringBuffer buffer, PeriodBase duration) {
            printTo(buffer, toPeriod(duration), Locale.getDefault());
        }

        private static MutablePeriod toPeriod(PeriodBase duration) {
            MutablePeriod period = new MutablePeriod(duration.getPeriodType());
            for (int i = 0; i < duration.size(); i++) {
                period.setValue(i, duration.getValue(i));
            }
            return period;
        }
    }

    public static final class Literal extends Element {
        public static final Literal EMPTY = new Literal("");
        public final String text;

        public Literal(String text) {
            this.text = text;
        }

        @Override
        void appendTo(PeriodFormatterBuilder builder) {
            builder.appendLiteral(text);
        }
    }

    public static final class Affix {
        public final String text;
        /** Longer texts of the other fields' suffixes, which this suffix must not be taken for. */
        public String[] otherAffixes;

        public Affix(String text) {
            this.text = text;
        }

        public String[] getAffixes() {
            return new String[]{text};
        }
    }

    public static final class FieldFormatter extends Element {
        public final int type;
        public Affix suffix;

        public FieldFormatter(int type) {
            this.type = type;
        }

        @Override
        void appendTo(PeriodFormatterBuilder builder) {
            switch (type) {
                case 0: builder.appendYears(); break;
                case 1: builder.appendMonths(); break;
                case 2: builder.appendWeeks(); break;
                case 3: builder.appendDays(); break;
                case 4: builder.appendHours(); break;
                case 5: builder.appendMinutes(); break;
                case 6: builder.appendSeconds(); break;
                case 7: builder.appendMillis(); break;
                case 8: builder.appendSecondsWithMillis(); break;
                default: builder.appendSecondsWithOptionalMillis(); break;
            }
            if (suffix != null) {
                builder.appendSuffix(suffix.text);
            }
        }
    }

    /** The "T" between date and time fields: after the parts before it, printed only when a field follows. */
    public static final class Separator extends Element {
        public final PeriodPrinter before;
        public final PeriodParser beforeParser;

        public Separator(PeriodPrinter before, PeriodParser beforeParser) {
            this.before = before;
            this.beforeParser = beforeParser;
        }

        @Override
        void appendTo(PeriodFormatterBuilder builder) {
            if (before instanceof Element) {
                ((Element) before).appendTo(builder);
            } else {
                builder.append(before, beforeParser);
            }
            builder.appendSeparatorIfFieldsAfter("T");
        }
    }

    /** The parts of a list of printer/parser pairs, in order. */
    public static final class Composite extends Element {
        private final List<Object> pairs;

        public Composite(List<Object> pairs) {
            this.pairs = new ArrayList<>(pairs);
        }

        @Override
        void appendTo(PeriodFormatterBuilder builder) {
            for (int i = 0; i + 1 < pairs.size(); i += 2) {
                Object printer = pairs.get(i);
                if (printer instanceof Element) {
                    ((Element) printer).appendTo(builder);
                } else {
                    builder.append((PeriodPrinter) printer, (PeriodParser) pairs.get(i + 1));
                }
            }
        }
    }
}
