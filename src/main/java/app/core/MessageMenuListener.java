/*
 * Handles a menu choice for one message in a file-history fragment. Item id 3 shows a dialog with
 * the delete tip whose handler is a DeleteMessageClickListener, 2 collects the message through
 * ImChatManager, 1 sends it to MessageForwarder.resendToSessions, and any other id does nothing.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;

public final class MessageMenuListener implements ActionMenu.OnActionMenuSelectListener {
	final FileHistoryFragment fragment;
	final RXMessage message;

	public MessageMenuListener(FileHistoryFragment filehistoryfragment, RXMessage rxmessage) {
        super();
		fragment = filehistoryfragment;
		message = rxmessage;
		return;
	}

	public void OnActionMenuSelected(MenuItem menuitem, int index) {
		int itemId = menuitem.getItemId();
        RXAlertDialog rxalertdialog;
		// Only the item id decides the action; the index argument is not read.
		switch (itemId) {
		case 3:
		    rxalertdialog = DialogFactory.showHtmlDialog(fragment.getActivity(), null, fragment.getString(R.string.app_delete_tips), new DeleteMessageClickListener(fragment, message), null);
			// showHtmlDialog can return null, and then no dialog is shown.
			if (rxalertdialog != null) {
				rxalertdialog.show();
			}
			break;
		case 2:
			ImChatManager.getInstance().collectMessage(fragment.getActivity(), message.toECMessage());
			break;
		case 1:
			MessageForwarder.getInstance().resendToSessions(fragment.getActivity(), message, null);
			break;
		default:
            break;
		}
        return;
	}
}
