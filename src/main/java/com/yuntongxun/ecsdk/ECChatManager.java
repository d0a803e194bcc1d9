package com.yuntongxun.ecsdk;

import java.util.ArrayList;

/**
 * Messages of the logged-in account: send, download the media of, read, delete and revoke
 * messages, voice playback receipts, read states of group messages and sticky sessions. Every
 * request answers through its listener with an ECError (SUCCESS, 200, when it worked).
 */
public interface ECChatManager {

    void sendMessage(ECMessage message, OnSendMessageListener listener);

    void downloadMediaMessage(ECMessage message, OnDownloadMessageListener listener);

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

    interface OnDownloadMessageListener {
        void onDownloadMessageComplete(ECError error, ECMessage message1);
        void onProgress(String msgId, long total, long progress);
    }

    interface OnSendMessageListener {
        void onProgress(String str, long j, long j2);
        void onSendMessageComplete(ECError eCError, ECMessage eCMessage);
    }

    interface OnProgressNotifyListener {
        void onProgress(String msgId, long total, long progress);
    }

    interface OnReadMessageListener {
        void onReadMessageResult(ECError error, ECMessage message);
    }

    interface OnQueryMessageReadStatusListener {
        void onQueryMessageReadStatusResult(ECError error, ArrayList<ECReadMessageMember> readMemberList, ArrayList<ECReadMessageMember> unReadMemberList);
    }

    interface OnRecordTimeoutListener {
        void onRecordingTimeOut(long duration);

        void onRecordingAmplitude(double amplitude);
    }

    interface OnGetSessionsOfTopListener {
        void onGetSessionsOfTopResult(ECError error, String[] strArr);
    }

    interface OnSetContactToTopListener {
        void onSetContactResult(ECError error, String username);
    }

    interface OnChangeVoiceListener {
        void onChangeVoice(ECError error, Parameters parameters);
    }

    interface OnGetRedPacketTokenListener {
        void onGetRedPacketToken(ECError error, String token);
    }

    interface OnUploadVTMFileListener {
        void onUploadVTMFileOrBuf(ECError error, String fileUrl);
    }

    interface OnRevokeMessageListener {
        void onRevokeMessage(ECError ecError, ECMessage ecMessage);
        void onRevokeMessageOperation(ECError ecError, ECMessageOperate ecMessageOperate);
    }

    interface OnStopVoiceRecordingListener {
        void onRecordingComplete();
    }

    interface OnDeleteMessageListener {
        void onDeleteMessage(ECError error, ECMessage message);
    }

}
