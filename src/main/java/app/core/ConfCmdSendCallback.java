/*
 * Receives the result of sending a conference command and returns without acting on it; the error
 * argument is never read.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfCmdSendCallback implements ECConferenceManager.OnConferenceSendCmdListener {
    @Override
    public final void onConferenceSendCmd(ECError error) {
        String deleteConfNo = ConferenceService.DELETE_CONF_NO;
    }
}
