/*
 * Scrolling the dial pad screen's list (call records or search hits) by hand slides the dial pad
 * away, so the list can be read; tapping the number brings it back.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;

import com.yuntongxun.plugin.dial.common.base.InputPadView;
import com.yuntongxun.plugin.dial.ui.DialTabFragment;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    final DialTabFragment fragment;

    public ListScrollListener(DialTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_TOUCH_SCROLL) {
            return;
        }
        InputPadView pad = DialTabFragment.getDialpadView(fragment);
        if (pad != null && pad.getVisibility() == View.VISIBLE) {
            fragment.toggleDialpad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
