/*
 * The whiteboard screen as MainDisplayPresenter and its SDK listeners see it (WbssShowFragment is
 * the one screen): room created, joined or left, documents uploaded, converted, shared, shown page
 * by page and removed, and the board repainted. showRoomId is optional: the whiteboard screen
 * learns the room through onRoomCreated and onJoinRoomSuccess, so by default it shows nothing
 * more.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public interface DisplayView {
    /** Closes the screen's host (room failures and leaving). */
    void finishHost();

    void rePaintView();

    /** Puts the board's drawing surface for the room into the screen. */
    void createWbssSurface(int roomId);

    void startTargetActivity(Class clazz);

    void onRoomCreated(int roomId);

    void onCreateRoomFail(int error);

    void onJoinRoomSuccess(int roomId);

    void onJoinRoomFail(int error);

    void onKickedOut();

    void onUploadStart();

    void onUploadProgress(long total, long current);

    void onUploadDocSuccess();

    void onUploadFailed(int errorCode);

    void onConvertBegin();

    void onConvertProgress(float process);

    void onConvertFailed();

    void onDownloadProgress(float process);

    /** A conversion finished: code 200 with the new document, or the failure. */
    void onDocumentConverted(ECWBSSError error, ECWBSSDocument document);

    void onDocumentDeleted(ECWBSSError error, ECWBSSDocument document);

    /** A document (or another page of it) is now the shared one. */
    void onDocumentPageChanged(ECWBSSDocument document);

    void loadPageImage(ECWBSSDocument document);

    void updatePageIndicator(int page, int totalPage);

    void onIdle();

    default void showRoomId(int roomId) {
    }
}
