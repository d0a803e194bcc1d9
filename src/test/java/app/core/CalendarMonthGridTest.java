package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The calendar screens' month grid (job J16): CalendarUtils lays out a month in six Sunday-first
 * rows with the lunar texts under the days, and the table screen's calendar (inflated from its layout, collapsed to its week) carries
 * the marks it is given into the day a selection reports.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarMonthGridTest {

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Test
    public void februaryTwentyTwentyFourStartsOnTheSundayBefore() {
        List<Calendar> cells = CalendarUtils.buildMonthDays(2024, 2, day(2024, 2, 10), java.util.Calendar.SUNDAY);
        assertEquals(42, cells.size());
        assertEquals(day(2024, 1, 28), cells.get(0));
        assertFalse(cells.get(0).isCurrentMonth());
        assertEquals(day(2024, 2, 1), cells.get(4));
        assertTrue(cells.get(4).isCurrentMonth());
        Calendar newYear = cells.get(13);
        assertEquals(day(2024, 2, 10), newYear);
        assertTrue(newYear.isSelected());
        assertEquals("春节", newYear.getLunar());
        assertEquals("除夕", cells.get(12).getLunar());
        assertEquals("初二", cells.get(14).getLunar());
        assertEquals(day(2024, 3, 1), cells.get(33));
    }

    @Test
    public void theTableCalendarReportsTheMarkedDay() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(com.yuntongxun.plugin.im.R.layout.fragment_calendar_type_table, null);
        CalendarView calendarView = root.findViewById(com.yuntongxun.plugin.im.R.id.calendarView);
        assertNotNull(calendarView);
        assertFalse(calendarView.getClearBitmap());

        Map<String, Calendar> marks = new HashMap<>();
        Calendar meeting = day(2024, 3, 5);
        meeting.setSchemeColor(0xFFFFA900);
        meeting.setScheme("会");
        marks.put(meeting.toString(), meeting);
        calendarView.setSchemeDate(marks);
        final List<Calendar> selected = new ArrayList<>();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelected(Calendar calendar) {
                selected.add(calendar);
            }
        });
        calendarView.scrollToCalendar(2024, 3, 5);

        assertEquals(1, selected.size());
        assertEquals("20240305", selected.get(0).toString());
        assertTrue(selected.get(0).hasScheme());
        assertEquals("会", selected.get(0).getScheme());

        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 700, 1200);
        root.draw(new Canvas(Bitmap.createBitmap(700, 1200, Bitmap.Config.ARGB_8888)));
    }
}
