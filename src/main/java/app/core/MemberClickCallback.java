/*
 * Handles a click on a conference member in the detail screen. Members with no account or joined
 * by an outside call get an error toast. A click on the signed-in user does nothing, and any other
 * member goes to the avatar-click handling as an app member.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class MemberClickCallback implements MemberActionListener {
    final YHCConfDetailActivity activity;

    public MemberClickCallback(YHCConfDetailActivity yHCConfDetailActivity) {
        this.activity = yHCConfDetailActivity;
    }

    @Override // app.core.MemberActionListener
    public final void onMemberClick(ConfMember confMember) {
        // Both cases lack an app account to open, so the toast uses the mobile-contact message.
        if (StringUtils2.isEmpty(confMember.account) || confMember.isOutCall) {
            ToastUtil.showError(this.activity.getString(R.string.yh_mobile_contact), 0);
            return;
        }
        if (AppMgr.getAccount().equals(confMember.account)) {
            return;
        }
        ConferenceUtils.onAvatarClick(this.activity, confMember.account, MEMBER_TYPE.MEMBER_APP_NUM);
    }
}
