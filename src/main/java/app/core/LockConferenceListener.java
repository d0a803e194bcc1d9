/*
 * Reacts to the result of a conference lock request by showing a failure toast whenever the
 * returned error code is anything other than 200.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;

public final class LockConferenceListener implements ECConferenceManager.OnLockConferenceListener {

    /**
     * Selects the switch branch in onLockConference; the fragment passed to the constructor is not
     * kept.
     */
    public final int lockType;

    public LockConferenceListener(ConfBaseFragment conf, int n) {
        this.lockType = n;
    }

    @Override
    public final void onLockConference(ECError ecError) {
        int n = this.lockType;
        // Both branches read a static value that is then discarded and toast only on a non-200
        // code, so lockType 0 and any other value give the same visible result.
        switch (n) {
            default: {
                int unused = MemberInMeetingFragment.DEFAULT_VALUE;
                if (ecError.errorCode != 200) {
                    int string = R.string.yhc_str_lock_fail;
                    ToastUtil.showError(AppContextHolder.getContext().getString(string), 0);
                }
                break;
            }
            case 0: {
                int unused = AvdConfFragment.ZERO;
                if (ecError.errorCode != 200) {
                    int string = R.string.yhc_str_lock_fail;
                    ToastUtil.showError(AppContextHolder.getContext().getString(string), 0);
                }
                break;
            }
        }
    }
}
