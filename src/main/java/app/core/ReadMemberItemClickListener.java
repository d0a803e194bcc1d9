/*
 * A tap on a member of the read/unread list of a group message (ReadMemberListActivity) opens that
 * member like an avatar tap, when the conversation allows it (NotifyUtils: not a group, or the
 * user is its admin).
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ReadMemberListActivity;

public final class ReadMemberItemClickListener implements AdapterView.OnItemClickListener {
    final ReadMemberListActivity activity;

    public ReadMemberItemClickListener(ReadMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof ReadStatusResponse.ReadResult)) {
            return;
        }
        RXMessage msg = ReadMemberListActivity.getMsg(activity);
        NotifyUtils.notifyIfAllowed(activity, msg == null ? null : msg.getSession(),
                ((ReadStatusResponse.ReadResult) item).getUseracc());
    }
}
