/*
 * Fills the share menu that ShareUrlActivity shows when a link is submitted from the normal entry:
 * item 1 sends the link to a chat, item 2 shares it to the moments (colleague circle). The ids
 * are the ones ShareMenuListener (linkshare) handles.
 */
package app.core;

import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;
import com.yuntongxun.rongxin.lite.R;

public final class SubMenuPrepareListener implements ActionMenu.ActionMenuListener {
    final ShareUrlActivity activity;

    public SubMenuPrepareListener(ShareUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnCreateActionMenu(ActionMenu actionMenu) {
        actionMenu.add(1, R.string.share_url_to_chatting);
        actionMenu.add(2, R.string.share_url_to_circle);
    }
}
