/*
 * Routes a conference SDK result by a mode fixed at construction: mode 0 gives the error code to
 * the callback as a HardwareActionSheetListener and logs it with the returned record JSON; any
 * other mode passes the callback, as a MiscHelpers, with the error and payload to
 * ConferenceService.onStartRecordResult.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConferenceCommonCallback implements ECConferenceManager.OnConferenceCommonListener {
    public final ActionResultCallback callback;
    public final int mode;

    public ConferenceCommonCallback(int i, ActionResultCallback actionResultCallback) {
        this.mode = i;
        this.callback = actionResultCallback;
    }

    @Override
    public final void onConferenceCommon(ECError eCError, String str) {
        int i = this.mode;
        ActionResultCallback actionResultCallback = this.callback;
        switch (i) {
            case 0: {
                // Mode 0 requires a HardwareActionSheetListener; any other callback type throws
                // ClassCastException here.
                HardwareActionSheetListener listener = (HardwareActionSheetListener) actionResultCallback;
                String deleteConfNo = ConferenceService.DELETE_CONF_NO;
                listener.onActionResult(eCError.errorCode);
                Logger3.log(eCError.errorCode + " restore record json is " + str);
                return;
            }
            default:
                ConferenceService.onStartRecordResult((MiscHelpers) actionResultCallback, eCError, str);
                return;
        }
    }
}
