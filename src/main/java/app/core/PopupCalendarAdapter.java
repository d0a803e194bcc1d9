/*
 * Lists a day's events in the popup the month calendar opens for a day with several events. Each
 * row shows the event's name and time; tapping it closes the popup and opens the event by its
 * schedule type (CalendarClickListener). The last row (schedule type 51) opens a new schedule.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.adapter.adapterutil.ViewHolder;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

public final class PopupCalendarAdapter extends Adapter2 {
    private static final int TYPE_ARRANGE = 51;
    final CalendarMonthFragment fragment;
    final PopupWindow window;

    public PopupCalendarAdapter(CalendarMonthFragment fragment, FragmentActivity activity, int layoutId, PopupWindow window) {
        super(activity, layoutId);
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ViewHolder holder = (ViewHolder) rawHolder;
        final YtxCalenderRecycleViewBean bean = mListData.get(position);
        TextView textView = (TextView) holder.getView(R.id.textview);
        View state = holder.getView(R.id.view_state);
        View timeLayout = holder.getView(R.id.time_layout);
        if (bean.getScheduleType() == TYPE_ARRANGE) {
            textView.setText("+");
            state.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
        } else {
            textView.setText(bean.getScheduleName());
            state.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        }
        final CalendarClickListener open = new CalendarClickListener(this, bean);
        holder.getConvertView().setOnClickListener(v -> {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
            open.onClick(v);
        });
    }
}
