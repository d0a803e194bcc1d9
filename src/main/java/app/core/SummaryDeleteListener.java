/*
 * Receives the result of deleting a conference summary. On code 200 it sends the local
 * UPDATE_SUMMARY action (YHCConfDetailActivity reloads on it); otherwise it only logs the code.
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
            AppContextHolder.sendLocalActionByName("UPDATE_SUMMARY");
        } else
            LogUtil.logDebug(ecError.errorCode + "");
    }
}
