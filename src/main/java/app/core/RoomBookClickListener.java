/*
 * On click, this publishes the bound room booking to the adapter's liveData, so observers of that
 * value receive the booking that was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;

public final class RoomBookClickListener implements View.OnClickListener {
    final RoomBookListAdapter adapter;
    final ConfRoomBookListBean bean;

    public RoomBookClickListener(RoomBookListAdapter roomBookListAdapter, ConfRoomBookListBean confRoomBookListBean) {
        this.adapter = roomBookListAdapter;
        this.bean = confRoomBookListBean;
    }

    @Override
    public void onClick(View view) {
        adapter.liveData.setOrPostValue(bean);
    }
}
