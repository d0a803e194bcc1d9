/*
 * A pipeline function step that inserts a received contact sync result through the host receiver's
 * mode, then stores the enterprise sync time under a per-user preference key.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.rxcontacts.DownloadContactsReceiver;

public final class EnterpriseSyncFunction implements io.reactivex.functions.Function {

    public EnterpriseSyncFunction(DownloadContactsReceiver host0, EnterpriseInfo n) {
        this.host = host0;
        this.enterprise = n;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        // The input must be an EnterpriseInfo; a wrong type throws here, outside the try, and
        // propagates to the caller.
        EnterpriseInfo bean = (EnterpriseInfo) value;
        Logger6.logDebugTagged(DownloadContactsReceiver.getTag(), "[insertDepartmentNdEmployee] fun1 call currentThread " + Thread.currentThread().getName());
        boolean insert = false;
        try {
            insert = DownloadContactsReceiver.getMode(this.host).insertContacts(bean);
            // The sync time is saved only if the insert did not throw, and it comes from the
            // enterprise result captured at construction, not from the input.
            PreferenceHelper.createEditor()
                    .putString("synctime" + AppMgr.getUserId(), this.enterprise.getSynctime()).apply();
            Logger6.logVerboseTagged(DownloadContactsReceiver.getTag(), "update  synctime " + this.enterprise.getSynctime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failures are printed and yield false, so the caller sees an unsuccessful insert rather
        // than an exception.
        return insert;
    }

    final DownloadContactsReceiver host;
    final EnterpriseInfo enterprise;
}
