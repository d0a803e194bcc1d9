package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Time;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/**
 * The time texts of the conversation and message lists: DateFormatter picks a wording by how far
 * a moment lies from now and fills it through its own pattern interpreter.
 */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /** "Now" is Wednesday 20 May 2026, 10:00, on the Android clock that the formatter reads. */
    @Before
    public void fixTheClock() {
        SystemClock.setCurrentTimeMillis(at(2026, Calendar.MAY, 20, 10, 0));
    }

    @Test
    public void aMomentOfTodayShowsOnlyTheTime() {
        assertEquals("00:07", DateFormatter.formatTimestamp(context, at(2026, Calendar.MAY, 20, 0, 7)).toString());
    }

    @Test
    public void yesterdayGetsTheWordAndThePeriodOfTheDay() {
        assertEquals("昨天 下午14:30", DateFormatter.formatTimestamp(context, at(2026, Calendar.MAY, 19, 14, 30)).toString());
        assertEquals("昨天 凌晨05:59", DateFormatter.formatTimestamp(context, at(2026, Calendar.MAY, 19, 5, 59)).toString());
    }

    @Test
    public void earlierThisWeekGetsTheWeekday() {
        assertEquals("星期一 09:15", DateFormatter.formatTimestamp(context, at(2026, Calendar.MAY, 18, 9, 15)).toString());
    }

    @Test
    public void anEarlierWeekOfThisYearGetsTheMonthAndDay() {
        assertEquals("1月1日 上午 9:00", DateFormatter.formatTimestamp(context, at(2026, Calendar.JANUARY, 1, 9, 0)).toString());
        assertEquals("5月17日 中午 12:40", DateFormatter.formatTimestamp(context, at(2026, Calendar.MAY, 17, 12, 40)).toString());
    }

    @Test
    public void anotherYearGetsTheLongFormWithThePeriod() {
        assertEquals("2001年5月3日 下午 3:05", DateFormatter.formatTimestamp(context, at(2001, Calendar.MAY, 3, 15, 5)).toString());
        assertEquals("2025年12月31日 晚上 11:59", DateFormatter.formatTimestamp(context, at(2025, Calendar.DECEMBER, 31, 23, 59)).toString());
    }

    @Test
    public void thePeriodOfTheDayChangesAtSixTwelveThirteenAndEighteen() {
        long hour = DateFormatter.HOUR_MILLIS;
        assertEquals("", DateFormatter.getDayPeriod(context, -1));
        assertEquals("凌晨", DateFormatter.getDayPeriod(context, 6 * hour - 1));
        assertEquals("上午", DateFormatter.getDayPeriod(context, 6 * hour));
        assertEquals("中午", DateFormatter.getDayPeriod(context, 12 * hour));
        assertEquals("下午", DateFormatter.getDayPeriod(context, 13 * hour));
        assertEquals("下午", DateFormatter.getDayPeriod(context, 18 * hour - 1));
        assertEquals("晚上", DateFormatter.getDayPeriod(context, 18 * hour));
    }

    @Test
    public void thePatternInterpreterExpandsLettersAndKeepsQuotedText() {
        Time time = new Time();
        time.set(5, 7, 0, 3, Calendar.MAY, 2009);
        assertEquals("12:07", DateFormatter.formatTimePattern("hh:mm", time).toString());
        assertEquals("00:07:05", DateFormatter.formatTimePattern("kk:mm:ss", time).toString());
        assertEquals("09-05-03", DateFormatter.formatTimePattern("yy-MM-dd", time).toString());
        assertEquals("at 0:07 o'clock", DateFormatter.formatTimePattern("'at' k:mm 'o''clock'", time).toString());
        time.set(0, 0, 13, 3, Calendar.MAY, 2009);
        assertEquals("1 2009", DateFormatter.formatTimePattern("h yyyy", time).toString());
    }

    @Test
    public void durationsAreClockTexts() {
        assertEquals("00:00", DateFormatter.formatDuration(0));
        assertEquals("00:00", DateFormatter.formatDuration(-5));
        assertEquals("02:05", DateFormatter.formatDuration(125));
        assertEquals("01:02:05", DateFormatter.formatDuration(3725));
        assertEquals("99:59:59", DateFormatter.formatDuration(100 * 3600));
        assertEquals("07", DateFormatter.padTwoDigits(7));
        assertEquals("-3", DateFormatter.padTwoDigits(-3));
    }
}
