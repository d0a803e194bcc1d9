/*
 * Receives what the whiteboard engine reports without a request: the connection, members joining,
 * leaving, kicked or changed, rooms cleared or deleted, room data, documents converted, shared,
 * removed, paged and redrawn.
 */
package com.yuntongxun.wbsssdk;

import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public interface OnReceiveWbssNotifyListener {

    void onConnected(int code, String ip, int port);

    void onConnectError(int code, String ip, int port);

    void onReceiveMemberJoinNotify(int roomId, String userId);

    void onReceiveMemberLeaveNotify(int roomId, String userId);

    void onReceiveKickOutNotify(String userId, int roomId);

    void onReceiveChangeMemberNotify(String userId, int roomId, int auth);

    void onReceiveClearRoomNotify(int roomId, String userId);

    void onReceiveDeleteRoomNotify(int roomId, String userId);

    void onReceiveSycnRoomDataNotify(int roomId, String data);

    void onConverResultNotify(ECWBSSError error, ECWBSSDocument document);

    void onReadyOfDocument(ECWBSSError error, ECWBSSDocument document);

    void onReadyPage(int code, ECWBSSDocument document);

    void onLoadPngImage(ECWBSSDocument document);

    void onReceiveShareDocNotify(ECWBSSDocument document);

    void onReceiveGotoPageNotify(ECWBSSDocument document, String data);

    void onRemoveDocumentNotify(ECWBSSDocument document);

    void onSaveNotify(ECWBSSError error, ECWBSSDocument document);

    void onDrawNotify();

    void onRepaint();
}
