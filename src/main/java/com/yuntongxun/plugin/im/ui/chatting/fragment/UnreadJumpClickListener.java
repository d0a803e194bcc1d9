/*
 * Handles a tap on the unread-messages jump control. It hides the history view, moves the
 * adapter's initial window back by the captured message count and reloads. It then marks the first
 * unread item and scrolls to it. msgCount and unReadCount are fixed when the listener is created,
 * so they describe the state at that moment.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.view.RXMessageListView;

import app.core.CompositeHelper;
import app.core.Logger6;
import app.core.SharedHelpers;

public final class UnreadJumpClickListener implements View.OnClickListener {
    final ChattingFragment chattingFragment;
    final int msgCount;
    final int unReadCount;

    public UnreadJumpClickListener(ChattingFragment chattingFragment, int msgCount, int unReadCount) {
        this.chattingFragment = chattingFragment;
        this.msgCount = msgCount;
        this.unReadCount = unReadCount;
    }

    @Override
    public void onClick(View view) {
        this.chattingFragment.hideHistoryView();
        // Once the history view is hidden, nothing else runs if the hosting activity is gone or
        // finishing.
        if (this.chattingFragment.getActivity() == null || this.chattingFragment.getActivity().isFinishing()) {
            return;
        }
        int preCount = ChattingFragment.getChattingAdapter(this.chattingFragment).getCount();
        int totalCount = ChattingFragment.getChattingAdapter(this.chattingFragment).getTotalCount();
        StringBuilder builder = CompositeHelper.buildInterleaved(preCount, totalCount, "preCount= ", ", totalCount=", ", msgCount =");
        SharedHelpers.logBuilder(this.msgCount, "RongXin.ChattingFragment", builder);
        // A zero or negative count is clamped to 0, so the initial size stays at fromCount.
        int msgCount = this.msgCount > 0 ? this.msgCount : 0;
        int fromPos = ChattingFragment.getChattingAdapter(this.chattingFragment).fromCount;
        // For example, fromCount 200 and msgCount 30 give 170, which setInitSize receives before
        // the reload.
        int newFromCount = fromPos - msgCount;
        Logger6.logVerboseTagged("RongXin.ChattingFragment", SharedHelpers.newBuilderWithParts(msgCount, "markHistoryPosition= ", " fromCount ").append(ChattingFragment.getChattingAdapter(this.chattingFragment).fromCount).append(" , initSize :").append(newFromCount).toString());
        ChattingFragment.getChattingAdapter(this.chattingFragment).setInitSize(newFromCount);
        ChattingFragment.getChattingAdapter(this.chattingFragment).reload(this.chattingFragment.getRecipients(), false);
        // The unread item is counted back from the end of the reloaded list: 120 items with 15
        // unread gives position 105.
        int position = ChattingFragment.getChattingAdapter(this.chattingFragment).getCount() - this.unReadCount;
        ChattingFragment.getChattingAdapter(this.chattingFragment).setUnreadPosition(position);
        RXMessageListView listView = ChattingFragment.getListView2(this.chattingFragment);
        int listPosition = listView.getFirstVisiblePosition();
        // When the target is at least 10 rows above the first visible row and lies within the
        // first 10 rows, the list first jumps to row 10. For example, first visible 50 and
        // position 4 gives 46 ≥ 10. setSelection(position) follows either way, and the posted
        // SmoothScrollTask runs after the current layout pass.
        if (listPosition - position >= 10 && position < 10) {
            listView.setSelection(10);
        }
        listView.setSelection(position);
        listView.post(new SmoothScrollTask(listView, position));
    }
}
