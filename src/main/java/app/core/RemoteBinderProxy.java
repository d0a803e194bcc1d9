/*
 * Listener whose asBinder returns whatever IBinder was last assigned to its public field.
 */
package app.core;

import android.os.IBinder;

public final class RemoteBinderProxy implements UnusedAppRestrictionsListener {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

}
