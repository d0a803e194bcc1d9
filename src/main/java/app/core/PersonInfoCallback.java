/*
 * Answer of the SDK to the signed-in user's name being set after the connection came up: the
 * outcome and the version of the person record are logged; a failure is retried once by the
 * helper's next connection.
 */
package app.core;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.SDKCoreHelper;

public final class PersonInfoCallback implements ECDevice.OnSetPersonInfoListener {

    private static final String TAG = "RongXin.SDKCoreHelper";
    private final SDKCoreHelper helper;

    public PersonInfoCallback(SDKCoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSetPersonInfoComplete(ECError error, int version) {
        if (error != null && error.errorCode == 200) {
            Logger6.logDebugTagged(TAG, "[setPersonInfo] done, version " + version + " " + helper);
        } else {
            Logger6.logDebugTagged(TAG, "[setPersonInfo] failed: " + (error == null ? "no answer" : error.errorCode + " " + error.errorMsg));
        }
    }
}
