/*
 * Binds CalendarDay items to the week row layout, showing the day and the weekday, and draws a
 * circle behind the checked day.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.conference.view.activity.YHCEntityRoomListActivity;

import java.util.ArrayList;

public final class WeekDayAdapter extends BaseQuickAdapter2 {
    private Context context;

    public WeekDayAdapter(YHCEntityRoomListActivity activity, ArrayList list) {
        super(com.yuntongxun.plugin.R.layout.layout_week, list);
        this.context = activity;
    }

    @Override
    public final void convert(BaseViewHolder2 helper, Object item) {
        CalendarDay dataBean = (CalendarDay) item;
        helper.setText(com.yuntongxun.plugin.R.id.day, dataBean.getDay());
        helper.setText(com.yuntongxun.plugin.R.id.week, dataBean.getWeek());
        // Both branches set a background. This keeps a recycled row from holding on to the circle
        // from a day that was checked before.
        if (dataBean.isCheck()) {
            helper.setBackgroundResource(com.yuntongxun.plugin.R.id.day, com.yuntongxun.plugin.R.drawable.yhc_circle);
        } else {
            helper.setBackgroundResource(com.yuntongxun.plugin.R.id.day, com.yuntongxun.plugin.common.R.color.action_bar_color);
        }

    }
}
