/*
 * Callback for a conference lock request: errorCode 200 switches the given icon to the switch_icon
 * drawable, and any other code shows the lock-failure toast.
 */
package app.core;

import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConferenceLockListener implements ECConferenceManager.OnLockConferenceListener {

    public final int mode;
    public final ConfBaseActivity activity;
    public final ImageView lockIcon;

    public ConferenceLockListener(ConfBaseActivity confbaseactivity, ImageView imageview, int type) {
        this.mode = type;
        this.activity = confbaseactivity;
        this.lockIcon = imageview;
    }

    @Override
    public final void onLockConference(ECError error) {
        // mode only chooses which resource class supplies switch_icon: the plugin common one for
        // 0, the yhc common one otherwise; the failure path is the same in both.
        if(mode == 0) {
            // error is read without a null check, so the caller must pass a non-null ECError.
            if(error.errorCode != 200) {
                ToastUtil.showError(activity.getString(com.yuntongxun.plugin.R.string.yhc_str_lock_fail), 0);
            } else {
                lockIcon.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon);
            }
        } else {
            if(error.errorCode != 200) {
                ToastUtil.showError(activity.getString(com.yuntongxun.plugin.R.string.yhc_str_lock_fail), 0);
            } else {
                lockIcon.setImageResource(com.yuntongxun.plugin.yhc.common.R.drawable.switch_icon);
            }
        }
    }
}
