/*
 * Click handler for a member's status popup. For the local member it flips its own speak state.
 * For any other member it passes that member and its current canSpeak value to ConferenceService.
 * It then hides the popup and resets the adapter's visible status.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfStatusClickListener implements View.OnClickListener {
    final LinearLayout statusLayout;
    final MemberVideoAdapter adapter;
    final NetMeetingMember item;

    public ConfStatusClickListener(MemberVideoAdapter adapter, NetMeetingMember item, LinearLayout statusLayout) {
        this.adapter = adapter;
        this.item = item;
        this.statusLayout = statusLayout;
    }

    @Override
    public void onClick(View view) {
        // equals decides the branch, so the chosen branch depends on how NetMeetingMember compares
        // members.
        if (this.item.equals(ConferenceService.getSelfMember())) {
            ConferenceService.setSpeakState(!this.item.canSpeak(), null);
        } else {
            ConferenceService.controlMemberSpeak(this.item, this.item.canSpeak());
        }

        // 8 is View.GONE, so the popup also stops taking layout space.
        this.statusLayout.setVisibility(View.GONE);
        MemberVideoAdapter.clearVisibleStatus(this.adapter);
    }
}
