/*
 * Implements the whiteboard manager as a process-wide singleton that hands room work to RoomImpl
 * and document work to DocumentImpl. Most listener-based methods share one shape. A null argument
 * gets error 200000 at once; otherwise the implementation's return is wrapped in
 * RetValueSerialNumber. On success the listener waits in CallBackMgr for a later answer; on
 * failure the error is posted to the UI thread after 500 ms. Line settings are cached per instance
 * so setCurrentLineState can replay them, while pen, delete and scale flags are static.
 * getInstance must run first; destory resets the singleton so the next getInstance initialises
 * both implementations again.
 */
package com.yuntongxun.wbsssdk.core;

import com.yuntongxun.wbsssdk.ECWBSSColor;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSManager;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.OnReceiveWbssNotifyListener;
import com.yuntongxun.wbsssdk.core.model.CallBackMgr;
import com.yuntongxun.wbsssdk.core.model.RetValueSerialNumber;
import com.yuntongxun.wbsssdk.core.tools.ECHandlerHelper;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;
import com.yuntongxun.wbsssdk.room.ECWBSSText;
import com.yuntongxun.wbsssdk.utils.ECSDKUtils;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

public class ECWBSSManagerImpl implements ECWBSSManager {
    private static final String TAG = ECWbssLogger.getLogger(ECWBSSManagerImpl.class);

    /**
     * Set once by the constructor from the RoomImpl and DocumentImpl singletons; destory tears
     * them down but leaves these references in place.
     */
    private  RoomImpl roomImpl;
    private  DocumentImpl documentImpl;
    /**
     * volatile so the double-checked locking in getInstance never lets another thread see a
     * non-null reference before the constructor has finished.
     */
    private static volatile ECWBSSManagerImpl sInstance = null;
    /**
     * Holds the last type passed to getPen and starts at 1. Being static, it survives destory and
     * a later getInstance.
     */
    public static int penType = 1;
    /**
     * True after getPen or getLaserPen, false after getEraser. It is never reset by destory.
     */
    public static boolean isCurrentPen= true;
    /**
     * Set only by setDeleteModel. getPen and getLaserPen clear it, but getEraser leaves it as it
     * was.
     */
    public static boolean isDeleteMode= false;
    /**
     * Changed only when setWhiteBoardIfScale gets a result of 0 from RoomImpl, so a failed call
     * keeps the previous value.
     */
    public static boolean canScale= true;

    /**
     * Last colour, size and shape given to the setters, kept for setCurrentLineState; null or 0
     * means "not set" there, so those values are never replayed.
     */
    public ECWBSSColor lineColor;
    public int lineSize;
    public int lineShape;
    /**
     * Overwritten by every line setter, so a replay always targets the room of the most recent
     * setter call, whichever setting it was.
     */
    public int roomId;

    @Override
    public int setLineShape(int lineShape, int roomId)
    {
        // Both fields are stored before the forward call, so they are cached even when RoomImpl
        // reports a failure.
        this.roomId = roomId;
        this.lineShape = lineShape;
        ECWbssLogger.d(TAG, "setLineSize by shape is %d,roomId is %d ", lineShape, roomId);
        // The int from RoomImpl is returned unchanged; this layer does not interpret it.
        return roomImpl.setLineShape(lineShape, roomId);
    }

    @Override
    public int setLineShape(SDKEnumDefine.SHAPE_TYPE shapeType, int roomId) {
        this.roomId = roomId;
        // The enum is kept as its ordinal so setCurrentLineState can replay it through the int
        // overload. A shape whose ordinal is 0 is treated as unset and is never replayed.
        this.lineShape = shapeType.ordinal();

        ECWbssLogger.d(TAG, "setLineSize by shape is %d,roomId is %d ", shapeType.ordinal(),roomId);
        return roomImpl.setLineShape(shapeType.ordinal(), roomId);
    }

    /**
     * Private so instances come only from getInstance, which initialises both implementations
     * before passing them in.
     */
    private ECWBSSManagerImpl(RoomImpl roomImpl, DocumentImpl documentImpl) {
        this.roomImpl = roomImpl;
        this.documentImpl = documentImpl;
    }

    public static ECWBSSManagerImpl getInstance() {
        // First unsynchronised check avoids taking the class lock on every call once the singleton
        // exists; the second check inside the lock stops two racing threads from both
        // initialising.
        if (sInstance == null) {
            synchronized (ECWBSSManagerImpl.class) {
                if (sInstance == null) {
                    // Both implementations are initialised before the manager is built, so any
                    // call made through the returned instance finds them ready.
                    RoomImpl.getInstance().init();
                    DocumentImpl.getInstance().init();
                    sInstance = new ECWBSSManagerImpl(RoomImpl.getInstance(), DocumentImpl.getInstance());
                }
            }
        }
        return sInstance;
    }

    @Override
    public int addText(ECWBSSText textBoard) {
        return roomImpl.addText(textBoard);
    }

    @Override
    public void changeMember(String userId, SDKEnumDefine.MemberAuth memberAuth, SDKEnumDefine.RoomOperateType operateType, int roomId, final ECWBSSRoomManager.OnChangeMemberListener listener) {
        // A missing user id is answered on the caller's thread right away with error 200000,
        // unlike the delayed failure path further down.
        if(ECSDKUtils.isNullOrNil(userId)) {
            ECWbssLogger.e(TAG, "changeMember error found userId is null");
            //参数缺失
            if(listener != null) {
                listener.onChangeMember(ECSDKUtils.buildError(200000));
            }
            return;
        }
        // The operation type is sent as its enum ordinal and the authority as getValue(), so
        // reordering RoomOperateType constants changes what RoomImpl receives.
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.changeMemberAuth(roomId, userId, operateType.ordinal(), memberAuth.getValue()));
        if(retval.isRetTrue()) {
            // The request is pending; the entry keeps the userId and listener under retval so the
            // later answer can be matched to this call and delivered.
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(userId, listener));
            return;
        }
        // Reached only when the request was not accepted; the return value itself becomes the
        // error code.
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            // Posted to the UI thread after 500 ms, so on this path the listener is never invoked
            // before changeMember returns.
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onChangeMember(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void clearCurrentPageOfDocument(final ECWBSSDocument document, String documentId, final ECWBSSDocumentManager.OnClearCurrentPageListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "clearCurrentPageOfDocument params null");
            if(listener != null) {
                listener.onClearCurrentPage(ECSDKUtils.buildError(200000), document);
            }
            return;
        }
        // Both the document object and the separate documentId string are passed to DocumentImpl;
        // only the object is checked for null here.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.currentPageDrawingClear(document, documentId));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onClearCurrentPage(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);

        }
    }

    @Override
    public void clearRoom(final ECWBSSRoom room, final ECWBSSRoomManager.OnClearRoomListener listener) {
        if(room == null) {
            ECWbssLogger.e(TAG, "create room error params null");
            if(listener != null) {
                listener.onClearRoom(ECSDKUtils.buildError(200000), room);
            }
            return;
        }

        // Same pending-or-fail flow as createRoom. The room object is kept in the callback entry
        // so the later answer can hand it back.
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.clearRoom(room));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(room, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onClearRoom(wbssError, room);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void createRoom(final ECWBSSRoom room, final ECWBSSRoomManager.OnCreateRoomListener listener) {
        if (room == null) {
            ECWbssLogger.e(TAG, "create room error params null");
            if (listener != null) {
                listener.onCreateRoom(ECSDKUtils.buildError(200000), room);
            }
            return;
        }
        // For example, when isRetTrue is false and getRetvalue gives some code c, the listener
        // later receives buildError(c) with the same room, posted 500 ms later on the UI thread.
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.createRoom(room));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(room, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onCreateRoom(wbssError, room);
                }
            }, 500);
        }
    }

    @Override
    public void deleteRoom(final ECWBSSRoom room, final ECWBSSRoomManager.OnDeleteRoomListener listener) {
        if(room == null) {
            ECWbssLogger.e(TAG, "create room error params null");
            if(listener != null) {
                listener.onDeleteRoom(ECSDKUtils.buildError(200000), room);
            }
            return;
        }

        // Same pending-or-fail flow as clearRoom; the room is echoed to the listener either way.
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.deleteRoom(room));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(room, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onDeleteRoom(wbssError, room);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    /**
     * Calling this twice is harmless: the second call returns at the guard because sInstance is
     * already null.
     */
    public void destory() {
        if(sInstance == null)
            return;

        if(roomImpl != null) {
            // Both implementations are torn down before the singleton is cleared, so the next
            // getInstance re-runs their init on fresh state. The static tool flags above are not
            // reset here.
            roomImpl.destory();
        }

        if(documentImpl != null) {
            documentImpl.destory();
        }

        sInstance = null;
    }

    @Override
    public void downLoadDocument(final ECWBSSDocument document, int downloadType, final ECWBSSDocumentManager.OnDownLoadDocumentListsner listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "downLoadDocument error params null");
            if(listener != null) {
                listener.onDownLoadDocument(ECSDKUtils.buildError(200000), document);
            }
            return;
        }

        // downloadType is forwarded as given, with no range check at this layer.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.downLoadDocument(document, downloadType));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onDownLoadDocument(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void drawRedo(final ECWBSSDocumentManager.OnDrawRedoListener listener) {
        // There is no argument to validate, so this goes straight to DocumentImpl, and the
        // callback entry carries null as its context.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.drawRedo());
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(null, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onDrawRedo(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void drawUndo(final int step, final ECWBSSDocumentManager.OnDrawUndoListener listener) {
        // The step count is stored as the entry's context so the later answer can be tied to it;
        // it is not range-checked here.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.drawUndo(step));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(step, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onDrawUndo(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public int getEraser(int lineSize) {
        // Switches the shared flag to eraser mode before asking RoomImpl for the eraser at the
        // given line size.
        isCurrentPen = false;
        return roomImpl.getEraser(lineSize);
    }

    @Override
    public int getLaserPen() {
        isCurrentPen = true;
        // Choosing the laser pen also leaves delete mode, the same as getPen.
        isDeleteMode = false;
        return roomImpl.getLaserPen();
    }

    @Override
    public int getPen(int lineSize, int type) {
        // The type is recorded in the static penType even if RoomImpl's call then fails.
        penType = type;
        isCurrentPen = true;
        isDeleteMode = false;
        return roomImpl.getPen(lineSize, type);
    }

    @Override
    public void gotoNextPageOfDocument(final ECWBSSDocument document, final ECWBSSDocumentManager.OnGotoPageListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "goto nextpage error params null");
            if(listener != null) {
                listener.onGotoPage(ECSDKUtils.buildError(200000), document);
            }
            return;
        }

        // DocumentImpl.gotoNext takes no document; the document is used only for the null check
        // and to echo back to the listener.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.gotoNext());
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onGotoPage(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void gotoPage(final int pageIdx, final ECWBSSDocument document, final ECWBSSDocumentManager.OnGotoPageListener listener) {

        if(document == null) {
            ECWbssLogger.e(TAG, "goto page error params null");
            if(listener != null) {
                listener.onGotoPage(ECSDKUtils.buildError(200000), document);
            }
            return;
        }
        // pageIdx is passed through unchecked; any bounds check is left to DocumentImpl.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.gotoPage(pageIdx, document));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onGotoPage(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void gotoPrevPageOfDocument(final ECWBSSDocument document, final ECWBSSDocumentManager.OnGotoPageListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "goto prevpage error params null");
            if(listener != null) {
                listener.onGotoPage(ECSDKUtils.buildError(200000), document);
            }
            return;
        }
        // Like gotoNextPageOfDocument, the document only guards the call and is echoed back;
        // DocumentImpl.gotoPrev gets no arguments.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.gotoPrev());
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onGotoPage(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void joinRoom(final ECWBSSRoom room, final ECWBSSRoomManager.OnJoinRoomListener listener) {
        if (room == null) {
            ECWbssLogger.e(TAG, "create room error params null");
            if (listener != null) {
                // The third listener argument is null on both error paths here; only a later
                // service answer can supply it.
                listener.onJoinRoom(ECSDKUtils.buildError(200000), room, null);
            }
            return;
        }
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.joinRoom(room));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(room, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onJoinRoom(wbssError, room, null);
                }
            }, 500);
        }
    }

    @Override
    public void leaveRoom(final ECWBSSRoom room, final ECWBSSRoomManager.OnLeaveRoomListener listener) {
        if(room == null) {
            ECWbssLogger.e(TAG, "create room error params null");
            if(listener != null) {
                listener.onLeaveRoom(ECSDKUtils.buildError(200000), room);
            }
            return;
        }

        // Same pending-or-fail flow as joinRoom, delegating to RoomImpl.LeaveRoom.
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.LeaveRoom(room));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(room, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onLeaveRoom(wbssError, room);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void move(int x, int y, int whiteBoardId, int userType, final ECWBSSDocumentManager.OnMoveListener listener) {
        // Coordinates, board id and user type go through unchecked, and a pending request carries
        // no context in its callback entry.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.move(x, y, whiteBoardId, userType));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(null, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onMove(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void queryRoomMember(int roomId, final ECWBSSRoomManager.OnQueryRoomMemberListener listener) {
        // The roomId is kept as the entry's context. On failure the listener gets a null member
        // list alongside the error.
        RetValueSerialNumber retval = RetValueSerialNumber.from(roomImpl.getRoomMember(roomId));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(roomId, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryRoomMember(wbssError, null);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void removeDoc(int roomId, final ECWBSSDocument document, final ECWBSSDocumentManager.OnRemoveDocListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "shareDocument params null");
            if(listener != null) {
                listener.onRemoveDoc(ECSDKUtils.buildError(200000), document);
            }
            return;
        }
        // Only the document id string is sent to DocumentImpl; the whole document object is kept
        // for the listener.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.removeDoc(roomId, document.getDocumentId()));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onRemoveDoc(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void scale(int pageIdx, int currentPageIdx, float scaleValue, int userTYpe, int scaleType, final ECWBSSDocumentManager.OnScaleListener listener) {
        // All scale parameters are forwarded untouched; this layer does no range or type checking
        // on scaleValue or scaleType.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.scale(pageIdx, currentPageIdx, scaleValue, userTYpe, scaleType));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(null, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onScale(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }


    @Override
    public void setCurrentLineState(){
        // Replays cached settings by calling the public setters again. For example, with roomId 5,
        // lineSize 3, lineColor null and lineShape 0, only setLineSize(3, 5) runs. With roomId 0,
        // nothing is replayed at all.
        if(roomId!=0){
            if(lineSize!=0) {
                // Replaying through the setter stores the same values again and logs again, and it
                // ignores the returned status.
                setLineSize(lineSize, roomId);
            }
            if(lineColor!=null) {
                setLineColor(lineColor, roomId);
            }
            if(lineShape!=0) {
                setLineShape(lineShape, roomId);
            }
        }
    }

    @Override
    public void setDeleteModel() {
        // RoomImpl is switched first; the static flag is then set whatever the outcome, since the
        // void call returns no status.
        roomImpl.setDeleteModel();
        isDeleteMode = true;
    }

    @Override
    public void setDocBackgroundColor(int red, int green, int blue, int alpha, int whiteBoardId, final ECWBSSDocumentManager.OnSetDocBackgroundColorListener listener) {
        // The four colour components are passed as raw ints; no clamping to a colour range happens
        // here.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.setDocBackgroundColor(red, green, blue, alpha, whiteBoardId));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(null, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSetDocBackgroundColor(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void setFillMode(int on_off, int whiteBoardId, final ECWBSSDocumentManager.OnSetFillModeListener listener) {
        // on_off goes through as an int without validation, so values other than on or off reach
        // DocumentImpl unchanged.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.setFillMode(on_off, whiteBoardId));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(null, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSetFillMode(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public int setLineColor(ECWBSSColor color, int roomId) {
        this.roomId = roomId;
        // The colour reference itself is cached, so later changes to that object are what
        // setCurrentLineState replays.
        this.lineColor = color;
        return roomImpl.setLineColor(color, roomId);
    }

    @Override
    public int setLineSize(int lineSize, int roomId) {
        this.roomId = roomId;
        // Like lineShape, a size of 0 is stored but treated as unset when setCurrentLineState
        // replays.
        this.lineSize= lineSize;
        ECWbssLogger.d(TAG, "setLineSize by lineSize is %d,roomId is %d ", lineSize,roomId);
        return roomImpl.setLineSize(lineSize,  roomId);
    }

    public void setOnReceiveWbssNotifyListener(OnReceiveWbssNotifyListener listener) {
        ECWbssLogger.d(TAG, "setOnReceiveWbssNotifyListener");
        // The listener is placed in AppDataCache before DocumentImpl is told to set its listener,
        // so the document layer can pick up the new one.
        AppDataCache.getInstance().setListener(listener);
        if(documentImpl != null)
            documentImpl.setListener();
    }

    @Override
    public void setRoomStrictMode(int mode) {
    }

    @Override
    public int setWhiteBoardIfScale(boolean bscale) {
        // canScale follows the request only when RoomImpl returns 0; any other result is passed
        // back and leaves the flag unchanged.
        int result = roomImpl.setWhiteBoardIfScale(bscale);
        if(result == 0) {
            canScale = bscale;
        }
        return result;
    }

    @Override
    public void setWhiteBoardScale(float scale) {
        // Fire-and-forget: RoomImpl's result is not checked, and no static state is updated here.
        roomImpl.setWhiteBoardScale(scale);
    }

    @Override
    public void setZoomState(int value, final ECWBSSDocumentManager.OnSetZoomStateListener listener) {
        // The zoom value is forwarded as given, and a pending request carries no context in its
        // callback entry.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.setZoomState(value));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(null, listener));
            return;
        }

        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSetZoomState(wbssError);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void shareDocument(final ECWBSSDocument document, final ECWBSSDocumentManager.OnShareDocumentListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "shareDocument params null");
            if(listener != null) {
                listener.onShareDocument(ECSDKUtils.buildError(200000), document);
            }
            return;
        }
        // Same pending-or-fail flow; the document is both the argument to shareDoc and the context
        // echoed back.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.shareDoc(document));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onShareDocument(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void syncCurrentPageDataOfDocument(final ECWBSSDocument document, final ECWBSSDocumentManager.OnSyncCurrentPageDataListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "syncCurrentPageDataOfDocument error params null");
            if(listener != null) {
                listener.onSyncCurrentPageData(ECSDKUtils.buildError(200000), document);
            }
            return;
        }
        // The document is passed to DocumentImpl and also kept in the callback entry so the later
        // answer returns the same object.
        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.syncCurrentPageDataOfDocument(document));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSyncCurrentPageData(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

    @Override
    public void uploadDocument(final ECWBSSDocument document, final ECWBSSDocumentManager.OnUpLoadDocumentListener listener) {
        if(document == null) {
            ECWbssLogger.e(TAG, "uploadDocument error params null");
            if(listener != null) {
                listener.onUploadDocument(ECSDKUtils.buildError(200000), document);
            }
            return;
        }

        RetValueSerialNumber retval = RetValueSerialNumber.from(documentImpl.uploadDocument(document));
        if(retval.isRetTrue()) {
            CallBackMgr.putServiceCallback(retval, new CallBackMgr.ServiceCallbackEntry(document, listener));
            return;
        }
        int recode = retval.getRetvalue();
        if(listener != null) {
            final ECWBSSError wbssError = ECSDKUtils.buildError(recode);
            // On this failure path alone, the document is stamped with the serial number before
            // the listener sees it, so the caller can still read a request id. This is skipped
            // when the listener is null.
            document.setReqId( retval.getSerialNum());
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onUploadDocument(wbssError, document);
                    ECWbssLogger.dCallBack(TAG);
                }
            }, 500);
        }
    }

}
