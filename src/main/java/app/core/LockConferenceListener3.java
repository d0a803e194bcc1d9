/*
 * Reacts to the result of a conference lock request by updating the lock icon or warning the user.
 */
package app.core;

import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class LockConferenceListener3 implements ECConferenceManager.OnLockConferenceListener {
    public final AVDConfActivity activity;
    public final ImageView lockIcon;

    public LockConferenceListener3(AVDConfActivity activity, ImageView lockIcon) {
        this.activity = activity;
        this.lockIcon = lockIcon;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnLockConferenceListener
    public final void onLockConference(ECError error) {
        AVDConfActivity.CompanionBase companion = AVDConfActivity.Companion;
        // Only error code 200 counts as success; any other code shows the lock-failure toast and
        // leaves the icon as it was. On success the icon must be non-null, or checkNotNull fails.
        if (error.errorCode != 200) {
            ToastUtil.showError(this.activity.getString(R.string.yhc_str_lock_fail), 0);
        } else {
            Preconditions.checkNotNull(this.lockIcon);
            this.lockIcon.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on);
        }
    }
}
