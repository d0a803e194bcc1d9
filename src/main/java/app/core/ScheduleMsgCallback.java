/*
 * Answer buttons of the to-do schedule list: stores the chosen participation status on the
 * schedule message and sends it to the server; ScheduleMsgSendCallback then tells the calendar
 * view model, whose list screens update the message.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

public final class ScheduleMsgCallback implements ScheduleMsgAdapter.OnScheduleMsgListener {
    final WaitingToDealFragment fragment;

    public ScheduleMsgCallback(WaitingToDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateEventStatus(String calendarId, Integer status, ScheduleMsgDomain scheduleMsgDomain) {
        scheduleMsgDomain.setParticipationStatus(String.valueOf(status));
        CalendarViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(CalendarViewModel.class);
        ScheduleApi api = CalendarServiceHolder.getCalendarService();
        if (api != null) {
            api.updateScheduleStatusNumeric(calendarId, AppMgr.getUserId(), status)
                    .enqueue(new ScheduleMsgSendCallback(viewModel, scheduleMsgDomain));
        }
    }
}
