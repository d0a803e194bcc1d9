/*
 * Deletes a booked conference room through the SDK's conference manager. When the manager is
 * unavailable it only logs.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;

public class ConferenceRoomBookHelper extends BasePresenter<Object> {
    private static final String TAG;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = ConferenceRoomBookHelper.class.getSimpleName();
    }

    public final void deleteConferenceRoomBook(String id, ECConferenceManager.OnDeleteConferenceRoomBookListener lis) {
        ECConferenceManager confMgr = ECDevice.getECConferenceManager();
        // With no manager, the listener is never invoked, so callers get no callback at all in
        // that case.
        if (confMgr != null) {
            String voipAccount = "";
            confMgr.deleteConferenceRoomBook(voipAccount, id, lis);
        } else {
            Logger6.logDebugTagged(TAG, "deleteConferenceRoomBook manager is null");
        }
    }
}
