package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The room list's day strip (YHCEntityRoomListActivity): it starts at the given day, runs to the
 * month's end but at least a week, labels each day with its weekday, and selects the first day.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekDayListBuilderTest {

    @Test
    public void stripRunsAWeekIntoTheNextMonthAndSelectsTheFirstDay() {
        Context context = RuntimeEnvironment.getApplication();
        // Friday 28 February 2025: one day left in the month, so a week is built.
        List<?> days = WeekDayListBuilder.buildWeekDays(context, new LocalDateTime(2025, 2, 28, 9, 0));
        assertEquals(7, days.size());
        CalendarDay first = (CalendarDay) days.get(0);
        CalendarDay last = (CalendarDay) days.get(6);
        assertEquals("28", first.getDay());
        assertEquals(context.getString(com.yuntongxun.plugin.common.R.string.fmt_pre_week_friday), first.getWeek());
        assertTrue(first.isCheck());
        assertEquals("6", last.getDay());
        assertEquals(3, last.getLocalDate().getMonthOfYear());
        assertEquals(context.getString(com.yuntongxun.plugin.common.R.string.fmt_pre_week_thursday), last.getWeek());
        assertFalse(last.isCheck());
        // From the 3rd of a 31-day month the strip runs to the month's end: 29 days.
        assertEquals(29, WeekDayListBuilder.buildWeekDays(context, new LocalDateTime(2025, 3, 3, 9, 0)).size());
    }
}
