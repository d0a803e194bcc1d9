/*
 * Handles a choice from a phone-meeting member's action menu. It logs the item and shows a loading
 * progress, then dispatches on the item id to invite, toggle mute or remove the member through
 * PhoneMeetingService, always with the multi-voice meeting type. An unknown id dismisses the
 * progress at once, while a handled id leaves it showing.
 */
package app.core;

import android.util.Log;
import android.view.MenuItem;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneConfRunningActity;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneMeetingService;

public final class PhoneMemberMenuListener2 implements ActionMenu.ActionMenuItemSelectedListener {
	final PhoneConfRunningActity activity;
	final PhoneMeetingMember member;

	public PhoneMemberMenuListener2(PhoneConfRunningActity activity, PhoneMeetingMember member) {
		this.activity = activity;
		this.member = member;
	}

	@Override
	public final void OnActionMenuSelected(MenuItem menuItem, int index) {
		Log.e("PhoneConfRunningActivity", AppLogger.format(" menu " + menuItem.getTitle() + " menu itemId" + menuItem.getItemId() + " position " + index));
		activity.showProgress(activity.getString(R.string.loading_press), true);

		ECMeetingManager.ECMeetingType type = ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE;
		switch (menuItem.getItemId()) {
			case 4:
				PhoneMeetingService.inviteMember(member);
				break;
			// Ids 1 and 2 both toggle: a muted member is passed false and an unmuted member true.
			case 1:
			case 2:
				PhoneMeetingMember target = this.member;
				PhoneMeetingService.switchMemberMute(target, !target.isMuted(), type);
				break;
			case 3:
				PhoneMeetingService.removeMember(member, type);
				break;
			default:
				activity.dismissProgress();
				break;
		}
	}
}
