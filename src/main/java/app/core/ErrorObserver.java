/*
 * Failed schedule load on the three-day calendar: tells the user with a toast
 * while the fragment is shown; the view keeps the schedules it had.
 */
package app.core;

public final class ErrorObserver implements ResultCallback5<Integer> {
    final CalendarThreeDayFragment fragment;

    public ErrorObserver(CalendarThreeDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Integer code) {
        if (code == null || !fragment.isAdded()) {
            return;
        }
        Logger6.logDebugTagged("CalendarThreeDayFragment", "schedule load failed " + code);
        ToastUtil2.showToastMessageRes(com.yuntongxun.plugin.im.R.string.im_calendar_load_failed, 0);
    }
}
