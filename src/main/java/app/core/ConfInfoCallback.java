/*
 * Receives the result of a conference-info request and routes it, by actionType, to the activity
 * that asked for it. Types 0 and 2, and any other value, hand the error and info to a static
 * method of the detail, join-confirm or update activity. Type 1 handles the control-device case
 * inline. The activity passed in must be the class its type expects, or the cast throws
 * ClassCastException.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinConfConfirmActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class ConfInfoCallback implements ECConferenceManager.OnGetConferenceListener {
    public final int actionType;
    public final AbsRongXinActivity activity;

    public ConfInfoCallback(AbsRongXinActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onGetConference(ECError error, ECConferenceInfo info) {
        int actionType = this.actionType;
        AbsRongXinActivity activity = this.activity;
        // Any actionType other than 0, 1 or 2, negative ones included, falls through to the update
        // activity.
        switch (actionType) {
            case 0:
                YHCConfDetailActivity.applyConfInfoUpdate((YHCConfDetailActivity) activity, error, info);
                return;
            case 1:
                {
                    YHCControlDeviceActivity controlActivity = (YHCControlDeviceActivity) activity;
                    String confId = YHCControlDeviceActivity.CONF_ID;
                    // error must be non-null here, because its code is read before anything else.
                    int errorCode = error.errorCode;
                    // 814006: the conference has already ended
                    if (errorCode == 814006) {
                        ToastUtil.showInfo(controlActivity.getString(R.string.yhc_str_meeting_ended));
                        controlActivity.finishControlActivity();
                    } else if (errorCode == 200) {
                        ConferenceService.updateConfState(info.getState(), false);
                        info.getWbInfo();
                        ConferenceService.getInstance().updateMemberInfos(info.getMemberInfos());
                        controlActivity.onMemberListLoaded(info.getMemberInfos(), true);
                    }
                    return;
                }
            case 2:
                YHCJoinConfConfirmActivity.onConfInfoReceived$lambda3((YHCJoinConfConfirmActivity) activity, error, info);
                return;
            default:
                YHCUpdateConfActivity.onConferenceDetailLoaded((YHCUpdateConfActivity) activity, error, info);
                return;
        }
    }
}
