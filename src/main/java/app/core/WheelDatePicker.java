/*
 * Holds the wheel views and ranges of a date-time picker, limits the day wheel to the selected
 * month's length, and builds the chosen date and time as text. adjustDayWheel replaces the day
 * wheel's adapter whenever the year or month may have changed. formatSelectedTime reads the
 * wheels' current indexes and adds back the value each wheel starts from.
 */
package app.core;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.List;

public final class WheelDatePicker {

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public int gravity;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    public boolean[] visibleFlags;
    public int startYear, endYear;
    public int startMonth, endMonth;
    public int startDay, endDay;
    public LinearLayout wheelContainer;
    public int textSize;
    public float lineSpacing;
    public int itemsVisible;
    public int baseYear;

    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Months are matched by their plain decimal text, so the lists must hold entries like "1", not
     * "01". A month found in neither list is treated as February.
     */
    public static void adjustDayWheel(
            WheelDatePicker pickerField,
            int yearParam,
            int monthParam,
            int startDayParam,
            int endDayParam,
            List<String> longMonths,
            List<String> shortMonths) {
        // Read before the adapter is replaced, so the old selection can be clamped against the new
        // item count.
        int currentDay = pickerField.dayWheel.getCurrentItem();

        if (longMonths.contains(String.valueOf(monthParam))) {
            // endDayParam is only lowered, never raised, so a range end such as 15 is kept in
            // every month.
            if (endDayParam > 31) {
                endDayParam = 31;
            }
            pickerField.dayWheel.setAdapter(
                    new NumberWheelAdapter(startDayParam, endDayParam));
        } else if (shortMonths.contains(String.valueOf(monthParam))) {
            if (endDayParam > 30) {
                endDayParam = 30;
            }
            pickerField.dayWheel.setAdapter(
                    new NumberWheelAdapter(startDayParam, endDayParam));
        } else if ((yearParam % 4 == 0 && yearParam % 100 != 0)
                || (yearParam % 400 == 0)) {
            if (endDayParam > 29) {
                endDayParam = 29;
            }
            pickerField.dayWheel.setAdapter(
                    new NumberWheelAdapter(startDayParam, endDayParam));
        } else {
            if (endDayParam > 28) {
                endDayParam = 28;
            }
            pickerField.dayWheel.setAdapter(
                    new NumberWheelAdapter(startDayParam, endDayParam));
        }

        // Keeps the old index valid. For example, index 30 (day 31) becomes 29 when the new
        // adapter holds 30 items.
        if (currentDay > pickerField.dayWheel.getAdapter().getItemsCount() - 1) {
            currentDay =
                    pickerField.dayWheel.getAdapter().getItemsCount() - 1;
            pickerField.dayWheel.setCurrentItem(currentDay);
        }
    }

    /**
     * Fields are not zero-padded, for example 2024-3-5 9:7:0. DATE_FORMAT is not used here.
     */
    public final String formatSelectedTime() {
        StringBuffer sb = new StringBuffer();

        // When baseYear equals startYear, the month wheel counts from startMonth, and the day
        // wheel counts from startDay only while the first month is selected. In every other case
        // both wheels count from 1.
        if (this.baseYear == this.startYear) {
            if (monthWheel.getCurrentItem() + startMonth == startMonth) {
                // Example: startYear 2020, startMonth 6 and startDay 15 with indexes 0, 0 and 2
                // give 2020-6-17. Hour, minute and second are the raw indexes.
                sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
                        .append((monthWheel.getCurrentItem() + startMonth)).append("-")
                        .append((dayWheel.getCurrentItem() + startDay)).append(" ")
                        .append((hourWheel.getCurrentItem())).append(":")
                        .append((minuteWheel.getCurrentItem())).append(":")
                        .append((secondWheel.getCurrentItem()));

            } else {
                sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
                        .append((monthWheel.getCurrentItem() + startMonth)).append("-")
                        .append((dayWheel.getCurrentItem() + 1)).append(" ")
                        .append((hourWheel.getCurrentItem())).append(":")
                        .append((minuteWheel.getCurrentItem())).append(":")
                        .append((secondWheel.getCurrentItem()));
            }
        } else {
            sb.append((yearWheel.getCurrentItem() + startYear)).append("-")
                    .append((monthWheel.getCurrentItem() + 1)).append("-")
                    .append((dayWheel.getCurrentItem() + 1)).append(" ")
                    .append((hourWheel.getCurrentItem())).append(":")
                    .append((minuteWheel.getCurrentItem())).append(":")
                    .append((secondWheel.getCurrentItem()));
        }

        return sb.toString();
    }

}
