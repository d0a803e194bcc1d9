/*
 * Receives the result of a conference lock request and updates the screen that made it. type
 * decides how the stored activity and view are cast. 0 means AVDConfActivity with an ImageView and
 * 1 means MemberInMeetingActivity with an ImageView. Any other value hands both, plus the error,
 * to YHCControlDeviceActivity.onSettingResult with a ConfSettingItem.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConfLockListener implements ECConferenceManager.OnLockConferenceListener {
    /**
     * This must match the activity and view passed in; a mismatch throws ClassCastException when
     * the result arrives.
     */
    public final int type;
    public final ConfBaseActivity activity;
    public final View view;

    public ConfLockListener(ConfBaseActivity activity, View view, int type) {
        this.type = type;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onLockConference(ECError error) {
        switch(type) {
            case 0: {
                Context context = (AVDConfActivity) this.activity;
                ImageView imageView = (ImageView) this.view;
                AVDConfActivity.CompanionBase companion = AVDConfActivity.Companion;
                // Any error code other than 200 shows the lock-failed string. Only 200 resets the
                // image and changes its icon.
                if (error.errorCode != 200) {
                    ToastUtil.showMessage(context.getString(R.string.yhc_str_lock_fail), 0);
                } else {
                    Preconditions.checkNotNull(imageView);
                    imageView.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
                }
                break;
            }
            case 1: {
                Context context = (MemberInMeetingActivity) this.activity;
                ImageView imageView = (ImageView) this.view;
                MemberInMeetingActivity.CompanionBase companion2 = MemberInMeetingActivity.Companion;
                if (error.errorCode != 200) {
                    ToastUtil.showMessage(context.getString(R.string.yhc_str_lock_fail), 0);
                } else {
                    Preconditions.checkNotNull(imageView);
                    // This matches type 0 except for the drawable: switch_icon_on from the yhc
                    // common resources instead of switch_icon.
                    imageView.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.switch_icon_on);
                }
                break;
            }
            default:
                // No code check happens here; onSettingResult receives the error unchanged.
                YHCControlDeviceActivity.onSettingResult((YHCControlDeviceActivity) this.activity, (ConfSettingItem) this.view, error);

        }

    }
}
