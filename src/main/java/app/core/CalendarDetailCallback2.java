/*
 * Handles the schedule-detail result for YtxCalendarBookRoomDetailActivity. A null response or
 * null data ends the handling early; otherwise the activity binds the data. The creator id is then
 * cut down to the part after a dollar sign. Only when that part equals the signed-in user id does
 * the activity get the detail-more action menu item, handled by BookRoomMenuItemListener.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.net.model.CalendarScheduleDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.BookRoomMenuItemListener;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarBookRoomDetailActivity;

public final class CalendarDetailCallback2 implements ResultCallback5 {

    final YtxCalendarBookRoomDetailActivity activity;

    public CalendarDetailCallback2(YtxCalendarBookRoomDetailActivity ytxCalendarBookRoomDetailActivity) {
        activity = ytxCalendarBookRoomDetailActivity;
    }

    @Override
    public final void onResult(Object result) {
        CalendarScheduleDetailResponse calendarScheduleDetailResponse = (CalendarScheduleDetailResponse) result;
        if (calendarScheduleDetailResponse == null) {
            return;
        }
        CalendarScheduleDetailResponse.CalendarScheduleDetailBean data = calendarScheduleDetailResponse.data;
        if (data == null) {
            return;
        }
        YtxCalendarBookRoomDetailActivity.bindScheduleDetail(activity, data);
        RongXinCompatActivity compatActivity = activity;
        String userId = AppMgr.getUserId();
        String create_user = data.getCreateUser();
        if (!StringUtils2.isEmpty(create_user)) {
            // 创建者格式可能为 "前缀$账号"，取账号部分
            if (create_user.contains("$")) {
                // split takes a regex, hence the escaped dollar sign. For example, "pre$alice"
                // gives the account "alice". "alice$" stays whole, because split drops the
                // trailing empty piece and the length is 1.
                String[] split = create_user.split("\\$");
                if (split.length > 1) {
                    create_user = split[1];
                }
            }
        } else {
            create_user = "";
        }
        if (userId.equals(create_user)) {
            compatActivity.setActionMenuItem(0, R.drawable.ic_im_calendar_detail_more, new BookRoomMenuItemListener(activity));
        }
    }
}
