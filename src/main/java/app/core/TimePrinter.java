/*
 * Contract for printing time values: either an instant with chronology, offset and zone, or a
 * partial time.
 */
package app.core;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeZone;

/**
 * 时间格式化
 */
public interface TimePrinter {
    int estimatePrintedLength();

    void printTo(Appendable appendable, long instant, ChronologyBase chrono, int displayOffset, DateTimeZone displayZone, Locale locale) throws IOException;

    void printTo(StringBuilder stringBuilder, PartialTime partialTime, Locale locale) throws IOException;
}
