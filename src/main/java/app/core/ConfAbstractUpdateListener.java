/*
 * Receives the result of saving (updating) a conference summary from ConfMineSumaryActivity, the
 * same way SummaryDeleteListener handles a delete: on code 200 it sends the local UPDATE_SUMMARY
 * action (YHCConfDetailActivity reloads on it); otherwise it only logs the code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class ConfAbstractUpdateListener implements ECConferenceManager.OnUpdateConferenceAbstractListener {
    final ConfMineSumaryActivity activity;

    public ConfAbstractUpdateListener(ConfMineSumaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateConferenceAbstract(ECError ecError, ECConfAbstract confAbstract) {
        if (ecError.errorCode == 200) {
            AppContextHolder.sendLocalActionByName("UPDATE_SUMMARY");
        } else {
            LogUtil.logDebug(ecError.errorCode + "");
        }
    }
}
