/*
 * Fills the action menu for a phone meeting member. The header shows the nickname, or the phone
 * number when there is no nickname. A joined member gets unmute or mute, depending on whether they
 * can speak, plus kick. A member who has not joined and whose type is UN_ACCEPT gets invite again.
 * Anyone else gets no items. Item ids 1 to 4 identify the chosen action.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneConfRunningActity;

public final class PhoneMemberMenuListener implements ActionMenu.ActionMenuListener {
    final PhoneConfRunningActity activity;
    final PhoneMeetingMember member;

   public PhoneMemberMenuListener(PhoneConfRunningActity activity, PhoneMeetingMember member) {
      this.activity = activity;
      this.member = member;
   }

   @Override
   public final void OnCreateActionMenu(ActionMenu menu) {
      if (this.member.getNickName() != null) {
         menu.setHeaderTitle(this.member.getNickName());
      } else {
         menu.setHeaderTitle(this.member.getPhoneNumber());
      }

      if (this.member.isJoined()) {
         if (!this.member.canSpeak()) {
            menu.addItem(1, this.activity.getString(R.string.ytx_phone_meeting_cancel_mute));
         } else {
            menu.addItem(2, this.activity.getString(R.string.ytx_phone_meeting_mute));
         }

         menu.addItem(3, this.activity.getString(R.string.ytx_phone_meeting_kick));
      } else if (this.member.type == PhoneMeetingMember.Type.UN_ACCEPT) {
         menu.addItem(4, this.activity.getString(R.string.ytx_phone_meeting_invite_again));
      }

      StringBuilder message = new StringBuilder();
      message.append("member ");
      message.append(this.member.getPhoneNumber());
      message.append(" non-existent");
      // This error line is logged on every call, whatever the member's state.
      Log.e("PhoneConfRunningActivity", AppLogger.format(message.toString()));
   }
}
