/*
 * Turns a tap on a call record into a new call to that record's contact, with the kind of call
 * chosen by the record's voip type. Long presses are not consumed.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.dial.ui.CallRecordActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

public final class CallRecordItemListener implements ItemClickAdapter.ItemClickCallback {

    final CallRecordActivity activity;

    public CallRecordItemListener(CallRecordActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onItemClick(int position, View v) {
        VoipCall record = CallRecordActivity.getVoipCallList(activity).get(position);
        // A null entry at the tapped position is ignored.
        if (record == null) {
            return;
        }
        RXEmployee employee = CallRecordActivity.getEmployee(activity);
        // When the activity's employee is the signed-in user, the other party is looked up by the
        // record's phone number instead.
        if (employee != null && employee.getAccount().equals(AppMgr.getUserId())) {
            employee = EmployeeManager.getInstance().findEmployee(record.getPhoneNumber(), false);
        }
        if (employee == null) {
            return;
        }
        // Type 0 calls by account, 1 starts video through the enterprise listener when one is set,
        // 2 dials the mobile number passing the name, and 4 dials the number alone; any other type
        // does nothing.
        switch (record.getVoipType()) {
            case 0:
                CallHelper2.callVoice(activity, employee.getAccount(), employee.getMtel(), employee.getUnm(), null);
                break;
            //视频电话
            case 1:
                if (EnterpriseManager.getCallback() != null) {
                    EnterpriseManager.getCallback().onVideoClick(activity, employee.getAccount(), employee.getUnm());
                }
                break;
            case 2:
                CallHelper2.callDirect(activity, employee.getMtel(), employee.getUnm());
                break;
            case 4:
                CallHelper2.startSystemCall(activity, employee.getMtel());
                break;
            default:
                break;
        }

    }

    @Override
    public final boolean onItemLongClick(int postion) {
        return false;
    }

}
