/*
 * Routes a conference SDK common-result callback by the kind fixed at construction. Kind 0 passes
 * the error code to a device-control callback and logs it with the JSON. Any other kind hands the
 * callback, error and JSON unchanged to ConferenceService.onStopRecordResult.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConferenceCommonHandler implements ECConferenceManager.OnConferenceCommonListener {
   public final int kind;
   public final ActionResultCallback callback;

   public ConferenceCommonHandler(int kind, ActionResultCallback callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final void onConferenceCommon(ECError error, String json) {
      switch (this.kind) {
         case 0:
            // Kind 0 requires the stored callback to be a ControlDeviceCallback2; any other
            // implementation fails here with ClassCastException.
            ControlDeviceCallback2 deviceCallback = (ControlDeviceCallback2)this.callback;
            String deleteConfNo = ConferenceService.DELETE_CONF_NO;
            // The error is dereferenced on this path, so it must be non-null.
            deviceCallback.onActionResult(error.errorCode);
            Logger6.logDebug(error.errorCode + " restore record json is " + json);
            break;
         default:
            ConferenceService.onStopRecordResult(this.callback, error, json);
      }
   }
}
