/*
 * Documents of the whiteboard rooms: upload, convert, download, share and remove documents, turn
 * their pages, draw on them (undo, redo, clear), move, scale and zoom them, and their background.
 * Every request answers through its listener with an ECWBSSError (200 when it worked).
 */
package com.yuntongxun.wbsssdk;

import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public interface ECWBSSDocumentManager {

    void clearCurrentPageOfDocument(ECWBSSDocument document, String documentId, OnClearCurrentPageListener listener);
    void downLoadDocument(ECWBSSDocument document, int downloadType, OnDownLoadDocumentListsner listener);
    void drawRedo(OnDrawRedoListener listener);
    void drawUndo(int step, OnDrawUndoListener listener);
    void gotoNextPageOfDocument(ECWBSSDocument document, OnGotoPageListener listener);
    void gotoPage(int pageIdx, ECWBSSDocument document, OnGotoPageListener listener);
    void gotoPrevPageOfDocument(ECWBSSDocument document, OnGotoPageListener listener);
    void move(int x, int y, int whiteBoardId, int userType, OnMoveListener listener);
    void removeDoc(int roomId, ECWBSSDocument document, OnRemoveDocListener listener);
    void scale(int pageIdx, int currentPageIdx, float scaleValue, int userTYpe, int scaleType, OnScaleListener listener);
    void setDocBackgroundColor(int red, int green, int blue, int alpha, int whiteBoardId, OnSetDocBackgroundColorListener listener);
    void setFillMode(int on_off, int whiteBoardId, OnSetFillModeListener listener);
    void setZoomState(int value, OnSetZoomStateListener listener);
    void shareDocument(ECWBSSDocument document, OnShareDocumentListener listener);
    void syncCurrentPageDataOfDocument(ECWBSSDocument document, OnSyncCurrentPageDataListener listener);
    void uploadDocument(ECWBSSDocument document, OnUpLoadDocumentListener listener);

    interface OnGotoPageListener extends BaseListener {
        void onGotoPage(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument);
    }

    interface OnShareDocumentListener extends BaseListener {
        void onShareDocument(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument);
    }

    interface OnDocumentProcessListener extends BaseListener {
        void onDocConvertProcess(float process, ECWBSSDocument document);
        void onDocDownloadProcess(float process, ECWBSSDocument document);
        void onDocUploadProcess(long progress, long total, ECWBSSDocument document);
    }

    interface OnUpLoadDocumentListener extends OnDocumentProcessListener {
        void onUploadDocument(ECWBSSError error, ECWBSSDocument document);
    }

    interface OnRemoveDocListener extends BaseListener {
        void onRemoveDoc(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument);
    }

    interface OnClearCurrentPageListener extends BaseListener {
        void onClearCurrentPage(ECWBSSError error, ECWBSSDocument document);
    }

    interface OnDrawRedoListener extends BaseListener {
        void onDrawRedo(ECWBSSError error);
    }

    interface OnDrawUndoListener extends BaseListener {
        void onDrawUndo(ECWBSSError error);
    }

    interface OnMoveListener extends BaseListener {
        void onMove(ECWBSSError error);
    }

    interface OnScaleListener extends BaseListener {
        void onScale(ECWBSSError error);
    }

    interface OnSetZoomStateListener extends BaseListener {
        void onSetZoomState(ECWBSSError error);
    }

    interface OnSyncCurrentPageDataListener extends BaseListener {
        void onSyncCurrentPageData(ECWBSSError error, ECWBSSDocument document);
    }

    interface OnSetDocBackgroundColorListener extends BaseListener {
        void onSetDocBackgroundColor(ECWBSSError eCWBSSError);
    }

    interface OnDownLoadDocumentListsner extends BaseListener {
        void onDownLoadDocument(ECWBSSError error, ECWBSSDocument document);
    }

    interface OnSetFillModeListener extends BaseListener {
        void onSetFillMode(ECWBSSError error);
    }
}
