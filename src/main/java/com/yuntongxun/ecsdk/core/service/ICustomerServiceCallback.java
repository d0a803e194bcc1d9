/*
 * Binder interface through which the desk (customer service) side of the SDK core reports to
 * the client: the result of each desk request (onCustomerBatch, by serial number) and the MCM
 * command messages the desk pushes. CustomerServiceController implements it; CustomerServiceStub
 * broadcasts to the registered ones. Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMcmCmdMessage;

public interface ICustomerServiceCallback extends IInterface {

    void onCustomerBatch(int serialNumber, int result) throws RemoteException;

    void onPushCommand(int serialNumber, ECMcmCmdMessage message) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements ICustomerServiceCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICustomerServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICustomerServiceCallback ? (ICustomerServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
