/*
 * Forwards a member-list item click to the screen that opens the member's card.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.im.ui.chatting.NewSeeRoomMemberUI;

public final class ItemClickListener2
  implements View.OnClickListener
{
  final MemberListAdapter adapter;
  final MemberListAdapter.ViewHolder2 holder;
  final int position;
  
  public ItemClickListener2(MemberListAdapter adapter, MemberListAdapter.ViewHolder2 holder, int position)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }
  
  @Override
  public void onClick(View view) {
    MemberListAdapter.ViewClickListener listener = MemberListAdapter.getOnViewClickListener(adapter);
    View itemView = ((RecyclerView.ViewHolder) holder).itemView;
    // Uses the position captured when this listener was created; the adapter's listener must be a
    // NewSeeRoomMemberUI, or the cast fails.
    int index = position;
    ((NewSeeRoomMemberUI) listener).openMemberCard(index);
  }
  
}
