/*
 * Reports the result of ending a conference from the share menu and removes it from the list on
 * success.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.R;

public final class DismissResultCallback implements ActionResultCallback {
    final ShareMenuListener shareMenu;
    final MenuItem menu;

    public DismissResultCallback(ShareMenuListener shareMenu, MenuItem item) {
        this.shareMenu = shareMenu;
        this.menu = item;
    }

    @Override
    public final void onActionResult(int resultCode) {
        // Only code 200 counts as success. The conference is removed from the list even when the
        // fragment is detached, while toasts appear only while it is added.
        if (resultCode == 200) {
            if (shareMenu.listFragment.isAdded()) {
                // Item id 2 selects the dismiss texts; any other id, such as 3, selects the cancel
                // texts.
                ToastUtil.showSuccess(menu.getItemId() == 2
                    ? AppContextHolder.getLocalizedContext().getString(R.string.string_success_dis_conf)
                    : AppContextHolder.getLocalizedContext().getString(R.string.string_success_cancel_conf));
            }
            shareMenu.listFragment.removeConference(shareMenu.netConference.getConferenceId());
        } else if (shareMenu.listFragment.isAdded()) {
            String msg = menu.getItemId() == 2
                ? AppContextHolder.getLocalizedContext().getString(R.string.string_fail_dis_conf)
                : AppContextHolder.getLocalizedContext().getString(R.string.string_fail_cancel_conf);
            ToastUtil.showError(msg, 0);
        }
    }
}
