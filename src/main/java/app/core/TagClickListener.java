/*
 * Tap on a member tag of the entity-room conference detail screen, handled like the member tags of
 * the conference detail screen (MemberClickCallback): members without an app account or joined by
 * an outside call get the mobile-contact toast, the signed-in user is ignored, anyone else opens
 * as an app member.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;

public final class TagClickListener implements MemberActionListener {

    final YHCConfEntityDeatailActivity activity;
    final int kind;

    public TagClickListener(YHCConfEntityDeatailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onMemberClick(ConfMember confMember) {
        if (StringUtils2.isEmpty(confMember.account) || confMember.isOutCall) {
            ToastUtil.showError(activity.getString(R.string.yh_mobile_contact), 0);
            return;
        }
        if (AppMgr.getAccount().equals(confMember.account)) {
            return;
        }
        ConferenceUtils.onAvatarClick(activity, confMember.account, MEMBER_TYPE.MEMBER_APP_NUM);
    }
}
