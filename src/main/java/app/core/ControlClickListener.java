/*
 * Handles clicks on the device-control screen, with one listener class serving several views
 * according to an action type fixed at construction. Type 0 opens a cancelable action sheet whose
 * items hand off to other listener objects bound to the same activity. Any other type acts on the
 * clicked view's id and sends invites through the activity's notifyConfMembers.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so each view needs its own instance carrying
     * the right type.
     */
    public final int actionType;
    public final YHCControlDeviceActivity activity;

    public ControlClickListener(YHCControlDeviceActivity publicCallback, int i) {
        this.actionType = i;
        this.activity = publicCallback;
    }

    @Override
    public final void onClick(View view) {
        int type = this.actionType;
        YHCControlDeviceActivity publicCallback = this.activity;
        // 0: leave/end meeting sheet; otherwise the share and invite buttons
        switch (type) {
            case 0:
                String str = YHCControlDeviceActivity.CONF_ID;
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(publicCallback);
                actionSheetDialog.createDialog();
                actionSheetDialog.setCancelable();
                actionSheetDialog.setCanceledOnTouchOutside();
                // Each sheet item gets a separate listener instance; the int argument selects that
                // listener's branch, for example 1 here and 0 below.
                actionSheetDialog.addSheetItem(publicCallback.getString(R.string.yhc_str_conf_sign_out_control), ActionSheetDialog.SheetItemColor.Black, true, new ControlDeviceCallback2(publicCallback, 1));
                actionSheetDialog.addSheetItem(publicCallback.getString(R.string.yhc_str_leave_meeting), ActionSheetDialog.SheetItemColor.Black, true, new DeviceActionListener(publicCallback, 0));
                int endMeetingRes = R.string.yhc_str_end_meeting;
                // This item passes isInConference() as its boolean where the others pass true; it
                // is evaluated once, when the sheet is built.
                actionSheetDialog.addSheetItem(publicCallback.getString(endMeetingRes), ActionSheetDialog.SheetItemColor.Black, ConferenceService.isInConference(), new ActionSheetCallback2(publicCallback, 0));
                actionSheetDialog.show();
                return;
            default:
                String str2 = YHCControlDeviceActivity.CONF_ID;
                int id = view.getId();
                // Rebuilt from fresh reads of the user and ConferenceService state on every click.
                ConferenceInfo conferenceInfo = new ConferenceInfo(AppMgr.getUserId(), AppMgr.getUserId(), ConferenceService.getInstance().confName, ConferenceService.getInstance().mMeetingNo, ConferenceService.getStartTime());
                conferenceInfo.setTelNums(ConferenceService.getInstance().telNums);
                conferenceInfo.setInviterName(AppMgr.getUserName());
                conferenceInfo.setCreaterName(ConferenceService.getInstance().creatorName);
                conferenceInfo.setPassword(ConferenceService.getInstance().confPassword);
                // Only out_call and share_contact lead to an action in this branch; the share ids
                // and any other id return without effect.
                if (id != R.id.share_wexin && id != R.id.share_qq && id != R.id.share_sms) {
                    if (id == R.id.out_call) {
                        // When the global flag is off, the user gets a toast and the activity is
                        // never notified.
                        if (!ConferenceConstants.ALLOW_OUT_CALL) {
                            ToastUtil.showStringRes(R.string.yhc_no_have_resource);
                        } else {
                            publicCallback.notifyConfMembers(RETURN_TYPE.OUTCALL_CONFERENCE);
                        }
                    } else if (id == R.id.share_contact) {
                        publicCallback.notifyConfMembers(RETURN_TYPE.INSTANT_CONFERENCE);
                    }
                }
                return;
        }
    }
}
