/*
 * Handles the server's reply to a conference lock request by updating a switch icon. The mode
 * selects the activity type and the image shown on success. Modes 0 and 1 serve
 * MemberInMeetingActivity, and any other value serves AVDConfActivity. Any error code other than
 * 200 shows the same lock-failure toast and leaves the icon as it was.
 */
package app.core;

import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class LockConferenceListener2 implements ECConferenceManager.OnLockConferenceListener {

    public final ConfBaseActivity activity;

    public final ImageView lockIcon;

    /**
     * On success, 0 sets switch_icon, 1 sets switch_icon_on, and any other value sets the common
     * module's switch_icon_on. Each branch casts activity, so it must match the mode.
     */
    public final int mode;

    public LockConferenceListener2(ConfBaseActivity activity, ImageView lockIcon, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.lockIcon = lockIcon;
    }


    @Override
    public final void onLockConference(ECError error) {

        switch (mode) {
            case 0:
                final ImageView lockIcon = this.lockIcon;
                MemberInMeetingActivity activity1 = (MemberInMeetingActivity) this.activity;
                MemberInMeetingActivity.ConfCompanion confCompanion = MemberInMeetingActivity.Companion;
                // Only code 200 counts as success. The toast's second argument is 0 in every
                // branch.
                if (error.errorCode != 200) {
                    ToastUtil.showError(activity1.getString(R.string.yhc_str_lock_fail), 0);
                    return;
                } else {
                    // The null check runs only on the success path. A failed reply never touches
                    // the icon.
                    NullChecks.checkNotNull(lockIcon);
                    lockIcon.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.switch_icon);
                    return;
                }
            case 1:
                final ImageView lockIcon2 = this.lockIcon;
                MemberInMeetingActivity activity2 = (MemberInMeetingActivity) this.activity;
                MemberInMeetingActivity.ConfCompanion confCompanion2 = MemberInMeetingActivity.Companion;
                if (error.errorCode != 200) {
                    ToastUtil.showError(activity2.getString(R.string.yhc_str_lock_fail), 0);
                    return;
                } else {
                    NullChecks.checkNotNull(lockIcon2);
                    lockIcon2.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.switch_icon_on);
                    return;
                }
            default:
                final ImageView lockIcon3 = this.lockIcon;
                // This default branch is the only one that serves AVDConfActivity, so any mode
                // besides 0 and 1, such as 2, lands here.
                AVDConfActivity activity3 = (AVDConfActivity) this.activity;
                AVDConfActivity.Companion companion = AVDConfActivity.Companion;
                if (error.errorCode != 200) {
                    ToastUtil.showError(activity3.getString(R.string.yhc_str_lock_fail), 0);
                    return;
                } else {
                    NullChecks.checkNotNull(lockIcon3);
                    // Unlike the other two branches, this drawable comes from the plugin common
                    // module's R rather than yhc.common.
                    lockIcon3.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
                    return;
                }
        }
    }
}
