/*
 * Tap on a row of the member-removal list: selects or unselects that member in the removal
 * screen (the adapter's view listener). The row's current adapter position is used, or the
 * position it was bound at while the row is being laid out.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.im.ui.chatting.GroupMemberDeleteUI;

public final class MemberItemClickListener implements View.OnClickListener {
    final GroupMemberDeleteAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    public MemberItemClickListener(GroupMemberDeleteAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GroupMemberDeleteAdapter.OnViewClickListener listener = GroupMemberDeleteAdapter.getOnViewClickListener(adapter);
        if (listener instanceof GroupMemberDeleteUI) {
            int current = holder.getAdapterPosition();
            ((GroupMemberDeleteUI) listener).toggleMemberSelection(current != RecyclerView.NO_POSITION ? current : position);
        }
    }
}
