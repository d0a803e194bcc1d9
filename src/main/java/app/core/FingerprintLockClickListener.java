/*
 * Handles taps on the fingerprint lock switch of PasswordLockActivity. The tap does nothing unless
 * fingerprint unlock is available. If the boot password switch is off, it shows a tip and does not
 * toggle. Otherwise it toggles the switch and stores the new checked state under
 * APP_FINGERPRINT_LOCK.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.passwordlock.PasswordLockActivity;

import java.io.InvalidClassException;

public final class FingerprintLockClickListener implements View.OnClickListener {

    final PasswordLockActivity activity;

    public FingerprintLockClickListener(PasswordLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (!activity.isFingerprintUnlockAvailable()) {
            return;
        }

        if (!activity.boot_password.isAccessoryChecked()) {
            ToastUtil2.showToastMessage(activity.getString(R.string.tip_open_pattern_password_first), Toast.LENGTH_SHORT);
            return;
        }


        activity.fingerprint_lock.toggleChecked();
        try {
            // The state is read after the toggle, so the stored value matches what the switch now
            // shows.
            PreferenceStore.putSetting(ECPreferenceSettings.APP_FINGERPRINT_LOCK, activity.fingerprint_lock.isAccessoryChecked());
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }

    }
}
