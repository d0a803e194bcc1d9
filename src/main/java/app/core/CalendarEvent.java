/*
 * Carries the hour string ("09") that the hour wheel of SelectDateTimeFragment2 stopped on, from
 * the wheel listener to applyHourSelection.
 */
package app.core;

public final class CalendarEvent {
    private final String value;

    public CalendarEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
