/*
 * Result callback that ignores the delivered value and has the calendar fragment refresh with the
 * selected date held by its calendar view model.
 */
package app.core;

public final class ServiceSubscriber implements ResultCallback5<Object> {
    final CalendarMonthFragment fragment;

    public ServiceSubscriber(CalendarMonthFragment calendarMonthFragment) {
        this.fragment = calendarMonthFragment;
    }

    @Override
    public final void onResult(Object obj) {
        this.fragment.refreshSelectedDate(CalendarMonthFragment.getCalendarViewModel(this.fragment).getSelectTime());
    }
}
