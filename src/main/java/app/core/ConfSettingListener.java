/*
 * Reacts to a toggle on the conference booking screen. Switching it on unchecks the put-hand-speak
 * item if visible, enables the enter-voice switch, and sets enter voice and video from
 * isOtherVoiceOn and isOtherVideoOpen. Switching it off re-checks put-hand-speak and leaves voice
 * and video untouched.
 */
package app.core;

import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class ConfSettingListener implements ConfSettingItem.CheckChangeListener {
	final YHCReserConfActivity activity;

	public ConfSettingListener(YHCReserConfActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckChanged(boolean checked) {
		if(checked) {
			YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getPutHandSpeakItem(this.activity), false);
			YHCReserConfActivity.getEnterVoiceItem(this.activity).getSwitchButton().setEnabled(true);
			YHCReserConfActivity.getEnterVoiceItem(this.activity).setCheck(ConferenceUtils.isOtherVoiceOn());
			YHCReserConfActivity.getEnterVideoItem(this.activity).setCheck(ConferenceUtils.isOtherVideoOpen());
		} else {
			YHCReserConfActivity.setItemCheckIfVisible(YHCReserConfActivity.getPutHandSpeakItem(this.activity), true);
		}

	}
}
