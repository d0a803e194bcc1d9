/*
 * Reacts to ReStartConfActivity's private-room switch by updating the room options, the member
 * limit and the member grid. While the maximum member count is still 0, it first requests the room
 * list, and MemberSelectListener applies the limit when the reply arrives. Switching on checks
 * free speak and sets ConferenceService's group limit to the maximum. Switching off trims the
 * members to the default limit and clears free speak. Both paths clear raise-hand speak, make sure
 * the two action items are in the grid and refresh the see-more and count views.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

import app.core.ApiRequestHelper;
import app.core.ApiResponseCallback;
import app.core.ConferenceConstants;

public final class ReStartConfSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ReStartConfActivity this$0;
    final View val$reDivider;

    public ReStartConfSwitchListener(ReStartConfActivity this$0, View view) {
        this.this$0 = this$0;
        this.val$reDivider = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The member limit is queried only while it is still unknown
        if (ReStartConfActivity.getCompanyMinMembers(this.this$0) == 0) {
            ApiRequestHelper.requestOrderAction(2, null, null, null, new ApiResponseCallback(new MemberSelectListener(this)));
        }
        // The tips show only when the switch is off, SHOW_PRIVATE_ROOMS_TIPS is set and the
        // default timeout is non-zero. 0 and 8 are View.VISIBLE and View.GONE.
        ReStartConfActivity.getPrivateTips(this.this$0).setVisibility((!ReStartConfActivity.getUseCompanyRoom(this.this$0).isSwitchChecked() && ConferenceConstants.SHOW_PRIVATE_ROOMS_TIPS && ConferenceService.getDefaultTimeout() != 0) ? View.VISIBLE : View.GONE);
        ReStartConfActivity.getHideView(this.this$0).setVisibility(ReStartConfActivity.getUseCompanyRoom(this.this$0).isSwitchChecked() ? View.VISIBLE : View.GONE);
        this.val$reDivider.setVisibility(ReStartConfActivity.getUseCompanyRoom(this.this$0).isSwitchChecked() ? View.VISIBLE : View.GONE);
        if (ReStartConfActivity.getUseCompanyRoom(this.this$0).isSwitchChecked()) {
            ReStartConfActivity.setItemCheckedIfVisible(ReStartConfActivity.getFreeSpeak(this.this$0), true);
            // If the room query has not replied yet, the count is still 0 here.
            // MemberSelectListener sets the real limit when the reply arrives.
            ConferenceService.setGroupMaxNum(ReStartConfActivity.getCompanyMinMembers(this.this$0));
        } else {
            // With 12 members and a default limit of 9, the first 9 are copied into
            // copy_moreMembers, shown by the adapter and become moreMembers. The limit is set only
            // when trimming happens.
            if (this.this$0.moreMembers.size() > ReStartConfActivity.getMaxMembers(this.this$0)) {
                this.this$0.copy_moreMembers.addAll(this.this$0.moreMembers.subList(0, ReStartConfActivity.getMaxMembers(this.this$0)));
                ReStartConfActivity.getMemberAdapter(this.this$0).setNewData(this.this$0.copy_moreMembers);
                this.this$0.moreMembers.clear();
                this.this$0.moreMembers.addAll(this.this$0.copy_moreMembers);
                ConferenceService.setGroupMaxNum(ReStartConfActivity.getMaxMembers(this.this$0));
            }
            ReStartConfActivity.setItemCheckedIfVisible(ReStartConfActivity.getFreeSpeak(this.this$0), false);
        }
        ReStartConfActivity.setItemCheckedIfVisible(ReStartConfActivity.getPutHandSpeak(this.this$0), false);
        // Items of types 1 and 2 are appended only when neither is present, judged by the list's
        // equals checks. This keeps repeated toggles from adding duplicates.
        if (!ReStartConfActivity.getMemberAdapter(this.this$0).getData().contains(this.this$0.createActionMember(1)) && !ReStartConfActivity.getMemberAdapter(this.this$0).getData().contains(this.this$0.createActionMember(2))) {
            ReStartConfActivity.getMemberAdapter(this.this$0).addData(this.this$0.createActionMember(1));
            ReStartConfActivity.getMemberAdapter(this.this$0).addData(this.this$0.createActionMember(2));
            ReStartConfActivity.getMemberAdapter(this.this$0).notifyDataSetChanged();
        }
        // These run last so they see the final member data.
        this.this$0.updateSeeMoreVisibility();
        this.this$0.updateMemberCount();
    }
}
