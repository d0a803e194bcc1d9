/*
 * Binder interface through which the messaging engine side reports to the SDK: send and download
 * progress and results, received and deleted messages, voice changes and contact results. Stub is the receiving side; within one process asInterface hands back the local object.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IChatServiceCallback extends IInterface {

    void onGetContactResult(int serialNumber, int status, String contactIsTopsJson) throws RemoteException;
    void onQueryMessageReceipt(int serialNumber, int status, String json) throws RemoteException;
    void onPushDisplayDetailResult(int serialNumber, int status) throws RemoteException;
    void onSetContactResult(int serialNumber, int status) throws RemoteException;
    void onDeleteMessage(int serialNumber, int status) throws RemoteException;
    void notifyFileSyncResult(int serialNumber, boolean upload, int byteLocation , int status, String url, String desc) throws RemoteException;
    void onSendMessageComplete(int serialNumber, int msgStatus, String errCode, String errMessage) throws RemoteException;
    void onDownloadMessageComplete(int serialNumber, int byteLocation) throws RemoteException;
    void onUploadVTMFileOrBuf(int serialNumber, int verificationtype, String url) throws RemoteException;
    void onGetRedPacketToken(int SerialNumber, String url) throws RemoteException;
    void onRecordingAmplitude(int serialNumber, double amplitude) throws RemoteException;
    void onRecordingComplete(int serialNumber) throws RemoteException;
    void onChangeVoice(int serialNumber, int voiceResult) throws RemoteException;
    void onRecordingTimeOut(int serialNumber, long duration) throws RemoteException;
    void notifyByteProgress(int serialNumber, long totalByte, long progressByte) throws RemoteException;

    /** Receiving side of the interface; subclasses implement the calls. */
    abstract class Stub extends Binder implements IChatServiceCallback {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IChatServiceCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IChatServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IChatServiceCallback ? (IChatServiceCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
