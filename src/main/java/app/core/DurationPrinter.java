/*
 * Contract for counting, sizing and printing a duration into a StringBuffer.
 */
package app.core;

public interface DurationPrinter {

   int countFields(PeriodBase duration, int limit);

   int estimatePrintedLength(PeriodBase duration);

   void printTo(StringBuffer buffer, PeriodBase duration);

}
