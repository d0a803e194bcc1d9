/*
 * Row click handler for MomentMessageActivity: a tap opens the moment details for the clicked push
 * message, while long clicks are consumed without action.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.MomentMessageActivity;

public final class MomentItemClickListener implements RecyclerAdapterHelper.ItemClickCallback {
    final MomentMessageActivity activity;

    public MomentItemClickListener(MomentMessageActivity momentMessageActivity) {
        this.activity = momentMessageActivity;
    }

    @Override
    public final boolean onItemLongClick(int i) {
        return true;
    }

    @Override
    public final void onItemClick(int position, View view) {
        CirclePushMessage circlePushMessage = MomentMessageActivity.getMessageList(this.activity).get(position);
        // The message version is parsed as a long id; a non-numeric version makes Long.parseLong
        // throw NumberFormatException.
        MomentNavigator.openMomentDetails(this.activity, Long.parseLong(circlePushMessage.getVersion()));
    }
}
