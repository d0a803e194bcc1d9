/*
 * Result of the time picker on the booking screen: shows the picked time ("HH:mm") and date
 * ("MM月dd日" and the weekday, tab-separated, as the screen first fills them) in the given views and
 * stores it as the start or the end of the booking, as the screen's select-time flag says (0 start,
 * otherwise end).
 */
package app.core;

import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateTimeSelectListener implements WheelPicker.OnTimePickedListener {

    final AppointConferenceFragment fragment;
    final TextView timeView;
    final TextView dateView;

    public DateTimeSelectListener(AppointConferenceFragment fragment, TextView timeView, TextView dateView) {
        this.fragment = fragment;
        this.timeView = timeView;
        this.dateView = dateView;
    }

    @Override
    public final void onTimePicked(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        timeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()));
        dateView.setText(new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(calendar.getTime())
                + "\t" + DateUtils2.getWeekText(calendar));
        if (AppointConferenceFragment.getSelectTimeFlag(fragment) == 0) {
            AppointConferenceFragment.setAppointmentStartTime(fragment, timeMillis);
        } else {
            AppointConferenceFragment.setAppointmentEndTime(fragment, timeMillis);
        }
    }
}
