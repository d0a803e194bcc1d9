/*
 * Lists the events that run across the selected day in the single-day calendar (above its
 * timeline); each row shows the event's name and opens the event by schedule type when tapped.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.adapter.adapterutil.ViewHolder;
import com.yuntongxun.plugin.im.R;

public final class SingleDayCrossAdapter extends Adapter2 {

    public SingleDayCrossAdapter(FragmentActivity activity) {
        super(activity, R.layout.item_popwindow_calendar);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        CalendarWeekAdapter.bindEvent(this, (ViewHolder) rawHolder, mListData.get(position));
    }
}
