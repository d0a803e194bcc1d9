/*
 * Messages of the logged-in account: send, download the media of, read, delete and revoke
 * messages, voice playback receipts, read states of group messages and sticky sessions. Every
 * request answers through its listener with an ECError (SUCCESS, 200, when it worked).
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.exception.ECRecordException;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import java.util.ArrayList;

public interface ECChatManager {

    /** Sends the message; the answer is the engine's request string (serial number). */
    String sendMessage(ECMessage message, OnSendMessageListener listener);

    ECError cancelSendMessage(ECMessage message);

    void downloadMediaMessage(ECMessage message, OnDownloadMessageListener listener);

    void downloadThumbnailMessage(ECMessage message, OnDownloadMessageListener listener);

    void startVoiceRecording(ECMessage message, OnRecordTimeoutListener listener) throws ECRecordException;

    void startVoiceRecording(ECVoiceMessageBody body, OnRecordTimeoutListener listener) throws ECRecordException;

    void stopVoiceRecording(OnStopVoiceRecordingListener listener);

    void getRedpacketToken(OnGetRedPacketTokenListener listener);

    void reportDeviceInfo(String modelId, String osType, String pushToken, String deviceId, String osVersion,
                          String modelNumber, int platformType, int networkType);

    void revokeMessage(ECMessage message, OnRevokeMessageListener listener);

    /** Person info of the logged-in account. */
    void getPersonInfo(ECDevice.OnGetPersonInfoListener listener);

    void setPersonInfo(PersonInfo info, ECDevice.OnSetPersonInfoListener listener);

    int uploadVTMFile(String fileName, OnUploadVTMFileListener listener);

    void readMessage(ECMessage message, OnReadMessageListener listener);

    void voicePlayBackMessage(ECMessage message, OnReadMessageListener listener);

    void deleteMessage(ECMessage message, OnDeleteMessageListener listener);

    void queryMessageReadStatus(ECMessage message, OnQueryMessageReadStatusListener listener);

    void revokeMessageOperation(ECMessageOperate operate, OnRevokeMessageListener listener);

    void getSessionsOfTop(OnGetSessionsOfTopListener listener);

    void setSessionToTop(String sessionId, boolean isTop, OnSetContactToTopListener listener);

    void getPersonInfo(String id, ECDevice.OnGetPersonInfoListener listener);

    void setPersonInfo(String signature, PersonInfo.Sex sex, String nickname, ECDevice.OnSetPersonInfoListener listener);

    void changeVoice(Parameters parameters, OnChangeVoiceListener listener);

    interface OnDownloadMessageListener extends IListener {
        void onDownloadMessageComplete(ECError error, ECMessage message1);
        void onProgress(String msgId, long total, long progress);
    }

    interface OnSendMessageListener extends IListener {
        void onProgress(String str, long j, long j2);
        void onSendMessageComplete(ECError eCError, ECMessage eCMessage);
    }

    interface OnProgressNotifyListener extends IListener {
        void onProgress(String msgId, long total, long progress);
    }

    interface OnReadMessageListener extends IListener {
        void onReadMessageResult(ECError error, ECMessage message);
    }

    interface OnQueryMessageReadStatusListener extends IListener {
        void onQueryMessageReadStatusResult(ECError error, ArrayList<ECReadMessageMember> readMemberList, ArrayList<ECReadMessageMember> unReadMemberList);
    }

    interface OnRecordTimeoutListener extends IListener {
        void onRecordingTimeOut(long duration);

        void onRecordingAmplitude(double amplitude);
    }

    interface OnGetSessionsOfTopListener extends IListener {
        void onGetSessionsOfTopResult(ECError error, String[] strArr);
    }

    interface OnSetContactToTopListener extends IListener {
        void onSetContactResult(ECError error, String username);
    }

    interface OnChangeVoiceListener extends IListener {
        void onChangeVoice(ECError error, Parameters parameters);
    }

    interface OnGetRedPacketTokenListener extends IListener {
        void onGetRedPacketToken(ECError error, String token);
    }

    interface OnUploadVTMFileListener extends IListener {
        void onUploadVTMFileOrBuf(ECError error, String fileUrl);
    }

    interface OnRevokeMessageListener extends IListener {
        void onRevokeMessage(ECError ecError, ECMessage ecMessage);
        void onRevokeMessageOperation(ECError ecError, ECMessageOperate ecMessageOperate);
    }

    interface OnStopVoiceRecordingListener extends IListener {
        void onRecordingComplete();
    }

    interface OnDeleteMessageListener extends IListener {
        void onDeleteMessage(ECError error, ECMessage message);
    }

}
