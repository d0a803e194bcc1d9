package app.core;

/**
 * Read-only holder for a date range whose start and end are already formatted strings, plus a flag
 * for a whole-day range; nothing changes the values after construction.
 */
public final class DateRangeFormat {
    private boolean isWholeDay;
    private String formatStartData;
    private String formatEndData;

    public DateRangeFormat(String formatStartData, String formatEndData, boolean isWholeDay) {
        this.formatStartData = formatStartData;
        this.formatEndData = formatEndData;
        this.isWholeDay = isWholeDay;
    }

    public final boolean isWholeDay() {
        return this.isWholeDay;
    }

    public final String getStartDate() {
        return this.formatStartData;
    }

    public final String getEndDate() {
        return this.formatEndData;
    }
}
