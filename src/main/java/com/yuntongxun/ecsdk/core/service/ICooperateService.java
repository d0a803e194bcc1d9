/*
 * Binder interface of the cooperation (co-browsing / co-editing) service of the SDK core: create,
 * join, exit, dismiss and invite to a cooperation, start and stop it, send commands and transfer
 * its files. Results and pushed cooperate events reach the ICooperateServiceCallback set with
 * setCallback. CooperServiceStub implements it. Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICooperateService extends IInterface {

    String createCooperate(String server) throws RemoteException;

    String dismissCooperate() throws RemoteException;

    String downloadCooperateFile(String fileUrl , String localPath) throws RemoteException;

    String exitCooperate(String cooperateId) throws RemoteException;

    String inviteToCooperate(String[] groupMembers) throws RemoteException;

    String joinCooperate(String cooperSerialNum , String server) throws RemoteException;

    String sendCooperateCommand(String command) throws RemoteException;

    void setCallback(ICooperateServiceCallback cb) throws RemoteException;

    String startCooperate(String cooperate) throws RemoteException;

    String stopCooperate() throws RemoteException;

    void unregisterCallback(ICooperateServiceCallback cb) throws RemoteException;

    String uploadCooperateFile(String cooperateId , String filePath , String cooperatePath) throws RemoteException;


    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements ICooperateService {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ICooperateService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICooperateService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICooperateService ? (ICooperateService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
