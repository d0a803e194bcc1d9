/*
 * Handles the action menu of a long-pressed video in the video history grid (ids from
 * ActionMenuCallback): 1 sends it to friends, 2 adds it to favorites, 3 asks for confirmation and
 * then deletes the message, its local file and its cell.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;

public final class MessageMenuHandler implements ActionMenu.ActionMenuItemSelectedListener {
    final VideoHistoryGridFragment fragment;
    final RXMessage message;

    public MessageMenuHandler(VideoHistoryGridFragment fragment, RXMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void OnActionMenuSelected(MenuItem item, int position) {
        switch (item.getItemId()) {
            case 1:
                MessageForwarder.getInstance().resendToSessions(fragment.getActivity(), message, null);
                break;
            case 2:
                ImChatManager.getInstance().collectMessage(fragment.getActivity(), message.toECMessage());
                break;
            case 3:
                RXAlertDialog dialog = DialogFactory.showHtmlDialog(fragment.getActivity(), null,
                        fragment.getString(R.string.app_delete_tips), (d, which) -> {
                            // A message without a server msgid can only be found by its local id.
                            if (BackwardSupportUtil.isEmpty(message.getMsgid())) {
                                RXMessageManager.getInstance().deleteById(message.getId());
                            }
                            RXMessageManager.getInstance().deleteByMsgId(message.getMsgid());
                            RXMessageManager.getInstance().deleteMessageFile(message);
                            fragment.removeMessage(message);
                        }, null);
                if (dialog != null) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }
}
