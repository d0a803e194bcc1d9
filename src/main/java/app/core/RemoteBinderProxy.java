/*
 * Listener whose asBinder returns whatever IBinder was last assigned to its public field.
 */
package app.core;

import android.os.IInterface;

import android.os.IBinder;

public final class RemoteBinderProxy implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

}
