/*
 * Action-menu callback for a multi-message text item. Selecting the menu item with id 1 copies the
 * item's content through ImageSaver2.copy, passing the app_pic string, and then shows the
 * app_copy_ok toast.
 */
package app.core;

import android.content.Context;
import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiMsgMenuListener implements ActionMenu.OnActionMenuSelectListener {
    final MultiMsgTextDelegate2 delegate;
    final MultiMsgItem multiMsgItem;

    public MultiMsgMenuListener(MultiMsgTextDelegate2 multiMsgTextDelegate, MultiMsgItem multiMsgItem) {
        delegate = multiMsgTextDelegate;
        this.multiMsgItem = multiMsgItem;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem menuItem, int pos) {
        if (menuItem.getItemId() == 1) {
            // An exception from the copy or the toast is caught and ignored, so no message
            // appears, and menu ids other than 1 do nothing.
            try {
                Context context = delegate.context;
                ImageSaver2.copy(context, context.getString(R.string.app_pic), multiMsgItem.getContent());
                ToastUtil2.showToastRes(R.string.app_copy_ok,0);
            } catch (Exception e) {
            }
        }
    }
}
