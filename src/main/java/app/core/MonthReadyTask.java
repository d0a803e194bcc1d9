/*
 * Posted to the month calendar once its view is attached: shows and selects the stored day and
 * closes the progress dialog opened while the calendar was being set up.
 */
package app.core;

public final class MonthReadyTask implements Runnable {
    final CalendarMonthFragment fragment;
    final int year;
    final int month;
    final int day;

    public MonthReadyTask(CalendarMonthFragment fragment, int year, int month, int day) {
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void run() {
        if (fragment.mCalendarView != null) {
            fragment.mCalendarView.scrollToCalendar(year, month, day);
        }
        fragment.dismissDialog();
    }
}
