/*
 * Binder interface for fetching a device id string from a remote service. asInterface returns the
 * in-process implementation when the binder has one for the descriptor. Otherwise it wraps the
 * binder in Proxy, whose getDeviceId writes the interface token into a Parcel, sends the first
 * call transaction, rethrows any remote exception and reads the reply string.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DeviceIdService extends IInterface {
  public static abstract class Stub extends Binder implements DeviceIdService {

    /** Client-side proxy that forwards calls to the remote device id service. */
    public static final class Proxy implements DeviceIdService {

        /**
         * Must be set before getDeviceId is called; asInterface sets it right after constructing
         * the proxy.
         */
        public IBinder remote;

        @Override
        public IBinder asBinder() {
        return this.remote;
    }

        @Override
      public java.lang.String getDeviceId() throws android.os.RemoteException {
            java.lang.String _result;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
          _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
          this.remote.transact(Stub.TRANSACTION_getDeviceId_1, _data, _reply, 0);
          // Must come before readString, because it throws any exception the remote side wrote
          // into the reply ahead of the result.
          _reply.readException();
          _result = _reply.readString();
            } finally {
          // Both parcels go back to the pool even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
            }
            return _result;
        }
    }
    static final int TRANSACTION_getDeviceId_1 = android.os.IBinder.FIRST_CALL_TRANSACTION;
    private static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    /**
     * Cast an IBinder object into an com.samsung.android.deviceidservice.IDeviceIdService interface, generating a
     * proxy if needed.
     */
    public static DeviceIdService asInterface(android.os.IBinder obj) {
      if (obj == null) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A binder from the same process is returned directly, so calls skip parcel marshalling.
      if (((iin != null)&&((iin instanceof DeviceIdService)))) {
        return ((DeviceIdService) iin);
      }else {
            Proxy stubProxy = new Proxy();
            stubProxy.remote = obj;
            return stubProxy;
        }
    }
  }

  public java.lang.String getDeviceId() throws android.os.RemoteException;
}
