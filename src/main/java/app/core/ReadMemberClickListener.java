/*
 * Opens the read-members list for a chat message when the read indicator is tapped, passing the
 * message as the msg extra.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ReadMemberList2Activity;

public final class ReadMemberClickListener implements View.OnClickListener {
    final View chattingReadView;
    final RXMessage msg;

    public ReadMemberClickListener( TextView view,  RXMessage message) {
        chattingReadView = view;
        msg = message;
    }

    @Override
    public void onClick( View v) {
        // The activity is started with the indicator view's context, so no activity reference is
        // held. RXMessage must be a type putExtra accepts for this to compile.
        Intent intent = new Intent(chattingReadView.getContext(), ReadMemberList2Activity.class);
        intent.putExtra("msg", msg);
        chattingReadView.getContext().startActivity(intent);
    }
}
