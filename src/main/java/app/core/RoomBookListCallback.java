/*
 * Fills a conference room booking list from the SDK's JSON reply, refreshes the adapter and shows
 * the empty-state text when nothing was returned.
 */
package app.core;

import android.view.View;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.WorkConfMyOrderListBean;

import java.util.List;

public final class RoomBookListCallback implements ECConferenceManager.OnGetConferenceRoomBookListListener {
    final ConfRoomBookListFragment fragment;
    public RoomBookListCallback(ConfRoomBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGetConferenceRoomBookList(ECError ecError, String data) {
        // A reply that arrives after the fragment has left its activity is ignored, so no view is
        // touched.
        if (this.fragment.getActivity() == null) {
            return;
        }
        // A failed request leaves the current list and empty-state text as they are.
        if (ecError != null && ecError.errorCode != ECError.SUCCESS) {
            return;
        }
        WorkConfMyOrderListBean workConfMyOrderListBean = JsonParser.parseJson(data, WorkConfMyOrderListBean.class);
        // The old list is cleared before parsing succeeds or fails, so a null bean or a missing
        // list leaves the screen empty, not stale.
        ConfRoomBookListFragment.getList(this.fragment).clear();
        if (workConfMyOrderListBean != null && workConfMyOrderListBean.getConfRoomBookList() != null) {
            List<ConfRoomBookListBean> books = workConfMyOrderListBean.getConfRoomBookList();
            ConfRoomBookListFragment.getList(this.fragment).addAll(books);
        }
        ConfRoomBookListFragment.getAdapter(this.fragment).notifyDataSetChanged();
        // 8 and 0 are View.GONE and View.VISIBLE: the empty text is hidden when there are rows,
        // shown otherwise.
        if (ConfRoomBookListFragment.getList(this.fragment).size() > 0) {
            ConfRoomBookListFragment.getTvEmpty(this.fragment).setVisibility(View.GONE);
        } else {
            ConfRoomBookListFragment.getTvEmpty(this.fragment).setVisibility(View.VISIBLE);
        }
    }
}
