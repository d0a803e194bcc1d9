package com.yuntongxun.ecsdk;

import java.util.ArrayList;

public interface ECChatManager {

    interface OnDownloadMessageListener {
        void onDownloadMessageComplete(ECError error, ECMessage message1);
        void onProgress(String msgId, long total, long progress);
    }

    interface OnSendMessageListener {
        void onProgress(String str, long j, long j2);
        void onSendMessageComplete(ECError eCError, ECMessage eCMessage);
    }

    interface OnProgressNotifyListener {
        // CALL onProgress(fMsgId, total_, offset_)   com/yuntongxun/ecsdk/core/MessagingController.java
        // CALL onCreateCooperate(ECSDKUtils.buildError(statusCode), cooperId)   com/yuntongxun/ecsdk/core/CooperateController.java
    }

    interface OnReadMessageListener {
        void onReadMessageResult(ECError error, ECMessage message);
    }

    interface OnQueryMessageReadStatusListener {
        void onQueryMessageReadStatusResult(ECError error, ArrayList<ECReadMessageMember> readMemberList, ArrayList<ECReadMessageMember> unReadMemberList);
    }

    interface OnRecordTimeoutListener {
        // CALL onRecordingTimeOut(dura)   com/yuntongxun/ecsdk/core/MessagingController.java
        // CALL onRecordingAmplitude(amp)   com/yuntongxun/ecsdk/core/MessagingController.java
    }

    interface OnGetSessionsOfTopListener {
        void onGetSessionsOfTopResult(ECError error, String[] strArr);
    }

    interface OnSetContactToTopListener {
        void onSetContactResult(ECError error, String username);
    }

    interface OnChangeVoiceListener {
        // CALL onChangeVoice(ECSDKUtils.buildError(key), obj)   com/yuntongxun/ecsdk/core/MessagingController.java
        // CALL onGetRedPacketToken(ECSDKUtils.buildError(200), obj)   com/yuntongxun/ecsdk/core/MessagingController.java
    }

    interface OnGetRedPacketTokenListener {
        // CALL onQueryMessageReadStatusResult( ECSDKUtils.buildError(status_), arrayHaveread_, arrayunread_)   com/yuntongxun/ecsdk/core/MessagingController.java
    }

    interface OnUploadVTMFileListener {
        // CALL onUploadVTMFileOrBuf(ECSDKUtils.buildError(status_), message_)   com/yuntongxun/ecsdk/core/MessagingController.java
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
