/*
 * Handles a time picked for a reserved conference. A time earlier than now is replaced by the next
 * minute. Otherwise the time is stored, shown in the time field in the same yyyy-MM-dd HH:mm form,
 * and the available rooms are queried.
 */
package app.core;

import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.Date;

public final class ReserveTimeSelectListener implements TimeSelector.OnTimeSelectedListener {
    final YHCReserConfActivity reserveActivity;

    public ReserveTimeSelectListener(YHCReserConfActivity reserConfActivity) {
        reserveActivity = reserConfActivity;
    }

    @Override
    public void onTimeSelected(String time) {
        // 选中的时间
        Date date = DateUtil.parse(time, "yyyy-MM-dd HH:mm");
        // 选中的时间小于当前时间
        if (date.getTime() < System.currentTimeMillis()) {
            // Returns early, so no rooms are queried for a past time here.
            YHCReserConfActivity.resetToEarliestTime(reserveActivity);
            return;
        }
        // 保存预约时间
        YHCReserConfActivity.setAppointmentTime(reserveActivity, date.getTime());

        TextView timeTv = YHCReserConfActivity.getTimeTextView(reserveActivity);
        String dateStr = DateUtil.format("yyyy-MM-dd HH:mm", date);

        timeTv.setText(dateStr);

        // 查询可预约的会议
        reserveActivity.queryAvailableRooms();
    }
}
