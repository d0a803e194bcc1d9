/*
 * Sends the conference app-setting result to one of two fragment types, chosen by an int given at
 * construction, so one listener class serves both screens.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;

public final class AppSettingCallback implements ECConferenceManager.OnConferenceGetAppSettingListener {
    public final int kind;
    public final BaseMvpActivity2 host;
    public AppSettingCallback(BaseMvpActivity2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onConferenceGetAppSetting(ECError error, ECConferenceAppSettingInfo info) {
        // kind 0 means the host is an AppointConferenceFragment; any other value casts it to
        // CreateConferenceFragment, so a host of the wrong type fails with ClassCastException. The
        // error argument is not passed on.
        switch (this.kind) {
            case 0:
                AppointConferenceFragment.applyConferenceSettings((AppointConferenceFragment)this.host, info);
                break;
            default:
                CreateConferenceFragment.applyConferenceSettings((CreateConferenceFragment)this.host, info);
        }

    }
}
