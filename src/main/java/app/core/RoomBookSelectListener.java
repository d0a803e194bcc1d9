/*
 * Opens the room check screen for a selected room booking. onResult builds a route to
 * WorkConfRoomCheckActivity carrying the booking's start time, end time, booking id and the whole
 * bean. It then turns the route into an explicit intent and starts it from the fragment for a
 * result with request code 1.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;

public final class RoomBookSelectListener implements ResultCallback5 {
    final ConfRoomBookListFragment fragment;


    public RoomBookSelectListener(ConfRoomBookListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onResult(Object obj) {
        ConfRoomBookListBean confRoomBookListBean;
        confRoomBookListBean = (ConfRoomBookListBean) obj;
        RouterHelper.getInstance();
        Postcard postcard = RouterHelper.build("/plugin_conference/WorkConfRoomCheckActivity").withString("startTime", confRoomBookListBean.getStartTime()).withString("endTime", confRoomBookListBean.getEndTime()).withString("bookId", confRoomBookListBean.getBookId()).withSerializable("bean", confRoomBookListBean);
        ConfRoomBookListFragment fragment = this.fragment;
        Activity activity = fragment.mActivity;
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, 1);
    }
}
