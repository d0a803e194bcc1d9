/*
 * Binder interface of the customer-service (desk) part of the SDK core: start and finish a
 * consultation, send desk messages and agent commands, ready/not-ready states, satisfaction and
 * queue queries. Results reach the ICustomerServiceCallback set with setCallback. The core's
 * CustomerServiceStub implements it. Stub.asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.service.ICustomerServiceCallback;

public interface ICustomerService extends IInterface {

    void setCallback(ICustomerServiceCallback cb) throws RemoteException;

    void unregisterCallback(ICustomerServiceCallback cb) throws RemoteException;

    String getAgentId() throws RemoteException;

    void saveAgentId(String agentId) throws RemoteException;

    String startConsultation(String caller, int consultType, int agentType, String sicId,String callPhone) throws RemoteException;

    String finishConsultation(String order) throws RemoteException;

    String submitSatisfaction(String callId) throws RemoteException;

    String sendMCMMessage(int msgType, String msgId,String sender, String body, String fileUrl,String fileName,String msgExt) throws RemoteException;

    String sendToDeskMessage(ECMessage msg, String id, boolean flag) throws RemoteException;

    String sendAgentCommand(String type, String deskId, int agentId, int optionId, String msgId) throws RemoteException;

    int setMcmOsUintAccount(String account) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements ICustomerService {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ICustomerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICustomerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICustomerService ? (ICustomerService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
