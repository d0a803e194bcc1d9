/*
 * Receives the SDK's list of online devices for this account and calls MultiLoginActivity.setMoreDevice with
 * the held activity when that query succeeded.
 */
package app.core;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginDeviceListener implements ECDevice.OnGetOnlineMultiDeviceListener {

    final MultiLoginActivity activity;

    public MultiLoginDeviceListener(MultiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetOnlineMultiDevice(ECError error, ECMultiDeviceState... states) {
        // Only code 200 with two or more device states leads to the call; one device or any other
        // code does nothing.
        if (error.errorCode == 200 && states.length > 1) {
            MultiLoginActivity.setMoreDevice(activity);
        }
    }
}
