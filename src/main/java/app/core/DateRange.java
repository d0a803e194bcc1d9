/*
 * Immutable holder of a formatted start string, a formatted end string and a whole-day flag.
 */
package app.core;

/**
 * 日期范围实体
 */
public final class DateRange {


    /**
     * The strings are kept exactly as passed, with no parsing or checks, so a null is returned as
     * null.
     */
    private String formatStartData;
    private String formatEndData;

    private boolean isWholeDay;

    public DateRange(String formatStartData, String formatEndData, boolean isWholeDay){
        this.formatStartData = formatStartData;
        this.formatEndData = formatEndData;
        this.isWholeDay = isWholeDay;

    }

    public String getFormatEndData() {
        return this.formatEndData;
    }

    public String getFormatStartData() {
        return this.formatStartData;
    }

    public boolean isWholeDay() {
        return this.isWholeDay;
    }

}
