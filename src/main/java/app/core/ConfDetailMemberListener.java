/*
 * Forwards a member event from the conference detail screen to its activity, which removes the
 * member whose account the event carries; the int argument is not used.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailMemberListener implements ItemEventListener {
    final YHCConfDetailActivity activity;

    public ConfDetailMemberListener(YHCConfDetailActivity yhcConfDetailActivity) {
        this.activity = yhcConfDetailActivity;
    }

    @Override
    public final void onItemEvent(int i, ConfMember confMember) {
        YHCConfDetailActivity.removeMemberByAccount(this.activity, confMember.account);
    }
}
