/*
 * Lists the events of one week row of the month table calendar: each row shows the event's name
 * and opens the event by its schedule type when tapped.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.adapter.adapterutil.ViewHolder;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.util.List;

public final class CalendarWeekAdapter extends Adapter2 {

    public CalendarWeekAdapter(Context context, List<YtxCalenderRecycleViewBean> events) {
        super(context, R.layout.item_popwindow_calendar);
        if (events != null) {
            mListData = events;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        bindEvent(this, (ViewHolder) rawHolder, mListData.get(position));
    }

    /** Shows an event row (name, status marker) and opens the event by schedule type on a tap. */
    static void bindEvent(Adapter2 adapter, ViewHolder holder, YtxCalenderRecycleViewBean bean) {
        TextView textView = (TextView) holder.getView(R.id.textview);
        textView.setText(bean.getScheduleName());
        holder.getView(R.id.view_state).setVisibility(View.VISIBLE);
        holder.getView(R.id.time_layout).setVisibility(View.GONE);
        holder.getConvertView().setOnClickListener(new CalendarItemClickListener2(adapter, bean));
    }
}
