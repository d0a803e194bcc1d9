/*
 * Reacts to the server reply after the special-focus setting of a contact is changed in
 * MoreFunctionActivity. Only a non-null reply whose head body equals "000000" counts as success.
 * On success it shows a toast, brings SpecialFocusCache in line with the activity's attention
 * flag, and broadcasts a fixed intent action.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.contact.MoreFunctionActivity;

public final class SpecialFocusCallback implements androidx.lifecycle.Observer<HeadBodyPair<Object>> {
    final MoreFunctionActivity activity;

    @Override
    public final void onChanged(HeadBodyPair<Object> o1) {
        HeadBodyPair c = (HeadBodyPair) o1;
        if (c != null && "000000".equals(c.getHead().getCode())) {
            ToastUtil.showSuccess("操作成功");
            if (MoreFunctionActivity.getIsAttentions(this.activity) == 1) {
                UserInfo userInfo = new UserInfo(MoreFunctionActivity.getAccount(this.activity));
                SpecialFocusCache.getInstance().insertSpecialContact(userInfo);
            } else {
                SpecialFocusCache.getInstance().removeSpecialContact(MoreFunctionActivity.getAccount(this.activity));
            }
            MiscHelpers.broadcastIntent("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT");
        }
    }

    public SpecialFocusCallback(MoreFunctionActivity activity) {
        super();
        this.activity = activity;
    }
}
