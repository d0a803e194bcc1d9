/*
 * Handles a tap on a row's Agree button. It asks the adapter for its operate listener and, if one
 * is set, calls acceptFriendRequest on the list activity with the row's binding position, which is
 * read at tap time rather than at bind time.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.view.View;

public final class AgreeClickListener implements View.OnClickListener {
    final FriendValMessageListAdapter adapter;
    final FriendValMessageListAdapter.FriendViewHolder viewHolder;

    public AgreeClickListener(FriendValMessageListAdapter.FriendViewHolder viewHolder, FriendValMessageListAdapter adapter) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Agree button
        if (FriendValMessageListAdapter.getOnOperateListener(adapter) != null) {
            ((FriendValMessageListActivity) FriendValMessageListAdapter.getOnOperateListener(adapter)).acceptFriendRequest(viewHolder.getBindingAdapterPosition());
        }
    }
}
