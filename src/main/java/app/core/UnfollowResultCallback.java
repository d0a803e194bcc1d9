/*
 * Handles the result of an unfollow request for one account. Only the result code "000000" has any
 * effect: it shows a toast, removes the account from SpecialFocusCache, refreshes the list and
 * sends a local broadcast.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.rxcontacts.R;

public final class UnfollowResultCallback extends ApiCallback {
    final String account;
    final ContactFollowManager manager;

    public UnfollowResultCallback(ContactFollowManager contactFollowManager, String str) {
        this.manager = contactFollowManager;
        this.account = str;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object user) {
        // Any other code is ignored without feedback, and the user argument is never read.
        if ("000000".equals(result.getCode())) {
            ToastUtil2.showToastMessage(ContactFollowManager.getContext(this.manager).getString(R.string.ytx_unfollow_success), 1000);
            SpecialFocusCache.getInstance().removeSpecialContact(this.account);
            this.manager.refreshList();
            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT"));
        }
    }
}
