/*
 * Carries the minute string ("05") that the minute wheel of SelectDateTimeFragment2 stopped on,
 * from the wheel listener to applyMinuteSelection.
 */
package app.core;

public final class MinuteSelectEvent {
    private final String value;

    public MinuteSelectEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
