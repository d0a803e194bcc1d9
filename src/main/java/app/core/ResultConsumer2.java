/*
 * Receives the combined reservation list of YHCConfRoomConfListActivity (upcoming and ended
 * conferences zipped into one list). It closes the posting dialog, then shows the rows, or the
 * empty view when there are none.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ResultConsumer2 implements Consumer<Object> {
    final YHCConfRoomConfListActivity activity;

    public ResultConsumer2(YHCConfRoomConfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object result) {
        activity.dismissDialog();
        ConfListAdapter adapter = YHCConfRoomConfListActivity.getConfListAdapter(activity);
        if (adapter == null) {
            return;
        }
        List list = (List) result;
        adapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            View emptyView = YHCConfRoomConfListActivity.getEmptyView(activity);
            adapter.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
