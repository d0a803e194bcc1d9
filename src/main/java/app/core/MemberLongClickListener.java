/*
 * Long click on a row of the group member list (MemberListAdapter): hands the row's position,
 * captured at bind time, to the member screen, which offers to remove that member when the user
 * may.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

public final class MemberLongClickListener implements View.OnLongClickListener {
    final MemberListAdapter adapter;
    final MemberListAdapter.ViewHolder2 holder;
    final int position;

    public MemberLongClickListener(MemberListAdapter adapter, MemberListAdapter.ViewHolder2 holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The adapter's listener is the member screen itself (setOnViewClickListener).
        ((NewSeeRoomMemberUI) MemberListAdapter.getOnViewClickListener(adapter)).handleMemberAction(position);
        return true;
    }
}
