/*
 * Callback that CircleLoadView invokes through onRefresh (a tap on "load earlier"). It switches the
 * activity to the full message list with the default page size, puts the footer in load mode (2)
 * and tells the adapter its data changed, in that order.
 */
package app.core;

import com.yuntongxun.plugin.circle.MomentMessageActivity;
import com.yuntongxun.plugin.circle.view.CircleLoadView;

public final class MomentMessageLoadListener implements CircleLoadView.OnClickLoadMoreListener {
    final MomentMessageActivity activity;

    public MomentMessageLoadListener(MomentMessageActivity momentMessageActivity) {
        this.activity = momentMessageActivity;
    }

    @Override
    public final void onRefresh() {
        MomentMessageActivity.setTypeToMessage(this.activity);
        MomentMessageActivity.setDefaultLimit(this.activity);
        MomentMessageActivity.getAdapter(this.activity).setLoadMode(2);
        MomentMessageActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
