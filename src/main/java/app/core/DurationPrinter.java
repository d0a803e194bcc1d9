/*
 * Contract for counting, sizing and printing a duration into a StringBuffer.
 */
package app.core;

public interface DurationPrinter {

   int countFields(DurationValue duration, int limit);

   int estimatePrintedLength(DurationValue duration);

   void printTo(StringBuffer buffer, DurationValue duration);

}
