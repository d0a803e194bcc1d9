/*
 * Binder interface and stub for a service that receives an unused-app-restrictions listener from
 * another process. Stub.onTransact checks the interface token and answers the descriptor query.
 * For call 1 it reads a listener binder, wraps it in UnusedAppRestrictionsListenerProxy unless a
 * local implementation exists, then calls a() on the outer object of the concrete
 * UnusedAppRestrictionsBackportService$a stub.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService$a;

public interface UnusedAppRestrictionsService extends IInterface {
    /**
     * The descriptor is built by replacing each '$' with '.', and both sides must match this
     * dotted name in enforceInterface and queryLocalInterface.
     */
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

    public abstract static class Stub extends Binder implements UnusedAppRestrictionsService {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
                throws RemoteException {
            // Codes 1 to 16777215 must carry this interface's token; other codes skip the check.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(UnusedAppRestrictionsService.DESCRIPTOR);
            }
            // This code is answered by writing the descriptor into the reply.
            if (i == 1598968902) {
                parcel2.writeString(UnusedAppRestrictionsService.DESCRIPTOR);
                return true;
            } else if (i != 1) return super.onTransact(i, parcel, parcel2, i2);
            else {
                IBinder readStrongBinder = parcel.readStrongBinder();
                UnusedAppRestrictionsListener unusedAppRestrictionsListener;
                if (readStrongBinder == null) {
                    unusedAppRestrictionsListener = null;
                } else {
                    IInterface queryLocalInterface =
                            readStrongBinder.queryLocalInterface(
                                    UnusedAppRestrictionsListener.DESCRIPTOR);
                    // A listener in the same process is used directly; a remote binder is wrapped
                    // in a proxy that forwards through it.
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof
                            UnusedAppRestrictionsListener)) {
                        UnusedAppRestrictionsListenerProxy proxy = new UnusedAppRestrictionsListenerProxy();
                        proxy.remote = readStrongBinder;
                        unusedAppRestrictionsListener = proxy;
                    } else
                        unusedAppRestrictionsListener =
                                (UnusedAppRestrictionsListener) queryLocalInterface;
                }
                // Every concrete Stub must be an UnusedAppRestrictionsBackportService$a, or call 1
                // throws ClassCastException here.
                UnusedAppRestrictionsBackportService$a stub = (UnusedAppRestrictionsBackportService$a) this;
                // A null listener binder ends the call with true and skips a().
                if (unusedAppRestrictionsListener == null) return true;
                stub.this$0.a();
                return true;
            }
        }

    }

}
