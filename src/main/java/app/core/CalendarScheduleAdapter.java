/*
 * Binds calendar schedule entries from a list response into list rows. Each row's title colour and
 * status marker are set from the schedule type and then from the meeting status, and a start–end
 * time range is shown. Type 1 entries also show a room location. Each row root gets a ClickHandler
 * holding the adapter and the bound bean. onScheduleItemClick opens a ScheduleNavigator screen
 * chosen by schedule type and then notifies the registered ScheduleEventClickListener, so the
 * listener must be set before it runs.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;

import java.text.ParseException;
import java.util.ArrayList;

public final class CalendarScheduleAdapter extends BaseListAdapter2 {

    /**
     * Notified after every onScheduleItemClick, whatever the type. It stays null until
     * setScheduleEventClickListener is called.
     */
    private ScheduleEventClickListener scheduleEventClickListener;
    /**
     * Used only to resolve colour resources while binding rows.
     */
    private Context mContext;

    public void setScheduleEventClickListener(ScheduleEventClickListener scheduleEventClickListener) {
        this.scheduleEventClickListener = scheduleEventClickListener;
    }

    /**
     * The layout id is the row layout for every item, and dataList becomes the adapter's data set.
     */
    public CalendarScheduleAdapter(FragmentActivity mContext, ArrayList<CalendarListResponseV2.CalendarListBean> dataList) {
        super(com.yuntongxun.plugin.im.R.layout.item_popwindow_calendar, dataList);
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast holds as long as the data list contains only CalendarListBean items.
        CalendarListResponseV2.CalendarListBean bean = (CalendarListResponseV2.CalendarListBean) o;
        View viewState = baseViewHolder.getView(com.yuntongxun.plugin.im.R.id.view_state);
        TextView title = baseViewHolder.getView(com.yuntongxun.plugin.im.R.id.textview);
        TextView time = baseViewHolder.getView(com.yuntongxun.plugin.im.R.id.time_tv);
        TextView location = baseViewHolder.getView(com.yuntongxun.plugin.im.R.id.location);
        LinearLayout scheduleRoot = baseViewHolder.getView(com.yuntongxun.plugin.im.R.id.ll_root);

        title.setText(bean.getScheduleName());

        // Schedule type picks the title colour and a default status drawable. Any other type sets
        // neither, so the row keeps whatever colour and background its view last had.
        switch (bean.getScheduleType()) {
            case 0:
                title.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.conf_FF3777F5));
                viewState.setBackgroundResource(com.yuntongxun.plugin.im.R.drawable.calendar_conference_state_prepare);
                break;
            case 1:
                title.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
                viewState.setBackgroundResource(com.yuntongxun.plugin.im.R.drawable.calendar_conference_state_meeting);
                break;
            case 2:
                title.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.black));
                viewState.setBackgroundResource(com.yuntongxun.plugin.im.R.drawable.calendar_conference_state_end);
                break;
        }

        int meetingStatus = bean.getMeetingStatus();
        // Runs after the type switch and overrides its background for statuses 0, 1 and 2. For
        // example, type 1 with status 2 ends up with the end drawable, not the meeting one.
        switch (meetingStatus) {
            case 0:
                viewState.setBackgroundResource(com.yuntongxun.plugin.im.R.drawable.calendar_conference_state_prepare);
                break;
            case 1:
                viewState.setBackgroundResource(com.yuntongxun.plugin.im.R.drawable.calendar_conference_state_meeting);
                break;
            case 2:
                viewState.setBackgroundResource(com.yuntongxun.plugin.im.R.drawable.calendar_conference_state_end);
                break;
        }

        try {
            // Both times are parsed with DateUtils2.sformat, reformatted and joined as
            // "start-end". If either parse throws, the field is cleared.
            time.setText(DateUtils2.formatTime(DateUtils2.sformat.parse(bean.getStartTime())) + "-" + DateUtils2.formatTime(DateUtils2.sformat.parse(bean.getEndTime())));
        } catch (ParseException e) {
            e.printStackTrace();
            time.setText("");
        }

        // Only type 1 shows a location, as address directly followed by room name with no
        // separator. Type 1 with no room info hides the location.
        if (bean.getScheduleType() == 1) {
            if (bean.getMeetingRoomInfo() != null) {
                location.setVisibility(View.VISIBLE);
                location.setText(bean.getMeetingRoomInfo().getAddress()
                        + bean.getMeetingRoomInfo().getMeetingRoom());
            } else {
                location.setVisibility(View.GONE);
            }
        } else {
            location.setVisibility(View.GONE);
        }

        // A new handler is attached on every bind, so a click always carries the bean this row
        // currently shows.
        scheduleRoot.setOnClickListener(new ClickHandler(1, this, bean));
    }

    /**
     * Type 0 opens the conference schedule by id string, type 1 the meeting room schedule by id as
     * int, and type 2 uses sourceId instead of id. Any other type opens nothing, but the listener
     * is still called.
     */
    public static void onScheduleItemClick(CalendarScheduleAdapter adapter, CalendarListResponseV2.CalendarListBean bean) {
        switch (bean.getScheduleType()) {
            case 0:
                ScheduleNavigator.openSchedule(String.valueOf(bean.getId()));
                break;
            case 1:
                // The id goes through its string form to parseInt, which throws
                // NumberFormatException if the value does not fit in an int.
                ScheduleNavigator.openRoomBooking(Integer.parseInt(String.valueOf(bean.getId())));
                break;
            case 2:
                ScheduleNavigator.open(2, String.valueOf(String.valueOf(bean.getSourceId())));
                break;
        }
        adapter.scheduleEventClickListener.onScheduleEventClick();
    }

    /**
     * Takes no arguments; it only signals that an item click was handled.
     */
    public interface ScheduleEventClickListener {
        void onScheduleEventClick();
    }
}
