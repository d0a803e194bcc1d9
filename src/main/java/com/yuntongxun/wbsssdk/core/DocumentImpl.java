/*
 * Connects the native whiteboard document engine to the app. Public methods forward document
 * operations to static JDocument calls and return whatever String those calls produce. The native
 * side reports back through onDocumentCallBack with an event code, a reason, a JSON string and a
 * serial number, and a switch there hands each event to one private handler. Request handlers look
 * up the listener and document that CallBackMgr holds under the serial number. Broadcast handlers
 * build a fresh ECWBSSDocument and tell the one OnReceiveWbssNotifyListener cached from
 * AppDataCache. Every handler parses its JSON on the calling thread, then posts a Runnable through
 * ECHandlerHelper.postRunnOnUI so listener methods run on the UI thread, and init must run first
 * so the native side has an object to call.
 */
package com.yuntongxun.wbsssdk.core;

import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.OnReceiveWbssNotifyListener;
import com.yuntongxun.wbsssdk.core.jni.JDocument;
import com.yuntongxun.wbsssdk.core.model.CallBackMgr;
import com.yuntongxun.wbsssdk.core.tools.ECHandlerHelper;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.utils.ECSDKUtils;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

import app.core.CompositeHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 白板文档功能实现<br><p/>
 */
public class DocumentImpl {

    private static final String TAG = ECWbssLogger.getLogger(DocumentImpl.class);
    /**
     * Created lazily by getInstance. init also reads this field directly, but only after
     * getInstance has made sure it is set.
     */
    private static DocumentImpl sInatance;
    /**
     * Snapshot of the app-wide notify listener, used only by the broadcast handlers; request
     * handlers take their callbacks from CallBackMgr entries instead. While this is null,
     * broadcast events are logged and dropped.
     */
    private OnReceiveWbssNotifyListener listener;

    /**
     * Private, so getInstance is the only way to build the object. It captures whatever listener
     * AppDataCache holds at that moment. A listener registered later is seen only after
     * setListener is called.
     */
    private DocumentImpl() {
        this.listener = AppDataCache.getInstance().getListener();
    }

    /**
     * Double-checked creation. The unlocked null test skips the lock on every call after the
     * first. The second test inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static DocumentImpl getInstance() {
        if (sInatance == null) {
            synchronized (DocumentImpl.class) {
                if (sInatance == null) {
                    sInatance = new DocumentImpl();
                }
            }
        }
        return sInatance;
    }

    /**
     * Serves events 277 (isConnected true) and 278 (false), which share one parser. Both serverIp
     * and port are optional. When data is empty, unparsable or lacks a key, the listener gets null
     * and 0. For example, data {"port":9000} reaches the listener as ip null, port 9000.
     */
    private void handleConnectState(final int reason, String data, final boolean isConnected) {
        String serverIp = null;
        int port = 0;
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("serverIp")) {
                    serverIp = jsonObject.getString("serverIp");
                }
                if (jsonObject.has("port")) {
                    port = jsonObject.getInt("port");
                }
            } catch (JSONException e) {
                // A parse failure is logged and not rethrown, so the listener is still told about
                // the state change, with whatever fields were read before the error.
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse handleConnectState");
            }
        }
        // Copied into final locals because the anonymous Runnable can only capture effectively
        // final variables.
        final String ipAddress = serverIp;
        final int portNumber = port;
        final OnReceiveWbssNotifyListener listener = this.listener;
        // With no listener the event is only logged. Nothing is queued, so a listener set
        // afterwards never sees it.
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    // The branch runs on the UI thread, after the native callback has already
                    // returned.
                    if (isConnected) {
                        listener.onConnected(reason, ipAddress, portNumber);
                    } else {
                        listener.onConnectError(reason, ipAddress, portNumber);
                    }
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }

    /**
     * Reports a conversion result for event 275 through the broadcast listener rather than a
     * CallBackMgr entry. Each of reqId, roomId, docId, pageNum and fileName is copied onto a new
     * document only when its key is present; otherwise that field keeps the ECWBSSDocument
     * default.
     */
    private void handleDocConver(final int reason, String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                // Keys are read in order, so one failing getInt stops the rest. For example, with
                // a non-numeric docId, reqId and roomId are set but pageNum and fileName are not,
                // and the partly filled document is still delivered.
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("reqId")) {
                    int reqId = jsonObject.getInt("reqId");
                    document.setReqId(reqId);
                }

                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }

                if (jsonObject.has("docId")) {
                    int docId = jsonObject.getInt("docId");
                    document.setDocumentId(docId);
                }

                if (jsonObject.has("pageNum")) {
                    int pageNum = jsonObject.getInt("pageNum");
                    document.setPageCount(pageNum);
                }


                if (jsonObject.has("fileName")) {
                    String fileName = jsonObject.getString("fileName");
                    document.setDocumentName(fileName);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveDocConverNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    // The raw reason is wrapped by buildError here, so the listener receives the
                    // result built from the native code together with the parsed document.
                    listener.onConverResultNotify(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.d(TAG, "notify ui success ");
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }

    /**
     * Reports conversion progress (event 10048) to the OnDocumentProcessListener registered under
     * serialNum. If the entry is missing or holds another listener type, the event is only logged
     * as an error.
     */
    private void handleDocConverProgress(String data, final int serialNum) {
        // Uses the two-argument lookup with false, like the other progress handlers; only the
        // download handler ever passes true, once progress reaches 1.0.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum, false);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnDocumentProcessListener) {
            // Stays 0 when data is empty, lacks "process" or fails to parse, so a broken message
            // reports no progress rather than being skipped.
            double rateProcess = 0;
            final ECWBSSDocumentManager.OnDocumentProcessListener cb = (ECWBSSDocumentManager.OnDocumentProcessListener) entry.listener;
            if (!ECSDKUtils.isNullOrNil(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("process")) {
                        rateProcess = jsonObject.getDouble("process");
                    }
                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on handleRateProcess");
                }
            }
            // The document is whatever object was stored with the request. The cast assumes the
            // registering code stored an ECWBSSDocument there.
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            final double finalRateProcess = rateProcess;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    // The parsed double is narrowed to float for the callback. For example, 0.25
                    // arrives as 0.25f.
                    cb.onDocConvertProcess((float) finalRateProcess, document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            // Logged on the native thread right after posting, so it can appear before the UI
            // callback has actually run.
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Same parsing as conversion progress, but for event 10049. It calls onDocDownloadProcess and
     * drops the CallBackMgr entry once the download is complete.
     */
    private void handleDocDownProgress(String data, final int serialNum) {
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum, false);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnDocumentProcessListener) {
            double rateProcess = 0;
            final ECWBSSDocumentManager.OnDocumentProcessListener cb = (ECWBSSDocumentManager.OnDocumentProcessListener) entry.listener;
            if (!ECSDKUtils.isNullOrNil(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("process")) {
                        rateProcess = jsonObject.getDouble("process");
                    }
                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on handleRateProcess");
                }
            }
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            final double finalRateProcess = rateProcess;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onDocDownloadProcess((float) finalRateProcess, document);
                    ECWbssLogger.dSuccess(TAG);


                    // 如果当前下载进度已经是1.0，移除listener
                    if (finalRateProcess == 1.0) {
                        // Only an exact 1.0 triggers the removing lookup; for example, 0.999
                        // leaves the entry registered. The entry this lookup returns is discarded,
                        // and the call runs inside the posted Runnable, after the listener has
                        // been told.
                        CallBackMgr.getServiceCallback(serialNum, true);
                    }
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Handles event 272. pageIndex is kept in a local and passed to onReadyPage as its own
     * argument; it is not stored on the document, so the document's current page keeps its
     * default. reason is not used.
     */
    private void handleDocPneOne(final int reason, String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        int pageIndex = 0;
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }

                if (jsonObject.has("docId")) {
                    int docId = jsonObject.getInt("docId");
                    document.setDocumentId(docId);
                }

                if (jsonObject.has("pageIndex")) {
                    // Stays 0 if the key is missing or parsing fails before this point.
                    pageIndex = jsonObject.getInt("pageIndex");
                }

                if (jsonObject.has("pageNum")) {
                    int pageNum = jsonObject.getInt("pageNum");
                    document.setPageCount(pageNum);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveDocPneOneNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            final int index = pageIndex;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReadyPage(index, document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Handles event 273. It fills roomId, docId and pageNum on a new document and wraps reason
     * with buildError for onReadyOfDocument. It reads no page index.
     */
    private void handleDocPngReady(final int reason, String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }

                if (jsonObject.has("docId")) {
                    int docId = jsonObject.getInt("docId");
                    document.setDocumentId(docId);
                }

                if (jsonObject.has("pageNum")) {
                    int pageNum = jsonObject.getInt("pageNum");
                    document.setPageCount(pageNum);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveDocPngReadyNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReadyOfDocument(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);

        }
    }

    /**
     * Second-level switch for broadcast events that onDocumentCallBack forwards here. Each case
     * returns right after its handler. Any event without a case here returns with no effect and no
     * log.
     */
    private void handleDocumentNotify(int event, int reason, String data) {

        switch (event) {
            case 275:
                handleDocConver(reason, data);
                return;
            case 273:
                handleDocPngReady(reason, data);
                return;
            case 272:
                handleDocPneOne(reason, data);
                return;
            case 10033: //收到删除文档通知
                handleRemoveDocNotify(data);
                return;
            case 274: //收到文档共享消息
                handleShareDocNotify(data);
                return;
            case 276:  //翻页同步
                handleGotoPageNotify(data);
                return;
            case 337:
                handleLoadPngImage(data);
                return;
            case 336:
                handleRepaint(data);
                return;
        }
    }

    /**
     * Finishes a clear-page request (event 262) for the listener registered under serialNum. The
     * document stored with the request is updated in place before the callback, so the caller's
     * own object changes too.
     */
    private void handleDrawClear(final int reason, String data, final int serialNum) {
        // Uses the one-argument lookup, unlike the progress handlers that pass false.
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnClearCurrentPageListener) {
            final ECWBSSDocumentManager.OnClearCurrentPageListener cb = (ECWBSSDocumentManager.OnClearCurrentPageListener) entry.listener;
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            // Fields are copied only when reason passes isTrue, data is non-empty and a document
            // was registered. On failure the callback gets the stored document unchanged, or null
            // if none was stored.
            if (ECSDKUtils.isTrue(reason) && !ECSDKUtils.isNullOrNil(data) && document != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("roomId")) {
                        int roomId = jsonObject.getInt("roomId");
                        document.setRoomId(roomId);
                    }

                    if (jsonObject.has("pageIndex")) {
                        int pageIndex = jsonObject.getInt("pageIndex");
                        document.setCurrentPage(pageIndex);
                    }

                    if (jsonObject.has("docId")) {
                        int docId = jsonObject.getInt("docId");
                        document.setDocumentId(docId);
                    }

                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on parse DrawClear");
                }
            }
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onClearCurrentPage(
                            ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Handles event 338, which carries no payload used here. It only forwards onDrawNotify to the
     * broadcast listener.
     */
    private void handleDrawNotify() {
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onDrawNotify();
                    ECWbssLogger.d(TAG, "notify ui success ");
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }

    /**
     * Finishes a redo request (event 10013). The callback gets only the buildError result, because
     * no document travels with this event.
     */
    private void handleDrawRedo(final int reason, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnDrawRedoListener) {
            final ECWBSSDocumentManager.OnDrawRedoListener cb = (ECWBSSDocumentManager.OnDrawRedoListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onDrawRedo(ECSDKUtils.buildError(reason));
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Finishes an undo request (event 10011) the same way as redo: it looks up the entry by serial
     * and reports buildError(reason) alone.
     */
    private void handleDrawUndo(final int reason, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnDrawUndoListener) {
            final ECWBSSDocumentManager.OnDrawUndoListener cb = (ECWBSSDocumentManager.OnDrawUndoListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onDrawUndo(ECSDKUtils.buildError(reason));
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Builds a page-turn notification (event 276) from roomId, docId, pageIndex and pageNum.
     * userId goes to onReceiveGotoPageNotify as its own argument and is null when absent.
     */
    private void handleGotoPageNotify(String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        String userId = null;
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }
                if (jsonObject.has("docId")) {
                    int documentId = jsonObject.getInt("docId");
                    document.setDocumentId(documentId);
                }
                if (jsonObject.has("pageIndex")) {
                    int pageIndex = jsonObject.getInt("pageIndex");
                    document.setCurrentPage(pageIndex);
                }
                if (jsonObject.has("userId")) {
                    userId = jsonObject.getString("userId");
                }

                if (jsonObject.has("pageNum")) {
                    int pageNum = jsonObject.getInt("pageNum");
                    document.setPageCount(pageNum);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveGotoPageNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            final String user = userId;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveGotoPageNotify(document, user);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
        } else {
            ECWbssLogger.dError(TAG);
        }
    }


    /**
     * Handles event 337. It fills roomId, docId and current page on a new document, so the
     * listener knows which page image to load. reason is not used.
     */
    private void handleLoadPngImage(String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }
                if (jsonObject.has("docId")) {
                    int docId = jsonObject.getInt("docId");
                    document.setDocumentId(docId);
                }
                if (jsonObject.has("pageIndex")) {
                    int pageIndex = jsonObject.getInt("pageIndex");
                    document.setCurrentPage(pageIndex);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveDocConverNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadPngImage(document);
                    ECWbssLogger.d(TAG, "notify ui success");
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }


    /**
     * Finishes a move request (event 10027) by reporting buildError(reason) to the OnMoveListener
     * registered under serial.
     */
    private void handleMove(final int reason, final int serial) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serial);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnMoveListener) {
            final ECWBSSDocumentManager.OnMoveListener cb = (ECWBSSDocumentManager.OnMoveListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onMove(ECSDKUtils.buildError(reason));
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serial);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Finishes a go-to-page request (event 260) and keeps the stored document's current page in
     * step with a successful result.
     */
    private void handlePage(final int reason, String data, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnGotoPageListener) {
            final ECWBSSDocumentManager.OnGotoPageListener cb = (ECWBSSDocumentManager.OnGotoPageListener) entry.listener;

            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;

            // Starts from the document's own current page, or 0 with no document, so a reply
            // without "pageIndex" writes back the same value.
            int pageIndex = document != null ? document.getCurrentPage() : 0;

            if (!ECSDKUtils.isNullOrNil(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("pageIndex")) {
                        pageIndex = jsonObject.getInt("pageIndex");
                    }
                    // The page is written only on success. For example, a document on page 3 with
                    // data {"pageIndex":5} moves to 5 when isTrue(reason) holds and stays at 3
                    // otherwise. The callback always receives the same stored object.
                    if (ECSDKUtils.isTrue(reason) && document != null) {
                        document.setCurrentPage(pageIndex);
                    }
                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on parse handlePage");
                }
            }


            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onGotoPage(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Reports upload progress (event 265) as byte counts, not as a fraction. Both counts default
     * to 0 when data is empty or a key is missing.
     */
    private void handleRateProcess(String data, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum, false);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnDocumentProcessListener) {
            long rateSize = 0;
            long fileSize = 0;
            final ECWBSSDocumentManager.OnDocumentProcessListener cb = (ECWBSSDocumentManager.OnDocumentProcessListener) entry.listener;
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            if (!ECSDKUtils.isNullOrNil(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("rateSize")) {
                        // Read as long so that sizes past the int range are not cut short.
                        rateSize = jsonObject.getLong("rateSize");
                    }
                    if (jsonObject.has("fileSize")) {
                        fileSize = jsonObject.getLong("fileSize");
                    }
                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on handleRateProcess");
                }
            }
            final long finalFileSize = fileSize;
            final long finalRateSize = rateSize;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    // The order is fileSize first, then rateSize. Swapping them in the call would
                    // silently invert total and transferred for every listener.
                    cb.onDocUploadProcess(finalFileSize, finalRateSize, document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Finishes a remove-document request (event 10032) for the listener registered under
     * serialNum. On success the stored document is updated in place.
     */
    private void handleRemoveDoc(final int reason, final int serialNum, String data) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnRemoveDocListener) {
            final ECWBSSDocumentManager.OnRemoveDocListener cb = (ECWBSSDocumentManager.OnRemoveDocListener) entry.listener;
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            if (ECSDKUtils.isTrue(reason) && !ECSDKUtils.isNullOrNil(data) && document != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // This reply uses the keys "index" and "pagenum", not the "pageIndex" and
                    // "pageNum" of the broadcast handlers. Changing either side alone would leave
                    // the fields at their old values.
                    if (jsonObject.has("index")) {
                        int index = jsonObject.getInt("index");
                        document.setCurrentPage(index);
                    }

                    if (jsonObject.has("pagenum")) {
                        int pagenum = jsonObject.getInt("pagenum");
                        document.setPageCount(pagenum);
                    }
                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on parse DrawClear");
                }
            }
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onRemoveDoc(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Broadcasts that a document was removed (event 10033). It builds a fresh document from
     * roomId, docId, pageIndex and pageNum, and no CallBackMgr entry is involved.
     */
    private void handleRemoveDocNotify(String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }
                if (jsonObject.has("docId")) {
                    int docId = jsonObject.getInt("docId");
                    document.setDocumentId(docId);
                }
                if (jsonObject.has("pageIndex")) {
                    int pageIndex = jsonObject.getInt("pageIndex");
                    document.setCurrentPage(pageIndex);
                }

                if (jsonObject.has("pageNum")) {
                    int pageNum = jsonObject.getInt("pageNum");
                    document.setPageCount(pageNum);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveShareDocNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onRemoveDocumentNotify(document);
                    ECWbssLogger.d(TAG, "notify ui success");
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }

    /**
     * Handles event 336. data is accepted for the shared dispatch signature but not read; only
     * onRepaint is called.
     */
    private void handleRepaint(String data) {
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onRepaint();
                    ECWbssLogger.d(TAG, "notify ui success");
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }

    /**
     * Reports a save result (event 10045). The value passed to buildError comes from the JSON
     * "result" key, not from reason.
     */
    private void handleSaveNotify(final int reason, String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        // -1 is what reaches the listener when reason fails isTrue, when data is empty, or when
        // "result" is absent or unparsable.
        int saveResult = -1;
        // JSON is parsed only on success. A failed save therefore delivers an empty document and
        // result -1, whatever the native reason code was.
        if (ECSDKUtils.isTrue(reason)) {
            if (!ECSDKUtils.isNullOrNil(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("roomId")) {
                        int roomId = jsonObject.getInt("roomId");
                        document.setRoomId(roomId);
                    }
                    if (jsonObject.has("docId")) {
                        int docId = jsonObject.getInt("docId");
                        document.setDocumentId(docId);
                    }

                    if (jsonObject.has("pageIndex")) {
                        int pageIndex = jsonObject.getInt("pageIndex");
                        document.setCurrentPage(pageIndex);
                    }

                    if (jsonObject.has("result")) {
                        saveResult = jsonObject.getInt("result");
                    }
                } catch (JSONException e) {
                    // Unlike the other handlers, this one prints the stack trace directly instead
                    // of going through ECWbssLogger.
                    e.printStackTrace();
                }
            }
        }
        // 结果为 0 时按成功码 200 回调
        if (saveResult == 0) {
            // For example, {"result":0} is reported as 200, {"result":3} stays 3, and a missing
            // key stays -1.
            saveResult = 200;
        }
        final int finalSaveResult = saveResult;
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveNotify(ECSDKUtils.buildError(finalSaveResult), document);
                    ECWbssLogger.d(TAG, "notify ui success");
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }

    /**
     * Finishes a scale request (event 10025) by reporting only buildError(reason) to the
     * OnScaleListener registered under serialNum.
     */
    private void handleScale(final int reason, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnScaleListener) {
            final ECWBSSDocumentManager.OnScaleListener cb = (ECWBSSDocumentManager.OnScaleListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onScale(ECSDKUtils.buildError(reason));
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Finishes a zoom-state request (event 10023). Like scale and move, it carries no document.
     */
    private void handleSetZoomState(final int reason, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnSetZoomStateListener) {
            final ECWBSSDocumentManager.OnSetZoomStateListener cb = (ECWBSSDocumentManager.OnSetZoomStateListener) entry.listener;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onSetZoomState(ECSDKUtils.buildError(reason));
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Finishes a share request (event 263). It mirrors handleRemoveDoc: on success it writes
     * "index" and "pagenum" onto the stored document before calling onShareDocument.
     */
    private void handleShareDoc(final int reason, final int serialNum, String data) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnShareDocumentListener) {
            final ECWBSSDocumentManager.OnShareDocumentListener cb = (ECWBSSDocumentManager.OnShareDocumentListener) entry.listener;
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            if (ECSDKUtils.isTrue(reason) && !ECSDKUtils.isNullOrNil(data) && document != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("index")) {
                        int index = jsonObject.getInt("index");
                        document.setCurrentPage(index);
                    }

                    if (jsonObject.has("pagenum")) {
                        int pagenum = jsonObject.getInt("pagenum");
                        document.setPageCount(pagenum);
                    }
                } catch (JSONException e) {
                    ECWbssLogger.printErrStackTrace(TAG, e, "getJsonException on parse DrawClear");
                }
            }
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onShareDocument(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Broadcasts that another party shared a document (event 274). A fresh document carries
     * roomId, docId, pageIndex and pageNum.
     */
    private void handleShareDocNotify(String data) {
        final ECWBSSDocument document = new ECWBSSDocument();
        if (!ECSDKUtils.isNullOrNil(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("roomId")) {
                    int roomId = jsonObject.getInt("roomId");
                    document.setRoomId(roomId);
                }
                if (jsonObject.has("docId")) {
                    int docId = jsonObject.getInt("docId");
                    document.setDocumentId(docId);
                }
                if (jsonObject.has("pageIndex")) {
                    int pageIndex = jsonObject.getInt("pageIndex");
                    document.setCurrentPage(pageIndex);
                }

                if (jsonObject.has("pageNum")) {
                    int pageNum = jsonObject.getInt("pageNum");
                    document.setPageCount(pageNum);
                }
            } catch (JSONException e) {
                ECWbssLogger.printErrStackTrace(TAG, e, "getjsonexception on parse receiveShareDocNotify");
            }
        }
        final OnReceiveWbssNotifyListener listener = this.listener;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveShareDocNotify(document);
                    ECWbssLogger.d(TAG, "notify ui success");
                }
            });
        } else {
            ECWbssLogger.d(TAG, "notify ui failed ");
        }
    }

    /**
     * Finishes a sync-page request (event 261). It hands back the stored document untouched,
     * because data is not passed to this handler.
     */
    private void handleSyncPageData(final int reason, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnSyncCurrentPageDataListener) {
            final ECWBSSDocumentManager.OnSyncCurrentPageDataListener cb = (ECWBSSDocumentManager.OnSyncCurrentPageDataListener) entry.listener;
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onSyncCurrentPageData(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Finishes an upload request (event 264). It uses the two-argument lookup with false, like the
     * progress handlers, and hands back the document stored with the request.
     */
    private void handleUploadFile(final int reason, final int serialNum) {
        final CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(serialNum, false);
        if (entry != null && entry.listener instanceof ECWBSSDocumentManager.OnUpLoadDocumentListener) {
            final ECWBSSDocumentManager.OnUpLoadDocumentListener cb = (ECWBSSDocumentManager.OnUpLoadDocumentListener) entry.listener;
            final ECWBSSDocument document = (ECWBSSDocument) entry.obj;
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    cb.onUploadDocument(ECSDKUtils.buildError(reason), document);
                    ECWbssLogger.dSuccess(TAG);
                }
            });
            ECWbssLogger.d(TAG, "notify UI success serialNum %d", serialNum);
        } else {
            ECWbssLogger.e(TAG, "notify UI error callback null");
        }
    }

    /**
     * Must run before any native document event, because it gives the native side the object to
     * call back.
     */
    public static void init() {
        getInstance();
        ECWbssLogger.d(TAG, "DocumentImpl init called");
        // The descriptor is the JNI signature for onDocumentCallBack(int, int, String, int)
        // returning void. Renaming that method or changing its parameters without updating this
        // string breaks the link.
        JDocument.setDcCallBackParams(sInatance, "onDocumentCallBack", "(IILjava/lang/String;I)V");
    }

    /**
     * Only the room id is taken from document, so document must not be null. The serial string is
     * passed through unchanged, and the native return value is returned as is.
     */
    public String currentPageDrawingClear(ECWBSSDocument document, String serial) {
        int roomId = document.getRoomId();
        ECWbssLogger.d(TAG, "currentPageDrawingClear roomId is %d", roomId);
        return JDocument.currentPageDrawingClear(roomId, serial);
    }

    /**
     * Clears only the broadcast listener. The singleton and the CallBackMgr entries stay, so
     * request callbacks still arrive, and setListener can restore broadcasts later.
     */
    public void destory() {
        ECWbssLogger.d(TAG, "destory");
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Sends the room and document ids from document together with the caller's pageIndex
     * unchanged. Range checks on pageIndex, if any, are left to the native side.
     */
    public String downLoadDocument(ECWBSSDocument document, int pageIndex) {
        int roomId = document.getRoomId();
        int documentId = document.getDocumentId();
        ECWbssLogger.d(TAG, "currentPageDrawingClear roomId is %d,documentId is %d", roomId, documentId);
        return JDocument.downloadPage(roomId, documentId, pageIndex);
    }

    /**
     * Takes no document or room; it acts on whatever drawing state the native layer holds. The
     * outcome arrives later as event 10013.
     */
    public String drawRedo() {
        return JDocument.drawRedo();
    }


    /**
     * count is passed unchanged to the native side; the result arrives later as event 10011.
     */
    public String drawUndo(int count) {
        return JDocument.drawUndo(count);
    }


    /**
     * Relative move within the native side's current document; there are no arguments to check
     * here.
     */
    public String gotoNext() {
        return JDocument.gotoNextPage();
    }


    /**
     * Only roomId and pageNumber reach the native call. The result arrives as event 260, where
     * handlePage updates the document registered for that request.
     */
    public String gotoPage(int pageNumber, ECWBSSDocument document) {
        int roomId = document.getRoomId();
        int documentId = document.getDocumentId();
        ECWbssLogger.d(TAG, "gotoPage by roomId is %d ,documentId is %d", roomId, documentId);
        return JDocument.gotoPage(roomId, pageNumber);
    }


    /**
     * The backward counterpart of gotoNext, with the same reliance on native page state.
     */
    public String gotoPrev() {
        return JDocument.gotoPrevPage();
    }


    /**
     * Coordinates pass through as given, with no clamping; the result arrives as event 10027.
     */
    public String move(int startX, int startY, int endX, int endY) {
        return JDocument.move(startX, startY, endX, endY);
    }

    /**
     * Entry point the native layer calls, as registered in init. It runs on the native callback
     * thread, which is why every handler posts its listener call to the UI thread.
     */
    public void onDocumentCallBack(final int event, final int reason, final String data, final int serialNum) {
        // Builds one debug line with the event, result, serial number and raw data, so every event
        // is logged even when no case below matches.
        final StringBuilder b = CompositeHelper.buildInterleaved(event, reason, "[onDocumentCallBack] event:", " ,result:", " ,serialNumber:").append(serialNum)
                .append(" , message:").append(data);
        ECWbssLogger.d(TAG, b.toString());
        // Unlisted events fall out of the switch with only the log line. Several events are passed
        // to handleDocumentNotify, which switches on the same code again.
        switch (event) {
            case 262:
                handleDrawClear(reason, data, serialNum);
                return;
            case 10013:
                handleDrawRedo(reason, serialNum);
                return;
            case 10011:
                handleDrawUndo(reason, serialNum);
                return;
            case 338:
                handleDrawNotify();
                return;
            case 10025:
                handleScale(reason, serialNum);
                return;
            case 10023:
                handleSetZoomState(reason, serialNum);
                return;
            case 260:
                handlePage(reason, data, serialNum);
                return;
            case 261:
                handleSyncPageData(reason, serialNum);
                return;
            case 264: // 上传文档操作消息
                handleUploadFile(reason, serialNum);
                return;
            case 265: //上传文档进度操作
                handleRateProcess(data, serialNum);
                return;
            case 263:
                handleShareDoc(reason, serialNum, data);
                return;
            // These broadcast events share one path into handleDocumentNotify. Events 10033, 336
            // and 337 below reach it through cases of their own.
            case 10001:
            case 272:
            case 273:
            case 274:
            case 275:
            case 276:
                handleDocumentNotify(event, reason, data);
                return;
            case 10048:
                handleDocConverProgress(data, serialNum);
                return;
            case 10049:
                handleDocDownProgress(data, serialNum);
                return;
            case 10032://文档移除消息
                handleRemoveDoc(reason, serialNum, data);
                return;
            case 10033:
                handleDocumentNotify(event, reason, data);
                return;
            // Connect-state events go to one handler, and the boolean chooses between
            // onConnectError and onConnected.
            case 278:
                handleConnectState(reason, data, false);
                return;
            case 277:
                handleConnectState(reason, data, true);
                return;
            case 10027:
                handleMove(reason, serialNum);
                return;
            case 10045:
                handleSaveNotify(reason, data);
                return;
            case 336:
                handleDocumentNotify(event, reason, data);
                return;
            case 337:
                handleDocumentNotify(event, reason, data);
                return;
        }
    }


    /**
     * docId and index go to the native side unchanged; the reply arrives as event 10032 for the
     * request registered with it.
     */
    public String removeDoc(int docId, int index) {
        return JDocument.removeDoc(docId, index);
    }


    @Deprecated
    public String save(String data, int pageIndex) {
        return JDocument.save(data, pageIndex);
    }


    /**
     * All five values pass through unchanged. The request's outcome comes back later as event
     * 10025.
     */
    public String scale(int docId, int index, float scaleValue, int centerX, int centerY) {
        return JDocument.scale(docId, index, scaleValue, centerX, centerY);
    }


    /**
     * Colour parts are plain ints with no range check here. For example, 255, 255, 255 goes to the
     * native side exactly as given.
     */
    public String setDocBackgroundColor(int docId, int index, int r, int g, int b) {
        return JDocument.setDocBackgroundColor(docId, index, r, g, b);
    }


    /**
     * Both arguments are forwarded unchanged to the native side.
     */
    public String setFillMode(int index, int fillmode) {
        return JDocument.setFillMode(index, fillmode);
    }


    /**
     * Re-reads AppDataCache. Call it after the app registers a new listener or after destory,
     * because the constructor's snapshot is never refreshed on its own.
     */
    public void setListener() {
        listener = AppDataCache.getInstance().getListener();
    }


    /**
     * zoomState is forwarded as given; the result arrives as event 10023.
     */
    public String setZoomState(int zoomState) {
        return JDocument.setZoomState(zoomState);
    }


    /**
     * Sends the document's current page along with the room and document ids, so set the page
     * before calling. The result arrives as event 263.
     */
    public String shareDoc(ECWBSSDocument document) {
        int roomId = document.getRoomId();
        int documentId = document.getDocumentId();
        int pageNumber = document.getCurrentPage();
        ECWbssLogger.d(TAG, "shareDoc by roomId is %d ,documentId is %d", roomId, documentId);
        return JDocument.shareDoc(roomId, documentId, pageNumber);
    }


    /**
     * Only the room id is sent; the reply (event 261) returns the document registered for the
     * request.
     */
    public String syncCurrentPageDataOfDocument(ECWBSSDocument document) {
        ECWbssLogger.d(TAG, "syncCurrentPageDataOfDocument roomId is %d", document.getRoomId());
        return JDocument.syncCurrentPageData(document.getRoomId());
    }


    /**
     * Sends room id, document type and file path. Upload progress then arrives as event 265 and
     * the final result as event 264.
     */
    public String uploadDocument(ECWBSSDocument document) {
        int roomId = document.getRoomId();
        int type = document.getDocumentType();
        // The path goes through nullAsNil before it reaches the native call.
        String filePath = ECSDKUtils.nullAsNil(document.getFilePath());
        ECWbssLogger.d(TAG, "uploadDocument roomId is %d, type is %d", roomId, type);
        // A new getUUID value is made on every call, so repeated uploads of the same file get
        // different ids. The last argument is always empty.
        return JDocument.uploadDocument(roomId, type, filePath, ECSDKUtils.getUUID(), "");
    }
}
