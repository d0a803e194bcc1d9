/*
 * Wraps an hour string, and its getter returns an empty string instead of null.
 */
package app.core;

public final class HourHolder {
    private String hour;

    public final String getHour() {
        String hour = this.hour;
        return hour == null ? "" : hour;
    }

    public HourHolder(String hour) {
        this.hour = hour;
    }
}
