/*
 * Dialog confirmation that deletes a file message and refreshes the file history. The message, its
 * stored file and its database rows are removed, then the session's file messages are queried
 * again and handed to the adapter.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class DeleteMessageClickListener implements DialogInterface.OnClickListener {
    final FileHistoryFragment fragment;
    final RXMessage msg;

    public DeleteMessageClickListener(FileHistoryFragment fileHistoryFragment, RXMessage rXMessage) {
        this.fragment = fileHistoryFragment;
        this.msg = rXMessage;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A message without a server msgid can only be found by its local id, so it is deleted by
        // that id first; deletion by msgid follows in every case.
        if (BackwardSupportUtil.isEmpty(this.msg.getMsgid())) {
            RXMessageManager.getInstance().deleteById(this.msg.getId());
        }
        RXMessageManager.getInstance().deleteByMsgId(this.msg.getMsgid());
        RXMessageManager.getInstance().deleteMessageFile(this.msg);
        // The list is rebuilt from the database rather than edited in place, so the adapter
        // matches what is stored.
        FileHistoryFragment.setList(this.fragment, RXMessageManager.getInstance().queryFileMessages(FileHistoryFragment.getConversation(this.fragment).getId()));
        FileHistoryFragment.getAdapter(this.fragment).setData(FileHistoryFragment.getList(this.fragment));
        FileHistoryFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
