/*
 * Handles the reply to a request to follow a contact. On the success status it shows a toast,
 * stores the account in the special-focus cache, refreshes the manager's list and sends a local
 * broadcast.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.rxcontacts.R;

/**
 * 关注联系人请求的回调
 */
public final class FocusContactCallback extends ApiCallback<Object>
{
    final String account;
    final ContactFollowManager manager;

    public FocusContactCallback(final ContactFollowManager manager, final String account) {
        this.manager = manager;
        this.account = account;
    }

    @Override
    public final void onGetResult(final ApiResponse3 result, final Object o) {
        // Any other status code is ignored without feedback to the user.
        if ("000000".equals(result.getStatusCode())) {
            //刷新本地数据库列表和广播发送
            ToastUtil2.showToastMessage(ContactFollowManager.getContext(manager).getString(R.string.ytx_follow_success), 1000);
            UserInfo userInfo = new UserInfo(account);
            SpecialFocusCache.getInstance().insertSpecialContact(userInfo);
            manager.refreshList();
            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT"));
        }
    }
}
