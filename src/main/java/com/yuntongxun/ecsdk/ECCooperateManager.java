/*
 * Cooperation (shared documents and boards among members): create one, invite to it, join,
 * start and stop it, send commands to the members, move its files, exit and dismiss it. Every
 * request answers through its listener with an ECError (SUCCESS, 200, when it worked); pushed
 * cooperation events go to the OnReceiveCooperateListener.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.cooperate.OnReceiveCooperateListener;
import com.yuntongxun.ecsdk.core.IListener;

public interface ECCooperateManager {

    interface OnCreateCooperateListener extends IListener {
        void onCreateCooperate(ECError error, String cooperId);
    }

    interface OnDismissCooperateListener extends IListener {
        void onDismissCooperate(ECError error, String cooperId);
    }

    interface OnJoinCooperateListener extends IListener {
        void onJoinCooperate(ECError error, String cooperId, String[] userNames, String[] downUrls, int page, String data);
    }

    interface OnExitCooperateListener extends IListener {
        void onExitCooperate(ECError error, String cooperId, String userName);
    }

    interface OnSendCooperateCommandListener extends IListener {
        void onSendCooperateCommand(ECError error, String cooperId);
    }

    interface OnStartCooperateListener extends IListener {
        void onStartCooperate(ECError error, String cooperId, String[] downUrls);
    }

    interface OnStopCooperateListener extends IListener {
        void onSopCooperate(ECError error, String cooperId);
    }

    interface OnDownloadCooperateFileListener extends IListener {
        void onDownloadCooperateFile(ECError error, String cooperId, String remoteUrl);
    }

    interface OnInviteToCooperateListener extends IListener {
        void onInviteToCooperate(ECError error, String cooperId, String[] failMembers);
    }

    interface OnUploadCooperateFileListener extends IListener {
        void onUploadCooperateFile(ECError error, String fileUrl);
    }

    void createCooperate(String server, OnCreateCooperateListener listener);

    void dismissCooperate(OnDismissCooperateListener listener);

    void downloadCooperateFile(String cooperId, String remoteUrl, OnDownloadCooperateFileListener listener);

    void exitCooperate(OnExitCooperateListener listener);

    void inviteToCooperate(String[] members, OnInviteToCooperateListener listener);

    void joinCooperate(String server, String cooperId, OnJoinCooperateListener listener);

    void sendCooperateCommand(String cooperType, OnSendCooperateCommandListener listener);

    void setOnReceiveCooperateListener(OnReceiveCooperateListener listener);

    void startCooperate(String cooperId, OnStartCooperateListener listener);

    void stopCooperate(OnStopCooperateListener listener);

    void uploadCooperateFile(String cooperId, String fileUrl, OnUploadCooperateFileListener listener);
}
