/*
 * Contract for turning a Calendar into display text: a required date format, an optional weekday
 * format that defaults to empty, and weekday names looked up by index.
 * Its static helpers (日期工具类) turn times and durations into display text. formatTimestamp
 * chooses a wording by how far a moment lies from now and builds it from string resources. Those
 * resources are run through formatTimePattern, a small interpreter for letter patterns (h, k, m,
 * s, a, M/L, d, E, y, z and quoted text) that reads an android.text.format.Time. getDayPeriod and
 * the inline hour checks turn an hour into a period-of-day word. formatDuration and padTwoDigits
 * render second counts as clock strings.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.format.DateUtils;
import android.text.format.Time;

import com.yuntongxun.plugin.common.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public interface DateFormatter {
    /**
     * 格式化日期为字符串
     *
     * @param date 日历对象
     * @return 格式化后的日期字符串
     */
    String formatDate(Calendar date);

    /**
     * 格式化星期为字符串，默认返回空字符串
     *
     * @param date 日历对象
     * @return 格式化后的星期字符串
     */
    default String formatWeekday(Calendar date) {
        return "";
    }

    /**
     * 获取指定索引的星期名称
     */
    String getWeekdayName(int index);

    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000;
    public static final long HOUR_MILLIS = 60 * 60 * 1000;
    /**
     * formatTimePattern passes the length of a letter run as size, so "mm" asks for minutes padded
     * to two places; the format string is assembled by CompositeHelper from size, "%0" and "d".
     */
    public static String formatPadded(int number, int size) {
        final String format = CompositeHelper.concatIntString(size, "%0", "d");
        return String.format(Locale.getDefault(), format, number);
    }
    /**
     * The branches are tested in order, so a moment from the previous day gets the yesterday
     * wording even when it also falls in the current week. yearDay in Time is the 0-based day of
     * the year.
     */
    public static CharSequence formatTimestamp(Context context, long when) {
        Time then = new Time();
        then.set(when);
        Time now = new Time();
        now.setToNow();
        String timestampFormat;
        // The same calendar day gets only the time, formatted with the fmt_patime pattern.
        if (then.year == now.year && then.yearDay == now.yearDay) {
            timestampFormat = context.getString(R.string.fmt_patime);
            return "" + formatTimePattern(timestampFormat, then);
        } else if (then.year == now.year && now.yearDay - then.yearDay == 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.fmt_pre_yesterday));
            builder.append(" ");

            CharSequence morning = "";

            if (then.hour >= 0) {
                // The hour is turned into milliseconds and straight back, so hours equals
                // then.hour. For example, 14 gives 50,400,000 ms, then 14, which is afternoon. The
                // thresholds (6, 12, 13, 18) match getDayPeriod.
                long daysStartToHour = then.hour * HOUR_MILLIS;
                long hours = daysStartToHour / (60 * 60 * 1000);
                if (hours < 6) {
                    morning = context.getString(R.string.fmt_dawn);
                } else if (hours < 12) {
                    morning = context.getString(R.string.fmt_morning);
                } else if (hours < 13) {
                    morning = context.getString(R.string.fmt_noon);
                } else if (hours < 18) {
                    morning = context.getString(R.string.fmt_afternoon);
                } else {
                    morning = context.getString(R.string.fmt_evening);
                }
            }
            builder.append(morning);
            builder.append(formatTimePattern(context.getString(R.string.fmt_patime), then));
            return builder.toString();
        } else if (then.year == now.year && then.getWeekNumber() == now.getWeekNumber()) {
            // "E" makes formatTimePattern emit the localized weekday name, and the time pattern is
            // appended after a space.
            timestampFormat = "E";
            return CompositeHelper.newBuilderWith("" + formatTimePattern(timestampFormat, then), " ").append(formatTimePattern(context.getString(R.string.fmt_patime), then)).toString();
        } else if (then.year == now.year) {
            // fmt_datetime takes the period word as a format argument. The resulting string is
            // itself a pattern, so its letters are expanded next.
            timestampFormat = context.getString(R.string.fmt_datetime, getDayPeriod(context, then.hour * HOUR_MILLIS));
            return formatTimePattern(timestampFormat, then);
        } else {
            // Moments in other years use fmt_longtime, filled in the same two steps.
            timestampFormat = context.getString(R.string.fmt_longtime, getDayPeriod(context, then.hour * HOUR_MILLIS));
            return formatTimePattern(timestampFormat, then);
        }
    }
    /**
     * A new ElapsedFormatter is created for every call, so calls share no formatter state.
     */
    public static String formatElapsed(long minuteSeconds) {
        ElapsedFormatter elapsedFormatter = new ElapsedFormatter();
        return elapsedFormatter.format(minuteSeconds);
    }

    public static CharSequence formatTimePattern(String pattern, Time timeStamp) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(pattern);
        int count;
        int totalCount = spannableString.length();
        // Every path sets count before the loop adds it to nextIndex. After a substitution, count
        // is the length of the inserted text, so inserted values are never read again as pattern
        // letters.
        for (int nextIndex = 0; nextIndex < totalCount; nextIndex += count) {
            char specifier = spannableString.charAt(nextIndex);
            count = 1;
            if (specifier == '\'') {
                // Quoted text is kept literally; a doubled quote stands for a single quote
                if ((nextIndex + 1 >= totalCount) || (spannableString.charAt(nextIndex + 1) != '\'')) {
                    // For an opening quote, the quote is deleted and count is the number of
                    // literal characters up to the closing quote, which is deleted too; the outer
                    // loop then skips the literal. Example: "'at' h" keeps "at" and resumes at the
                    // space.
                    spannableString.delete(nextIndex, nextIndex + 1);
                    totalCount--;
                    count = 0;
                    int quoteIndex = nextIndex;
                    while (quoteIndex < totalCount) {
                        if (spannableString.charAt(quoteIndex) == '\'') {
                            // Inside a literal, a doubled quote keeps one quote and counts it as
                            // literal text.
                            if ((quoteIndex + 1 < totalCount) && (spannableString.charAt(quoteIndex + 1) == '\'')) {
                                spannableString.delete(quoteIndex, quoteIndex + 1);
                                totalCount--;
                                count++;
                                quoteIndex++;
                                continue;
                            }
                            spannableString.delete(quoteIndex, quoteIndex + 1);
                            break;
                        }
                        quoteIndex++;
                        count++;
                    }
                } else {
                    // For a doubled quote outside a literal, one quote is deleted and the other is
                    // skipped as plain text, because count stays 1.
                    spannableString.delete(nextIndex, nextIndex + 1);
                }
                totalCount = spannableString.length();
                continue;
            }
            // Measures the run of identical letters; its length picks the width or style, so "MMM"
            // has a count of 3.
            while ((nextIndex + count < totalCount) && (spannableString.charAt(nextIndex + count) == specifier)) {
                count++;
            }
            // Characters with no case below leave valStr null, so they stay as written and are
            // skipped by their run length.
            String valStr = null;
            switch (specifier) {
                case 'h':
                    int hr = timeStamp.hour;
                    // This gives a 12-hour clock: hour 0 becomes 12 and 13..23 become 1..11. For
                    // example, hour 15 with "hh" gives "03".
                    if (hr == 0) {
                        hr = 12;
                    } else if (hr > 12) {
                        hr -= 12;
                    }
                    valStr = formatPadded(hr, count);
                    break;
                case 'k':
                    valStr = formatPadded(timeStamp.hour, count);
                    break;
                case 'm':
                    valStr = formatPadded(timeStamp.minute, count);
                    break;
                case 's':
                    valStr = formatPadded(timeStamp.second, count);
                    break;
                case 'a':
                case 'A':
                    // Hours 0 to 11 are AM and 12 onward are PM.
                    valStr = DateUtils.getAMPMString(timeStamp.hour < 12 ? Calendar.AM : Calendar.PM);
                    break;
                case 'L':
                case 'M':
                    int month = timeStamp.month;
                    // Four or more letters give the long month name, three the medium name, and
                    // fewer give the number. Time.month is 0-based, so month 0 with "MM" prints
                    // "01".
                    if (count >= 4) {
                        valStr = DateUtils.getMonthString(month, DateUtils.LENGTH_LONG);
                    } else if (count == 3) {
                        valStr = DateUtils.getMonthString(month, DateUtils.LENGTH_MEDIUM);
                    } else {
                        month += 1;
                        valStr = formatPadded(month, count);
                    }
                    break;
                case 'd':
                    valStr = formatPadded(timeStamp.monthDay, count);
                    break;
                case 'E':
                    // Time.weekDay is 0 for Sunday, so adding 1 maps onto cases 1 (Sunday) to 7
                    // (Saturday). The names come from AppContextHolder's localized context, not
                    // from the caller's context.
                    switch (timeStamp.weekDay + 1) {
                        case 1:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_sunday);
                            break;
                        case 2:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_monday);
                            break;
                        case 3:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_tuesday);
                            break;
                        case 4:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_wednesday);
                            break;
                        case 5:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_thursday);
                            break;
                        case 6:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_friday);
                            break;
                        case 7:
                            valStr = AppContextHolder.getLocalizedContext().getString(R.string.fmt_pre_week_saturday);
                            break;
                        default:
                            valStr = "";
                            break;
                    }
                    break;
                case 'y':
                    int year = timeStamp.year;
                    // "y" or "yy" keep only year % 100, padded to two digits. Three or more
                    // letters print the full year.
                    if (count <= 2) {
                        valStr = formatPadded(year % 100, 2);
                    } else {
                        valStr = String.format(Locale.getDefault(), "%d", year);
                    }
                    break;
                case 'z':
                    TimeZone timeZone = TimeZone.getDefault();
                    timeZone.inDaylightTime((new Date(timeStamp.toMillis(false))));
                    // A single "z" builds a signed hhmm offset from the default zone's offset at
                    // that moment, daylight saving included. For example, 19,800 seconds gives 5 h and 30 min, so
                    // "+0530". Two or more letters give the zone's short display name, in daylight
                    // form when isDst is nonzero.
                    if (count < 2) {
                        long timeZoneSec = timeZone.getOffset(timeStamp.toMillis(false)) / 1000;
                        StringBuilder timeZoneString = new StringBuilder();
                        if (timeZoneSec < 0) {
                            timeZoneString.insert(0, "-");
                            timeZoneSec = -timeZoneSec;
                        } else {
                            timeZoneString.insert(0, "+");
                        }
                        int tzHr = (int) (timeZoneSec / 3600);
                        int min = (int) ((timeZoneSec % 3600) / 60);
                        timeZoneString.append(formatPadded(tzHr, 2)).append(formatPadded(min, 2));
                        valStr = timeZoneString.toString();
                    } else {
                        boolean isDst = (timeStamp.isDst != 0);
                        valStr = timeZone.getDisplayName(isDst, TimeZone.SHORT);
                    }
                    break;
            }
            if (valStr != null) {
                spannableString.replace(nextIndex, nextIndex + count, valStr);
                count = valStr.length();
                totalCount = spannableString.length();
            }
        }
        // pattern is a String, and a String is never Spanned, so the plain string of the builder
        // is always returned.
        return ((Object) pattern) instanceof Spanned ? new SpannedString(spannableString) : spannableString.toString();
    }
    /**
     * Maps milliseconds since midnight to a period word: below 6 h dawn, below 12 h morning, below
     * 13 h noon, below 18 h afternoon, otherwise evening. Negative input gives an empty string.
     * Callers pass hour × HOUR_MILLIS, so hour 12 maps to noon.
     */
    public static String getDayPeriod(Context context, long timestamp) {
        if (timestamp < 0) {
            return "";
        }
        if (timestamp < HOUR_MILLIS * 6) {
            return context.getString(R.string.fmt_dawn);
        } else if (timestamp < 12 * HOUR_MILLIS) {
            return context.getString(R.string.fmt_morning);
        } else if (timestamp < 13 * HOUR_MILLIS) {
            return context.getString(R.string.fmt_noon);
        } else if (timestamp < (17 * HOUR_MILLIS + (60 * 60 * 1000))) {
            return context.getString(R.string.fmt_afternoon);
        }
        return context.getString(R.string.fmt_evening);
    }
    /**
     * Renders seconds as mm:ss below one hour and hh:mm:ss from one hour up. Zero or negative
     * input gives "00:00", and 100 hours or more is capped at "99:59:59". Example: 3725 is 62
     * minutes, so 1 h, 2 min, 5 s, giving "01:02:05"; 125 gives "02:05".
     */
    public static String formatDuration(int duration) {
        if (duration <= 0) {
            return "00:00";
        }
        int m = duration / 60;

        if (m < 60) {
            int s = duration % 60;
            return padTwoDigits(m) + ":" + padTwoDigits(s);
        }

        int h = m / 60;
        if (h > 99) {
            return "99:59:59";
        }

        m = m % 60;
        // s is what remains after the whole hours and minutes, the same value as duration % 60.
        int s = duration - (h * 3600) - (m * 60);
        return padTwoDigits(h) + ":" + padTwoDigits(m) + ":" + padTwoDigits(s);
    }
    /**
     * Values 0 to 9 get a leading zero. Everything else, including negatives, is appended to an
     * empty prefix without padding.
     */
    public static String padTwoDigits(int val) {
        return (val >= 0 && val < 10) ? CompositeHelper.appendInt("0", val) : CompositeHelper.appendInt("", val);
    }
}
