/*
 * Click listener for a conference member row that passes the row's current adapter position and
 * its NetMeetingMember to the adapter's click listener, when one is registered.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 会议成员点击监听
 */

public final class NetMemberClickListener implements View.OnClickListener {

    final ControlMemberAdapter adapter;
    final BaseViewHolder helper;
    final NetMeetingMember item;

    public NetMemberClickListener(ControlMemberAdapter controlMemberAdapter, BaseViewHolder coolViewHolder, NetMeetingMember member) {
        adapter = controlMemberAdapter;
        helper = coolViewHolder;
        item = member;
    }

    @Override
    public void onClick(View v) {
        if (ControlMemberAdapter.getClickListener(adapter) != null) {
            // The position is read when the click happens, so it reflects moves made after the row
            // was bound.
            ControlMemberAdapter.getClickListener(adapter).callback(helper.getAdapterPosition(), item);
        }
    }
}
