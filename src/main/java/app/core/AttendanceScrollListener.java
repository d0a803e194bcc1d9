/*
 * Records the first visible item of the attendance message list on every scroll. When scrolling
 * stops at the top while the list adapter reports mode 1, it schedules message 1 on the
 * activity's handler after 500 ms.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.workattendance.AttenDanceMsgListActivity;

public final class AttendanceScrollListener extends RecyclerView.OnScrollListener {
     final AttenDanceMsgListActivity activity;


    public AttendanceScrollListener(AttenDanceMsgListActivity attenDanceMsgListActivity) {
        super();
        this.activity = attenDanceMsgListActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Relies on onScrolled having already stored the current first visible position.
        if (i != RecyclerView.SCROLL_STATE_IDLE || AttenDanceMsgListActivity.getFirstVisiblePosition(this.activity) != 0
                || AttenDanceMsgListActivity.getAdapter(this.activity).getMode() != 1) return;
        AttenDanceMsgListActivity.getHandler(this.activity).sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        AttenDanceMsgListActivity.setFirstVisiblePosition(this.activity, AttenDanceMsgListActivity.getLayoutManager(this.activity).findFirstVisibleItemPosition());
    }
}
