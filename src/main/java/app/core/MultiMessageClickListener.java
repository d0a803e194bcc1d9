/*
 * Handles a click on a quoted multi-message by starting MultiMessageInfoActivity from the host's
 * activity. The intent carries the RXMessage's user data under "MULTI_MESSAGE_USERDATA" and the
 * ChatMessage's URL under "MULTI_MESSAGE_URL". Both objects are captured when the listener is
 * built, so a click sends the values they hold at that moment.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.multi.MultiMessageInfoActivity;

public final class MultiMessageClickListener implements View.OnClickListener {
    final ReferenceMessageViewHolder viewHolder;
    final ListPageHost context;
    final RXMessage msg;
    final ChatMessage quoteDataBean;

    public MultiMessageClickListener(ReferenceMessageViewHolder referenceMessageViewHolder, ListPageHost listPageHost, RXMessage rXMessage, ChatMessage chatMessage) {
        this.viewHolder = referenceMessageViewHolder;
        this.context = listPageHost;
        this.msg = rXMessage;
        this.quoteDataBean = chatMessage;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intentBuildIntent = new Intent(this.context.getActivity2(), MultiMessageInfoActivity.class);
        intentBuildIntent.putExtra("MULTI_MESSAGE_USERDATA", this.msg.getUserData());
        intentBuildIntent.putExtra("MULTI_MESSAGE_URL", this.quoteDataBean.getUrl());
        this.context.getActivity2().startActivity(intentBuildIntent);
    }
}
