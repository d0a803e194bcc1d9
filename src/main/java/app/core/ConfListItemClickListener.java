/*
 * Child-click handler for the conference list in YHCConfRoomConfListActivity. It ignores clicks
 * while the list is scrolling, on null items, and on section titles (item type 0). It then casts
 * the item to NetConference and branches on whether the im or the tel detail view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.view.activity.YHCConfRoomConfListActivity;

public final class ConfListItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    final YHCConfRoomConfListActivity activity;

    public ConfListItemClickListener(YHCConfRoomConfListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // A non-zero scroll state means the list is moving, so the tap is dropped.
        if (YHCConfRoomConfListActivity.getConfListRv(activity).getScrollState() != 0) {
            return;
        }
        ConferenceItem2 item;
        if ((item = (ConferenceItem2) YHCConfRoomConfListActivity.getConfListAdapter(activity).getData().get(position)) == null || item.getItemType() == 0) {
            return;
        }
        if (position < 0 || position > YHCConfRoomConfListActivity.getConfListAdapter(activity).getData().size()) {
            return;
        }
        // Assumes every item reaching this point is a NetConference; any other item would throw
        // ClassCastException.
        NetConference entity = (NetConference) item;

        if (view.getId() == R.id.entity_detail_im) {
            ConferenceManager.getInstance().getClass();
        } else if (view.getId() == R.id.entity_detail_tel) {
            ConferenceManager.getInstance().getClass();
        }
    }
}
