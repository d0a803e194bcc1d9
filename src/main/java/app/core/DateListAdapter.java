/*
 * Binds calendar entries into a list shown inside a popup window owned by a three-day calendar
 * fragment. Each row gets its own click listener, which receives this adapter and the row's bean.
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

public final class DateListAdapter extends Adapter2 {
  final CalendarThreeDayFragment fragment;
  final PopupWindow window;

  public DateListAdapter(CalendarThreeDayFragment fragment, FragmentActivity fragmentActivity, int layoutId, PopupWindow popupWindow) {
    super(fragmentActivity, layoutId);
    this.fragment = fragment;
    this.window = popupWindow;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int i) {
    ViewHolder viewHolder = (ViewHolder) rawHolder;
    YtxCalenderRecycleViewBean ytxCalenderRecycleViewBean = this.mListData.get(i);
    TextView textView = (TextView) viewHolder.getView(R.id.textview);
    // Row 0 shows the bean's title, and every later row shows its schedule name.
    if (i == 0) {
      textView.setText(ytxCalenderRecycleViewBean.getTitle());
    } else {
      textView.setText(ytxCalenderRecycleViewBean.getScheduleName());
    }
    View view = viewHolder.getView(R.id.view_state);
    View view2 = viewHolder.getView(R.id.time_layout);
    // 8 is View.GONE. Both the state marker and the time layout are hidden on every bind, so a
    // recycled row never keeps them visible.
    view.setVisibility(View.GONE);
    view2.setVisibility(View.GONE);
    viewHolder.getConvertView().setOnClickListener(new CalendarItemClickListener(this, ytxCalenderRecycleViewBean));
  }
}
