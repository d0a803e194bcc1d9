/*
 * Content observer that forwards change notifications for one client id to
 * IdentifierClient.notifyChange.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public final class IdentifierObserver extends ContentObserver {
    /**
     * clientId and identifierClient are assigned by the caller after construction; until the
     * client is set, changes are only logged.
     */
    public int clientId;
    public IdentifierClient identifierClient;

    @Override
    public final void onChange(boolean selfChange) {
        if (this.identifierClient != null) {
            IdentifierClient.notifyChange(this.clientId);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }

    public IdentifierObserver(Handler handler) {
        // onChange runs on the given handler's thread.
        super(handler);
    }
}
