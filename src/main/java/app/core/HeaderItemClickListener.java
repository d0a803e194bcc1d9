/*
 * Click listener for one header item that routes the click to the chatting fragment behind the
 * adapter's listener.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class HeaderItemClickListener implements View.OnClickListener {
    final HeaderAdapter adapter;

    final LocationItem headerBean;

    public HeaderItemClickListener(HeaderAdapter headerAdapter, LocationItem headerBean) {
        this.adapter=headerAdapter;
        this.headerBean=headerBean;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the adapter has no listener. Otherwise the listener is cast to
        // HeaderItemHandler, and the fragment's pop window is dismissed before the stored bean is
        // handled.
        if (null != this.adapter.onItemClickListern) {
            HeaderAdapter.OnItemClickListener onItemClickListern = this.adapter.onItemClickListern;
            HeaderItemHandler handler = (HeaderItemHandler)onItemClickListern;
            ChattingFragment.getPopWindow(handler.fragment).dismiss();
            ChattingFragment.handleHeaderBean(handler.fragment, this.headerBean);
        }
    }
}
