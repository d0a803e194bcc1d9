/*
 * Handles taps in SeeMoreConfMemberUI's member list. In edit mode a tap toggles the member in the
 * adapter's selectMap, which DeleteMembersMenuListener later reads. Otherwise the tap opens the
 * member's detail page.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import app.core.ConferenceUtils;
import app.core.LogUtil;
import app.core.StringUtil;

public final class SeeMoreMemberClickListener implements AdapterView.OnItemClickListener {
    final SeeMoreConfMemberUI this$0;

    public SeeMoreMemberClickListener(SeeMoreConfMemberUI this$0) {
        this.this$0 = this$0;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YHCConfMember member = SeeMoreConfMemberUI.getAdapter(this.this$0).getItem(position);
        // A null item is only logged.
        if (member == null) {
            LogUtil.logDebugTagged("Youhui.SeeRoomMemberUI", "RXGroupMember nil .");
        } else if (SeeMoreConfMemberUI.getAdapter(this.this$0).isDeleteMode()) {
            // The current user cannot be selected
            if (AppMgr.getCurrentAccount().equals(member.getAccount())) {
                return;
            }
            // A selected member is removed from the map rather than set to false, so the map holds
            // only true values.
            Boolean flag = SeeMoreConfMemberUI.getAdapter(this.this$0).selectMap.get(member);
            if (flag != null && flag.booleanValue()) {
                SeeMoreConfMemberUI.getAdapter(this.this$0).selectMap.remove(member);
            } else {
                SeeMoreConfMemberUI.getAdapter(this.this$0).selectMap.put(member, true);
            }
            // The list is redrawn so the selection marks match the map.
            SeeMoreConfMemberUI.getAdapter(this.this$0).notifyDataSetChanged();
        } else {
            // A member without an account is identified by phone number. The member type follows
            // isOutCall, not which identifier was chosen.
            String acc = StringUtil.isEmpty(member.getAccount()) ? member.getPhoneNum() : member.getAccount();
            ConferenceUtils.onAvatarClick(this.this$0, acc, member.isOutCall() ? MEMBER_TYPE.MEMBER_PHONE_NUM : MEMBER_TYPE.MEMBER_APP_NUM);
        }
    }
}
