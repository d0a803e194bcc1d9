/*
 * Receives the result of deleting a conference summary. On code 200 it posts the UPDATE_SUMMARY
 * event so listeners can reload; otherwise it only logs the code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class SummaryDeleteListener implements ECConferenceManager.OnDeleteConferenceAbstractListener {
    final ConfMineSumaryActivity activity;

    public SummaryDeleteListener(ConfMineSumaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteConferenceAbstract(ECError ecError) {
        if (ecError.errorCode == 200) {
            EventBusUtil.post("UPDATE_SUMMARY");
        } else
            LogUtil.logDebug(ecError.errorCode + "");
    }
}
