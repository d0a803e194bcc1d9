/*
 * Presenter between the whiteboard display view and the whiteboard SDK. User actions such as
 * showing, refreshing, sharing, converting and leaving become SDK or WbssApi calls, whose callback
 * objects hold this presenter. SDK notifications arrive through OnReceiveWbssNotifyListener. The
 * room id, document list, displayed document and page live in the static WbssManagerUtil.room,
 * which these methods both read and write. Room calls therefore act on whatever room id
 * onRoomEntered() stored last.
 */
package app.core;

import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.OnReceiveWbssNotifyListener;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

public final class MainDisplayPresenter implements MainDisplayContract, OnReceiveWbssNotifyListener {

    private static final String TAG = "YHMainDisplayPresenterImpl";

    DisplayView mainDisplayView;
    /**
     * Created as a WbssRoomReset, and leaveRoom() casts it back, so it must stay one.
     */
    MainDisplayModel mainDisplayModel;
    public OnChangeFragmentListener onChangeFragmentListener;

    public MainDisplayPresenter(DisplayView mainDisplayView) {
        this.mainDisplayView = mainDisplayView;
        this.mainDisplayModel = new WbssRoomReset();
    }

    /**
     * Reports show state 1 to the listener if one is registered; leaveRoom() reports 0.
     */
    public final void showActivity(Class cls) {
        mainDisplayView.startTargetActivity(cls);
        if (WbssManagerUtil.getInstance().onWbssShowStateListener != null) {
            WbssManagerUtil.getInstance().onWbssShowStateListener.onShowStateChanged(1);
        }
    }

    public final void refreshRoom() {
        WhiteboardSession.getInstance();
        // The page is reset to 0 even when no refresh follows; the refresh request is sent only
        // for a room id above 0.
        WbssManagerUtil.room.setCurrentDocPage(0);
        if (mainDisplayModel != null) {
            WbssManagerUtil.getInstance();
            if (WbssManagerUtil.room.getRoomId() > 0) {
                WbssManagerUtil.getInstance();
                // refreshing re-enters the room: the join reply restores documents and pages
                int roomId = WbssManagerUtil.room.getRoomId();
                ECWBSSRoom joinRoom = new ECWBSSRoom();
                joinRoom.setRoomType(1);
                joinRoom.setRoomId(roomId);
                joinRoom.setPassword(WhiteboardSession.getInstance().getPassword());
                joinRoom.setRoleId(1);
                ECWbss.getECWBSSManager().joinRoom(joinRoom, new RoomJoinListener(this, roomId));
            }
        }
    }

    public final void onRoomEntered(ECWBSSRoom ecwbssRoom) {
        DisplayView mainDisplayView = this.mainDisplayView;
        // The view and room fields change only when both view and model exist, but the background
        // is applied either way, to whatever room id is stored.
        if (mainDisplayView != null && this.mainDisplayModel != null) {
            mainDisplayView.onRoomCreated(ecwbssRoom.getRoomId());
            this.mainDisplayView.onJoinRoomSuccess(ecwbssRoom.getRoomId());
            int roomId = ecwbssRoom.getRoomId();
            WbssManagerUtil.getInstance();
            WbssManagerUtil.room.setRoomId(roomId);
            WbssManagerUtil.getInstance();
            WbssManagerUtil.room.setDocbgColor(10);
        }
        // Runs after setRoomId, so the background goes to the room just entered.
        this.applyDocBackground();
    }

    public final void leaveRoom() {
        // The view is closed and state 0 is reported before the model resets the room.
        this.mainDisplayView.finishHost();
        if (WbssManagerUtil.getInstance().onWbssShowStateListener != null) {
            WbssManagerUtil.getInstance().onWbssShowStateListener.onShowStateChanged(0);
        }

        ((WbssRoomReset) this.mainDisplayModel).resetRoom();
    }

    public final void shareDocument(int docId, ECWBSSDocumentManager.OnShareDocumentListener listener) {
        ECWBSSDocumentManager.OnShareDocumentListener shareListener = listener;
        WhiteboardSession.getInstance();
        int roomId = WhiteboardSession.getRoomId();
        // -1 means there is no room: the method returns and the listener is never called.
        if (roomId == -1) {
            return;
        }

        // A null listener is replaced with a ShareDocumentListener bound to this presenter.
        if (listener == null) {
            shareListener = new ShareDocumentListener(this);
        }

        ECWBSSDocument ecwbssDocument = new ECWBSSDocument();
        // Sharing always starts at page 1.
        ecwbssDocument.setCurrentPage(1);
        ecwbssDocument.setDocumentId(docId);
        ecwbssDocument.setRoomId(roomId);
        ECWbss.getECWBSSManager().shareDocument(ecwbssDocument, shareListener);
    }

    public final void applyDocBackground() {
        int color = WbssManagerUtil.getInstance().getDocBackgroundColor();
        WbssManagerUtil.getInstance();
        int rid = WbssManagerUtil.room.getRoomId();
        // Splits a packed 0xRRGGBB color; for example, 0x336699 gives r 51, g 102 and b 153, with
        // alpha fixed at 255, and bits above 24 are dropped.
        int r = (color & 0xFF0000) >> 16;
        int g = (color & 0xFF00) >> 8;
        int b = color & 255;
        BackgroundColorCallback backgroundColorCallback = new BackgroundColorCallback(this);
        ECWbss.getECWBSSManager().setDocBackgroundColor(rid, r, g, b, 255, backgroundColorCallback);
    }

    public final void refreshView() {
        this.mainDisplayView.rePaintView();
    }

    public final void startConvert(int fileType, String path) {
        // The progress view appears before the conversion request is sent; ConvertFileListener
        // gets the outcome.
        this.mainDisplayView.onConvertBegin();
        WbssManagerUtil.getInstance();
        ConfStateSender.uploadFile(path, fileType, WbssManagerUtil.room.getRoomId(), new DocumentUploadListener2(this));
    }

    @Override
    public final void onConverResultNotify(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument) {
        // Code 200 counts as success: the document is added to the room's list before the view is
        // told; any other code stores nothing.
        if (ecwbssError.getErrorCode() == 200) {
            WbssManagerUtil.getInstance();
            WbssManagerUtil.room.getDocumentList().add(ecwbssDocument);
            this.mainDisplayView.onDocumentConverted(ecwbssError, ecwbssDocument);
        } else {
            this.mainDisplayView.onConvertFailed();
        }

    }

    @Override
    public final void onConnectError(int code, String message, int extra) {

    }

    @Override
    public final void onConnected(int code, String message, int extra) {

    }

    @Override
    public final void onDrawNotify() {
    }

    @Override
    public final void onLoadPngImage(ECWBSSDocument ecwbssDocument) {
        // The displayed document id and page index are recorded in the shared room before the view
        // shows the image.
        int documentId = ecwbssDocument.getDocumentId();
        WbssManagerUtil.getInstance();
        WbssManagerUtil.room.setCurrentDocId(documentId);
        int currentPage = ecwbssDocument.getCurrentPage();
        WbssManagerUtil.getInstance();
        WbssManagerUtil.room.setCurrentDocPage(currentPage);
        this.mainDisplayView.loadPageImage(ecwbssDocument);
    }

    @Override
    public final void onReadyOfDocument(ECWBSSError error, ECWBSSDocument ecwbssDocument) {
        // The view always hears the result; on 200 the document is set to page 1 and handled as a
        // share notification, which also records currentShareId.
        this.mainDisplayView.onDocumentPageChanged(ecwbssDocument);
        int errorCode = error.getErrorCode();
        if (errorCode == 200) {
            ecwbssDocument.setCurrentPage(1);
            this.onReceiveShareDocNotify(ecwbssDocument);
        }
    }

    @Override
    public final void onReadyPage(int code, ECWBSSDocument ecwbssDocument) {

    }

    @Override
    public final void onReceiveChangeMemberNotify(String member, int roomId, int type) {

    }

    @Override
    public final void onReceiveClearRoomNotify(int roomId, String member) {

    }

    @Override
    public final void onReceiveDeleteRoomNotify(int roomId, String member) {

    }

    @Override
    public final void onReceiveGotoPageNotify(ECWBSSDocument ecwbssDocument, String s) {
        if (ecwbssDocument == null) {
            return;
        }

        int page = ecwbssDocument.getCurrentPage();
        int pageCount = ecwbssDocument.getPageCount();
        // A page count of 0 falls back to the room's count, so a document reporting 0 pages in a
        // room holding 12 shows its page out of 12.
        if (pageCount == 0) {
            WbssManagerUtil.getInstance();
            pageCount = WbssManagerUtil.room.getCurrentDocTotalPage();
        } else {
            pageCount = ecwbssDocument.getPageCount();
        }

        this.mainDisplayView.updatePageIndicator(page, pageCount);
    }

    @Override
    public final void onReceiveKickOutNotify(String s, int i) {
        // Kick-out handling is left entirely to the view.
        this.mainDisplayView.onKickedOut();
    }

    @Override
    public final void onReceiveMemberJoinNotify(int i, String s) {

    }

    @Override
    public final void onReceiveMemberLeaveNotify(int i, String s) {

    }

    @Override
    public final void onReceiveShareDocNotify(ECWBSSDocument ecwbssDocument) {
        if (ecwbssDocument == null) {
            return;
        }

        // currentShareId is recorded before the view shows the document, and the page indicator
        // uses the same fallback for a count of 0 as go-to-page notifications.
        WbssManagerUtil.getInstance().currentShareId = ecwbssDocument.getDocumentId();
        this.mainDisplayView.onDocumentPageChanged(ecwbssDocument);
        int page = ecwbssDocument.getCurrentPage();
        int pageCount = ecwbssDocument.getPageCount();
        if (pageCount == 0) {
            WbssManagerUtil.getInstance();
            pageCount = WbssManagerUtil.room.getCurrentDocTotalPage();
        } else {
            pageCount = ecwbssDocument.getPageCount();
        }

        this.mainDisplayView.updatePageIndicator(page, pageCount);
    }

    @Override
    public final void onReceiveSycnRoomDataNotify(int roomId, String data) {

    }

    @Override
    public final void onRemoveDocumentNotify(ECWBSSDocument ecwbssDocument) {

    }

    @Override
    public final void onRepaint() {
        this.mainDisplayView.rePaintView();
    }

    @Override
    public final void onSaveNotify(ECWBSSError error, ECWBSSDocument ecwbssDocument) {
    }

    public interface OnChangeFragmentListener {
    }
}
