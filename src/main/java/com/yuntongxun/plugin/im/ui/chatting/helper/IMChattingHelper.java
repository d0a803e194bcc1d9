/*
 * Bridges the chat SDK and the local message store: a lazily created singleton receives SDK
 * callbacks for online and offline messages, delete, revoke and read notices and media downloads,
 * turns each ECMessage into an RXMessage, normalizes it and stores it through RXMessageManager,
 * and sends messages and command messages through ECChatManager with one shared send listener.
 * Offline batches are queued under mOfflineImportLock and inserted 100 at a time on one background
 * thread, with change notifications deferred until finishOfflineImport. That runs only when the
 * queue is empty and the SDK completion callback or an idle watchdog has marked the import
 * complete.
 */
package com.yuntongxun.plugin.im.ui.chatting.helper;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.engine.GlideException;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageOperate;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECMessageReadNotify;
import com.yuntongxun.ecsdk.im.ECMessageRevokeNotify;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfigUtil;
import com.yuntongxun.plugin.common.ResourceConfig;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXReadStatusDao;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AppStorage;
import app.core.BackwardSupportUtil;
import app.core.Conversation;
import app.core.DaoHelper;
import app.core.BurnTimerHolder;
import app.core.MessageShareCallback;
import app.core.ChattingMessageCallback;
import io.reactivex.functions.Consumer;
import app.core.ConversationDbManager;
import app.core.ConversationSettings;
import app.core.DemoUtils;
import app.core.DiskCacheStrategy2;
import app.core.DoubleTapFilter;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import app.core.FileOpenHelper;
import app.core.FileUtils2;
import io.reactivex.functions.Function;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import app.core.GroupChangeListener;
import app.core.GroupHelper;
import app.core.GroupNameCache;
import app.core.GroupNoticeHelper;
import app.core.ImBindHelper;
import app.core.IntentActions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.core.JsonSerializer;
import app.core.Logger6;
import app.core.MappingSingle;
import app.core.Md5Utils;
import app.core.MessageFilter;
import app.core.MessageForwarder;
import app.core.MiscHelpers;
import app.core.MsgLinkPreviewTask;
import app.core.NameFormatter;
import app.core.NetworkUtils;
import app.core.NotificationHelper4;
import app.core.PreferenceHelper;
import app.core.RXGroupManager;
import app.core.RXMessageManager;
import app.core.ReadStatusListener;
import app.core.ReadStatusManager;
import app.core.RXReadStatus;
import app.core.ScheduleMsgManager;
import io.reactivex.Scheduler;
import app.core.SchedulerHolder;
import org.greenrobot.greendao.internal.SqlUtils;
import app.core.StickyTopSessionsListener;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.UserSettingManager;
import app.core.RecordingManager;
import org.greenrobot.greendao.query.WhereCondition;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM 消息收发管理单例。
 * 封装 ECChatManager 的消息发送、离线消息同步、消息插入、撤回、文件下载等操作。
 */
public class IMChattingHelper extends BroadcastReceiver implements ECChatManager.OnDownloadMessageListener,
        OnChatReceiveListener {
    private static final String TAG = "IMChattingHelper";

    /**
     * Broadcast by finishOfflineImport on the main thread once an offline import has been fully
     * inserted, right after the completion listener runs.
     */
    public static final String INTENT_ACTION_SYNC_MESSAGE = "com.yuntongxun.kitsdk_sync_message";

    public static final String INTENT_ACTION_CHAT_USER_STATE = "com.yuntongxun.rongxin_chat_state";

    public static final String SESSION_ID_NOTIFY = "OSAccountNotice";


    public static final String HOUSE_KEEPER_SESSION_ID = "chamberlain";

    public static final String SCHEDULEHELPER_SESSION_ID = "ScheduleHelper_Session_Id";

    public static final String GROUP_HELPER_ID = "zcgroup_helper";

    /**
     * Special-cased in this class: shouldNotify accepts it as a sender, handleVoiceReadSync also
     * stores its sync timestamp in shared preferences under this key, and insertOfflineMessages
     * treats it as a known session.
     */
    public static final String OFFICIAL_ACCOUNT_SESSION_ID = "ServiceNum";

    /**
     * Used both as the target of the settings command messages sent below and as a sender: a
     * message from it, or from the current user to the current user, is stored with direction
     * SEND, and in notifications its name is replaced by the transfer_file_name string.
     */
    public static final String FILE_TRANSFER_SESSION_ID = "~ytxfa";

    public static final String OA_SESSION_ID = "KWeaverSessionId";

    public static final String EHR_SESSION_ID = "third-app-ehr";

    public static final String MONITOR_PLATFORM_SESSION_ID = "rx2";

    public static final String MEETING_NEWS_SESSION_ID = "rx5";

    public static final String ATTEN_DANCE_SESSION_ID = "rx4";

    /**
     * A message in this session passes the sender check in shouldNotify even when the current user
     * sent it.
     */
    public static final String SYSTEM_NOTICE_SESSION_ID = "10089";

    /**
     * Session of the robot question messages; sendRXMessage gives messages inserted into this
     * session a read count of 1.
     */
    public static final String SESSION_ID_YTXRO_RX = "~ytxro_rx";

    public static final String SESSION_ID_THIRD_APP_CRM = "third-app-crm";

    public static final String GROUP_PRIVATE_TAG = "@priategroup.com";

    public static final String LocS_SESSION_ID = "LocationShareSessionId";

    public static final String MINIAPP_PUSH_ACCOUNT = "rx_as_";

    /**
     * Session ids starting with this prefix count as known sessions in insertOfflineMessages and
     * trigger no contact sync broadcast.
     */
    public static final String OTHER_PUSH_ACCOUNT = "rx_notify";

    public static final String SYNE_DEVICE_NAME = "sync_device_name";

    /**
     * 是否启用压缩
     */
    public static final boolean FILE_COMPRESS = false;

    public static final String MULTI_DEVICE_STATE = "multi_device_state";

    public static final String EXTRA_USER_STATE = "chat_state";

    public static final String EXTRA_USER_STATE_FROM = "chat_state_from";

    public static final String EXTRA_USER_STATE_UserData = "chat_state_userdata";


    public static final int SUN_FLOWER_CREATE = -1;

    public static final int SUN_FLOWER_DELETE = 1;

    public static final int SUN_FLOWER_ASSIST = 2;

    public static final int SUN_FLOWER_CANCEL = 3;

    public static final int SUN_FLOWER_VERIFICATION_CODE = 4;

    public static final int SUN_FLOWER_NORMAL = 0;

    /**
     * Only assigned here, so onGetOfflineMessage always answers -1.
     */
    private static boolean isAutoGetOfflineMsg = true;

    /**
     * Reassigned from ECDevice by every initChatManager call, so it can become null again while
     * the SDK is not ready; most send and query paths call initChatManager first and then do
     * nothing, or mark the message FAILED, when it is null.
     */
    private ECChatManager mChatManager;

    /**
     * Shared by processMessage and onDownloadMessageComplete: an entry keyed by msgId is added for
     * every file-like message with a remote URL, and its showNotice flag later decides whether the
     * finished download raises a notification; a missing entry means notify.
     */
    private static HashMap<String, SyncMessageEntry> syncMessage = new HashMap<String, SyncMessageEntry>();
    /**
     * One listener instance receives the completion of every ordinary send, which is why its
     * per-message state is keyed by msgId.
     */
    private SendMessageListener mListener;

    /**
     * Created by the first getInstance call; registerReceiver and unregisterReceiver act only
     * once it exists, because they register this object as the receiver.
     */
    private static IMChattingHelper sInstance;

    private static GroupChangeListener imEncodeAble;

    /**
     * Exposed through the static isSyncingOffline(); syncMessages sets it when it opens an offline
     * import, and finishOfflineImport sets it back to false when the import ends.
     */
    private boolean isSyncOffline = false;

    public static boolean isSyncingOffline() {
        return getInstance().isSyncOffline;
    }

    /**
     * Called on the main thread after each finished offline import; finishOfflineImport reads it
     * once, before it builds the completion task.
     */
    OfflineCompletionListener mReceiveOfflineMessageListener;

    /**
     * Single UI listener for voice, video and file download progress; setOnDownLoadListener
     * replaces it and removeOnDownLoadListener clears it only when handed the same instance.
     */
    DownloadListener2 mOnDownLoadListener;

    /**
     * Told of file download progress and completion by downloadFile.
     */
    DownFileListener mOnDownFileListener;

    /**
     * SendMessageListener casts this to ChattingFragment.ChattingHelperListener before calling it,
     * so a listener of any other type fails with ClassCastException on the first progress event.
     */
    SendListener mOnSendMessageListener;

    public final void setOnSendMessageListener(SendListener listener) {
        this.mOnSendMessageListener = listener;
    }

    private boolean mDebugMessage = false;

    private static final String TAG_OFFLINE_BATCH = "RXOFFLINE_BATCH";
    /**
     * Largest number of queued messages one drain pass takes; each pass also runs one version
     * query and one flush of deferred notifications.
     */
    private static final int OFFLINE_IMPORT_BATCH_SIZE = 100;
    /**
     * Queue length at which onReceiveOfflineMessage starts waiting for the drain thread; the limit
     * is soft because the batch is enqueued anyway after OFFLINE_BACKPRESSURE_MAX_WAIT_MS.
     */
    private static final int OFFLINE_PENDING_SOFT_LIMIT = 3000;
    private static final long OFFLINE_BACKPRESSURE_MAX_WAIT_MS = 2000L;
    /**
     * Idle time after the last enqueue or processed batch before the watchdog treats the SDK
     * completion callback as lost and forces the import to complete.
     */
    private static final long OFFLINE_WATCHDOG_TIMEOUT_MS = 8000L;
    private static final String OFFLINE_IMPORT_THREAD_NAME = "RXOfflineImport";

    /**
     * Guards mPendingOfflineMessages, the offline flags and counters and mOfflineWatchdogFuture;
     * the enqueue thread also waits on it during backpressure, and the drain and completion paths
     * call notifyAll on it.
     */
    private final Object mOfflineImportLock = new Object();
    /**
     * FIFO of messages received from the SDK but not yet inserted; whole SDK batches are appended
     * at the end and the drain removes from the front.
     */
    private final ArrayList<ECMessage> mPendingOfflineMessages = new ArrayList<ECMessage>();
    /**
     * Single thread, so at most one drain runs at a time and batches are inserted in arrival
     * order; mOfflineDrainScheduled keeps a second drain task from being queued.
     */
    private final ExecutorService mOfflineImportExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, OFFLINE_IMPORT_THREAD_NAME);
            // 守护线程,进程结束不阻塞
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final String TAG_FWD = "RXFWDLOG";

    /**
     * Runs the offline watchdog timer; armOfflineWatchdog replaces the scheduled task each time,
     * so only the latest arming can fire.
     */
    private final ScheduledExecutorService mOfflineWatchdog = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RXOfflineWatchdog");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ScheduledFuture<?> mOfflineWatchdogFuture = null;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * True from the moment a drain task is submitted until the drain finds the queue empty;
     * finishing is deferred while it is set.
     */
    private boolean mOfflineDrainScheduled = false;
    /**
     * Set by the SDK completion callback or by the watchdog and cleared on finalize; the drain
     * finalizes on an empty queue only when it is set.
     */
    private boolean mOfflineCompletionArrived = false;
    /**
     * Non-zero while an import session is open: the first non-empty batch sets it, and
     * finishOfflineImport and the watchdog do nothing while it is zero.
     */
    private long mOfflineImportStartTime = 0L;
    private long mLastOfflineActivityTime = 0L;
    /**
     * Session totals for the final log; the received count counts enqueued messages, the others
     * sum the BatchResult counts of each drained batch.
     */
    private int mOfflineReceivedCount = 0;
    private int mOfflineInsertedCount = 0;
    private int mOfflineDuplicateCount = 0;
    private int mOfflineSkippedCount = 0;

    /**
     * Set by the first non-empty offline batch and cleared when the import finishes.
     */
    private static boolean isFirstSync = false;

    /**
     * Written by onReceive from each received intent's extra; while true, shouldNotify returns
     * false for every message.
     */
    private static boolean sIsForcedUpdate = false;

    /**
     * Remote URLs with a download started by downloadVideo; a second request for a URL in the set
     * is ignored, and onDownloadMessageComplete removes the URL for video messages.
     */
    private final Set<String> mDownloadingVideoUrls = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Progress values keyed by whatever string the caller supplies; the accessors ignore a null
     * key, and onDownloadMessageComplete removes the entry keyed by the message id.
     */
    private final HashMap<String, Integer> mVideoProgressCache = new HashMap<String, Integer>();

    /**
     * Time of the last send handed to the SDK; onSendMessageComplete only uses it to log the
     * elapsed time.
     */
    long sendMessageTime;

    /**
     * When non-null it is cast to ChattingMessageCallback and given every completed sent message;
     * clearOnMessageCallback resets it.
     */
    private MessageShareCallback onMessageCallback;

    /**
     * msgIds already submitted for a read receipt, so readMessage sends at most one receipt per
     * id; an id leaves the queue only when the SDK reports a failure, which lets a later call
     * retry.
     */
    final Queue<String> readMsgQueue = new ConcurrentLinkedQueue<String>();

    /**
     * Counts for one insertOfflineMessages call. Every non-null, non-duplicate message ends either
     * in skippedCount or in a session group, so insertedCount, duplicateCount and skippedCount add
     * up to sourceCount; sessionCount is the number of distinct sessions inserted into.
     */
    public static final class BatchResult {
        final int sourceCount;
        int insertedCount;
        int duplicateCount;
        int skippedCount;
        int sessionCount;

        public BatchResult(int sourceCount) {
            this.sourceCount = sourceCount;
        }
    }

    public final boolean isDebugMessage() {
        return mDebugMessage;
    }

    /**
     * 在独立 Looper 线程中把下载进度写入数据库
     */
    public final class LooperThread extends Thread {
        private Handler handler;
        private Looper looper;

        public LooperThread() {
            super();
        }

        public final Handler getHandler() {
            return this.handler;
        }

        @Override
        public final void run() {
            Looper.prepare();
            looper = Looper.myLooper();

            handler = new Handler(looper) {
                @Override
                public final void handleMessage(Message msg) {
                    // Every posted Message carries the ECMessage whose offset changed; it is
                    // converted and stored with the second updateMessage argument false, unlike
                    // most updates in this class.
                    RXMessageManager.getInstance().updateMessageDetail(RXMessage.fromECMessageAutoSession((ECMessage) msg.obj), false);
                }
            };
            Looper.loop();

        }

    }

    /**
     * Pending-download record kept in syncMessage; in this class only showNotice drives behavior,
     * and retryCount is only logged after a failed download.
     */
    public static final class SyncMessageEntry {

        RXMessage msg;
        boolean showNotice;
        boolean thumbnail;

        private int retryCount = 1;

        public SyncMessageEntry(RXMessage msg, IMChattingHelper outer, boolean showNotice) {
            this.showNotice = showNotice;
            this.msg = msg;
            this.thumbnail = false;
        }
    }

    /**
     * Download progress of file messages, keyed by message id (the file list screen shows it);
     * completion is optional for listeners.
     */
    public interface DownFileListener {

        void onProgress(String msgId, long totalByte, long progressByte);

        default void onDownloadComplete(String msgId, String savePath, boolean isSuccess2) {
        }
    }

    /**
     * Receives download progress and results keyed by message id; isSuccess2 is true only for SDK
     * code 200, and an empty savePath with false is reported when the video directory was not
     * ready.
     */
    public interface DownloadListener2 {

        void onProgress(String msgId, long totalByte, long progressByte);

        void onDownloadComplete(String msgId, String savePath, boolean isSuccess2);
    }

    public interface SendListener {

    }

    /**
     * Implemented by the launcher screen passed to setMessageListener and called
     * once per finished offline import.
     */
    public interface OfflineCompletionListener {
        void OnReceiveOfflineCompletion();
    }

    /**
     * When notShow() returns true, handleScheduleMessage still stores schedules but shows no
     * reminder dialog.
     */
    public interface RemindDialogListener {
        boolean notShow();
    }

    /**
     * Started on the first downloadFile call and kept for the life of the helper.
     */
    private LooperThread downLoadFileThread;

    /**
     * Takes whatever chat manager ECDevice has at construction, which may be null; later calls
     * refresh it through initChatManager.
     */
    public IMChattingHelper() {
        // 初始化chatManager
        initChatManager();
        mListener = new SendMessageListener();
    }

    public static final int MAX_OFFINE_COUNT = 100;

    /**
     * Offline count reported by the SDK; only written to logs.
     */
    private int mHistoryMsgCount = 0;

    public int mServicePersonVersion = 0;

    public RemindDialogListener remindDialogCurrentActivityListen;

    /**
     * Builds a command message whose receiver and session are both to; the body is not saved, is
     * marked as a hint, and the offline-push and sync flags come from the caller. The settings and
     * robot senders below put a JSON payload with an sMsgType field into data and send the result
     * with sendRXMessage without inserting it. content must not be null, since toString() is
     * called on it.
     */
    public static ECMessage createCmdMessage(String to, CharSequence content, String data, boolean isOffline, boolean sync) {
        // 1.创建消息（IM）
        ECMessage msg = ECMessage
                .createECMessage(ECMessage.Type.CMD);
        // 2.设置消息发送给
        msg.setTo(to);
        msg.setSessionId(to);
        msg.setUserData(data);
        ECCmdMessageBody msgBody = new ECCmdMessageBody(content.toString());
        msgBody.setIsOfflinePush(isOffline);

        msgBody.setIsSyncMsg(sync);
        msgBody.setIsSave(false);
        msgBody.setIsHint(true);
        // 3.设置消息内容（IM）
        msg.setBody(msgBody);

        return msg;
    }

    /**
     * Refreshes the chat manager first; when the SDK has none, the listener is never called.
     */
    public static void queryMessageReadStatus(ECMessage message, ReadStatusListener listener) {
        getInstance().initChatManager();
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            manager.queryMessageReadStatus(message, listener);
        }
    }

    /**
     * Sends a copy of a stored message to the session the message now names (its userData may
     * have been rewritten first) as a new message, and stores the copy.
     */
    public static long forwardMessage(RXMessage msg) {
        if (msg == null || checkFileLength(msg) == -1) {
            return -1L;
        }
        ECMessage copy = msg.toECMessage();
        copy.setMsgId(null);
        copy.setMsgStatus(ECMessage.MessageStatus.SENDING);
        copy.setDirection(ECMessage.Direction.SEND);
        copy.setMsgTime(System.currentTimeMillis());
        return getInstance().sendMessageAndInsert(copy);
    }

    /**
     * Resends a stored message. Oversized media stops here, files that carry a fileUrl go through
     * MessageForwarder, robot messages also get a local copy and a link preview, and everything
     * else is sent through the SDK with the stored row updated to the new state.
     */
    public static void reSendRXMessage(RXMessage msg) {
        if (checkFileLength(msg) == -1) {
            return;
        }
        // A file whose userData already names a fileUrl is forwarded instead of uploaded again,
        // and the method returns before any SDK send.
        if (msg.getType() == ECMessage.Type.FILE) {
            String fileUserData = msg.getUserData();
            if (!StringUtils2.isEmpty(fileUserData) && fileUserData.contains("fileUrl")) {
                MessageForwarder.buildFileCardMessage(msg, true);
                return;
            }
        }
        String userData = msg.getUserData();
        // sMsgType 为 26 或 27 的机器人消息
        boolean isRobotMsg = false;
        // Both sMsgType values mark a robot message; each lookup has its own try, so a lookup that
        // throws leaves isRobotMsg as it was.
        if (!TextUtils.isEmpty(userData) && userData.contains("sMsgType")) {
            try {
                if (UserData.getInstance().getJsonValue(userData, "sMsgType").equals("26")) {
                    isRobotMsg = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isRobotMsg && !TextUtils.isEmpty(userData) && userData.contains("sMsgType")) {
            try {
                if (UserData.getInstance().getJsonValue(userData, "sMsgType").equals("27")) {
                    isRobotMsg = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isRobotMsg) {
            UserData data = UserData.getInstance();
            data.put("sMsgType", "26");
            msg.setUserData(data.build());
            getInstance();
            insertLocalMessage(msg, true);
            String content = msg.getMessageText().trim();
            String url = !content.startsWith("http://") && !content.startsWith("https://")
                    ? "http://".concat(content) : content;
            new ECHandlerHelper().postRunnOnThead(new MsgLinkPreviewTask(msg, url));
        }
        getInstance().initChatManager();
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            // msgId and imgInfo are read before conversion so the rebuilt RXMessage keeps them;
            // the update is then written under the message's original id whenever it had one.
            String oldMsgId = msg.getMsgid();
            String imgInfo = msg.getImgInfo();
            ECMessage ecMessage = msg.toECMessage();
            // Resent files are sent uncompressed.
            if (ecMessage.getType() == ECMessage.Type.FILE) {
                ((ECFileMessageBody) ecMessage.getBody()).setIsCompress(false);
            }
            manager.sendMessage(ecMessage, getInstance().mListener);
            RXMessage newMessage = RXMessage.fromECMessage(ecMessage, -1L, ecMessage.getSessionId());
            newMessage.setImgInfo(imgInfo);
            if (!StringUtils2.isEmpty(oldMsgId)) {
                newMessage.setMsgid(oldMsgId);
            }
            Logger6.debug(TAG, "old msgID " + oldMsgId + ",msg.getMsgid()" + newMessage.getMsgid());
            RXMessageManager.getInstance().updateMessageDetail(newMessage, true);
        }
    }

    /**
     * Registers the singleton as a local receiver for the app update action handled in onReceive;
     * nothing happens if getInstance has not run yet or context is null.
     */
    public static void registerReceiver(Application context) {
        if (sInstance != null && context != null) {
            IntentFilter intentFilter = new IntentFilter(
                    "com.yuntongxun.action.intent.app_update");

            AppContextHolder.registerLocalReceiver(sInstance, intentFilter);
        }
    }

    /**
     * Revokes one message: the session id goes in as the group id even for one-to-one chats, and
     * an empty cancelMsgs string marks the single-message form, in contrast to revokeMessageList.
     */
    public static void revokeMessage(RXMessage msg, ChattingFragment.RevokeCallback callback) {
        getInstance().initChatManager();
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            ECMessageOperate operate = new ECMessageOperate();
            operate.setMsgId(msg.getMsgid());
            operate.setGroupId(msg.getSession());
            operate.setCancelMsgs("");
            manager.revokeMessageOperation(operate, callback);
        }
    }

    /**
     * Revokes several messages in one operation. Received messages are identified by their remote
     * id and sent ones by their local id, messages without an id are left out, and the group id is
     * the first non-empty session id. For a received message with remote id r1 followed by a sent
     * message s2, cancelMsgs lists both as msgSender, msgId and msgDate objects and the
     * operation's own msgId is s2, the last id computed. An exception while building is only
     * logged and no revoke request is made.
     */
    public static void revokeMessageList(ArrayList list, ECChatManager.OnRevokeMessageListener callback) {
        if (list.isEmpty()) {
            return;
        }
        getInstance().initChatManager();
        ECChatManager manager = getInstance().mChatManager;
        if (manager == null) {
            return;
        }
        try {
            JsonArray cancelArray = new JsonArray();
            int size = list.size();
            String groupId = "";
            String msgId = "";
            for (int i = 0; i < size; i++) {
                RXMessage msg = (RXMessage) list.get(i);
                if (TextUtils.isEmpty(groupId)) {
                    groupId = msg.getSession();
                }
                if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
                    msgId = msg.getServiceMsgId();
                } else {
                    msgId = msg.getMsgid();
                }
                if (!TextUtils.isEmpty(msgId)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("msgSender", msg.getSender());
                    item.addProperty("msgId", msgId);
                    item.addProperty("msgDate", String.valueOf(msg.getCreatedTime()));
                    cancelArray.add(item);
                }
            }
            JsonObject cancelMsgs = new JsonObject();
            cancelMsgs.add("cancelMsgs", cancelArray);
            ECMessageOperate operate = new ECMessageOperate();
            operate.setMsgId(msgId);
            operate.setGroupId(groupId);
            // isGroupMsg is 1 for every list revoke, whatever the session type.
            operate.setIsGroupMsg(1);
            operate.setCancelMsgs(cancelMsgs.toString());
            Logger6.error("revokeMessageList", "ecMessageOperate  = " + operate.toString());
            manager.revokeMessageOperation(operate, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of registerReceiver.
     */
    public static void unregisterReceiver(Application context) {
        if (sInstance != null && context != null) {
            AppContextHolder.unregisterLocalReceiver(sInstance);
        }
    }

    /**
     * Static accessors that take the helper explicitly, used from the inner and anonymous classes.
     */
    public static LooperThread getDownLoadFileThread(IMChattingHelper outer) {
        return outer.downLoadFileThread;
    }

    public static MessageShareCallback getOnMessageCallback(IMChattingHelper outer) {
        return outer.onMessageCallback;
    }

    /**
     * Body of the import thread. Each pass takes up to 100 queued messages under the lock, looks
     * up which of their versions are already stored, inserts the rest, adds the counts to the
     * session totals and flushes deferred notifications. When the queue is found empty the drain
     * flag is cleared, and if completion has already arrived the import is finished from here;
     * otherwise a later enqueue starts a new drain.
     */
    public static void drainOfflineMessages(IMChattingHelper outer) {
        final IMChattingHelper helper = outer;
        while (true) {
            ArrayList<ECMessage> batch = null;
            int pendingCount = 0;
            boolean completionArrived = false;
            synchronized (helper.mOfflineImportLock) {
                if (helper.mPendingOfflineMessages.isEmpty()) {
                    helper.mOfflineDrainScheduled = false;
                    completionArrived = helper.mOfflineCompletionArrived;
                } else {
                    // Copy and removal happen under one lock so pendingCount is exactly what
                    // remains for the next pass; notifyAll wakes an enqueue thread waiting in
                    // backpressure now that space has been freed.
                    int takeCount = Math.min(OFFLINE_IMPORT_BATCH_SIZE, helper.mPendingOfflineMessages.size());
                    batch = new ArrayList<ECMessage>(helper.mPendingOfflineMessages.subList(0, takeCount));
                    helper.mPendingOfflineMessages.subList(0, takeCount).clear();
                    pendingCount = helper.mPendingOfflineMessages.size();
                    helper.mOfflineImportLock.notifyAll();
                }
            }
            // The drain flag was cleared in the same locked step that read the completion flag, so
            // a completion arriving afterwards sees no drain scheduled and finalizes by itself,
            // and the next enqueue can submit a fresh drain.
            if (batch == null) {
                if (completionArrived) {
                    helper.finishOfflineImport();
                }
                return;
            }

            long startSubscribe = System.currentTimeMillis();
            Set<Integer> existingVersions;
            if (batch.isEmpty()) {
                existingVersions = Collections.emptySet();
            } else {
                ArrayList<Integer> versions = new ArrayList<Integer>();
                Set<Integer> versionSeen = new HashSet<Integer>();
                for (ECMessage msg : batch) {
                    // Only positive versions are collected, each once; a message with version 0 or
                    // less is never treated as a duplicate.
                    if (msg != null && msg.getVersion() > 0 && versionSeen.add(msg.getVersion())) {
                        versions.add(msg.getVersion());
                    }
                }
                if (versions.isEmpty()) {
                    existingVersions = Collections.emptySet();
                } else {
                    long queryStart = System.currentTimeMillis();
                    DaoHelper dbManager = RXMessageManager.getInstance();
                    Set<Integer> exists;
                    // Without a DAO no stored versions are known, yet isDuplicateVersion still
                    // drops repeats within the batch because it adds each new version to the set.
                    if (dbManager.getDao() != null && !versions.isEmpty()) {
                        Set<Integer> found = new HashSet<Integer>();
                        exists = found;
                        // 分段查询,每段最多 500 个 version
                        for (int start = 0; start < versions.size(); start += 500) {
                            Collection<Integer> chunk = versions.subList(start, Math.min(start + 500, versions.size()));
                            Property versionProperty = RXMessageDao.Properties.Version;
                            Object[] values = chunk.toArray();
                            StringBuilder inClause = new StringBuilder(" IN (");
                            SqlUtils.appendPlaceholders(inClause, values.length);
                            inClause.append(')');
                            WhereCondition.PropertyCondition condition =
                                    new WhereCondition.PropertyCondition(versionProperty, inClause.toString(), values);
                            AbstractDao dao = dbManager.getDao();
                            QueryBuilder queryBuilder = dao.queryBuilder();
                            queryBuilder.where(condition, new WhereCondition[0]);
                            List rows = queryBuilder.list();
                            if (!rows.isEmpty()) {
                                for (int i = 0; i < rows.size(); i++) {
                                    RXMessage message = (RXMessage) rows.get(i);
                                    if (message != null) {
                                        found.add(message.getVersion());
                                    }
                                }
                            }
                        }
                    } else {
                        exists = Collections.emptySet();
                    }
                    long queryCost = System.currentTimeMillis() - queryStart;
                    Logger6.debug(TAG_OFFLINE_BATCH, "query existing versions query=" + versions.size()
                            + ", exists=" + exists.size() + ", costMs=" + queryCost);
                    // A fresh HashSet is needed because isDuplicateVersion adds to it; the
                    // immutable empty sets above are used only when no message has a positive
                    // version, so nothing is ever added to them.
                    existingVersions = new HashSet<Integer>(exists);
                }
            }

            // insertOfflineMessages is synchronized on the helper, so this waits for any online
            // message being inserted at the same moment.
            BatchResult result = helper.insertOfflineMessages(batch, true, true, existingVersions);
            long costMs = System.currentTimeMillis() - startSubscribe;
            int insertedTotal;
            int duplicateTotal;
            int skippedTotal;
            synchronized (helper.mOfflineImportLock) {
                // Totals, activity time and watchdog are updated under the lock; re-arming after
                // every batch keeps pushing the watchdog back while a long drain is still making
                // progress.
                insertedTotal = helper.mOfflineInsertedCount += result.insertedCount;
                duplicateTotal = helper.mOfflineDuplicateCount += result.duplicateCount;
                skippedTotal = helper.mOfflineSkippedCount += result.skippedCount;
                helper.mLastOfflineActivityTime = System.currentTimeMillis();
                helper.armOfflineWatchdog();
            }

            Logger6.debug(TAG_OFFLINE_BATCH, "batch processed source=" + result.sourceCount
                    + ", inserted=" + result.insertedCount
                    + ", duplicate=" + result.duplicateCount
                    + ", skipped=" + result.skippedCount
                    + ", sessions=" + result.sessionCount
                    + ", pendingAfterTake=" + pendingCount
                    + ", totalInserted=" + insertedTotal
                    + ", totalDuplicate=" + duplicateTotal
                    + ", totalSkipped=" + skippedTotal
                    + ", costMs=" + costMs);
            // Flushes what was deferred during this batch while the deferred mode begun with the
            // import stays active until finishOfflineImport.
            RXMessageManager.getInstance().flushDeferredNotify(false);
            ConversationDbManager.getInstance().flushDeferredNotify(false);
        }
    }

    public static Set getDownloadingVideoUrls(IMChattingHelper outer) {
        IMChattingHelper chattingHelper = outer;
        return chattingHelper.mDownloadingVideoUrls;
    }

    /**
     * True only for a non-empty URL currently in mDownloadingVideoUrls.
     */
    public final boolean isDownloadingVideo(String remoteUrl) {
        return !StringUtils2.isEmpty(remoteUrl) && mDownloadingVideoUrls.contains(remoteUrl);
    }

    /**
     * Null keys are refused rather than stored; putVideoProgress returns the previous value.
     */
    public final Integer getVideoProgress(String saveFile) {
        if (saveFile == null) {
            return null;
        }

        return mVideoProgressCache.get(saveFile);
    }

    public final Integer putVideoProgress(int value, String saveFile) {
        if (saveFile == null) {
            return null;
        }

        return mVideoProgressCache.put(saveFile, value);
    }

    public final void removeVideoProgress(String saveFile) {
        if (saveFile != null) {
            mVideoProgressCache.remove(saveFile);
        }
    }

    /**
     * Ends an offline import once nothing is queued. With messages still pending it does not
     * finish: it submits a drain if none is scheduled, and that drain, seeing the completion flag
     * still set, calls back here when the queue empties. Otherwise it snapshots and resets every
     * counter and flag and cancels the watchdog under the lock, then ends deferred notifications,
     * clears the sync flags and runs the completion listener and INTENT_ACTION_SYNC_MESSAGE
     * broadcast on the main thread. A repeated call returns at once because the start time is
     * zero.
     */
    public final void finishOfflineImport() {
        boolean reschedule;
        boolean finalized;
        long costMs;
        int receivedTotal;
        int insertedTotal;
        int duplicateTotal;
        int skippedTotal;
        synchronized (mOfflineImportLock) {
            if (mOfflineImportStartTime <= 0L) {
                return;
            }

            // Pending messages here mean a batch arrived after the caller saw an empty queue; the
            // state is left untouched so the drain can insert it and finish later.
            if (!mPendingOfflineMessages.isEmpty()) {
                if (!mOfflineDrainScheduled) {
                    mOfflineDrainScheduled = true;
                    reschedule = true;
                } else {
                    reschedule = false;
                }
                Logger6.debug(TAG_OFFLINE_BATCH, "finalize deferred, pending=" + mPendingOfflineMessages.size()
                        + ", reschedule=" + reschedule);
                costMs = 0L;
                receivedTotal = 0;
                insertedTotal = 0;
                duplicateTotal = 0;
                skippedTotal = 0;
                finalized = false;
            } else {
                receivedTotal = mOfflineReceivedCount;
                insertedTotal = mOfflineInsertedCount;
                duplicateTotal = mOfflineDuplicateCount;
                skippedTotal = mOfflineSkippedCount;
                costMs = System.currentTimeMillis() - mOfflineImportStartTime;
                mOfflineDrainScheduled = false;
                mOfflineCompletionArrived = false;
                mOfflineImportStartTime = 0L;
                mLastOfflineActivityTime = 0L;
                mOfflineReceivedCount = 0;
                mOfflineInsertedCount = 0;
                mOfflineDuplicateCount = 0;
                mOfflineSkippedCount = 0;
                // Cancelled with false so a watchdog task already running is not interrupted; its
                // own checks then see a start time of zero and return.
                Future<?> watchdog = mOfflineWatchdogFuture;
                if (watchdog != null) {
                    watchdog.cancel(false);
                    mOfflineWatchdogFuture = null;
                }
                finalized = true;
                reschedule = false;
            }
        }

        if (reschedule) {
            mOfflineImportExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    drainOfflineMessages(IMChattingHelper.this);
                }
            });
            return;
        }
        if (!finalized) {
            return;
        }

        // Reached only after the state reset; the calls into both stores are made without holding
        // mOfflineImportLock.
        RXMessageManager.getInstance().endDeferredChangeNotify();
        ConversationDbManager.getInstance().endDeferredChangeNotify();
        StringBuilder finalLog = new StringBuilder("offline local completion received=");
        finalLog.append(receivedTotal);
        finalLog.append(", inserted=");
        finalLog.append(insertedTotal);
        finalLog.append(", duplicate=");
        finalLog.append(duplicateTotal).append(", skipped=").append(skippedTotal).append(", historyCount=");
        finalLog.append(mHistoryMsgCount).append(", costMs=").append(costMs);
        Logger6.debug(TAG_OFFLINE_BATCH, finalLog.toString());
        isSyncOffline = false;
        isFirstSync = false;

        final OfflineCompletionListener listener = mReceiveOfflineMessageListener;
        Runnable completeTask = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.OnReceiveOfflineCompletion();
                }
                MiscHelpers.broadcastIntent(INTENT_ACTION_SYNC_MESSAGE);
            }
        };
        // The listener and the broadcast always run on the main thread: directly when already
        // there, otherwise posted through mMainHandler.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            completeTask.run();
            return;
        }
        mMainHandler.post(completeTask);
    }

    // 判断消息是否重复
    public static boolean isDuplicateVersion(RXMessage msg, Set<Integer> existingVersions) {
        // Version-based duplicate check. A version of 0 or less is never a duplicate. With a null
        // set, as for online messages, the database is queried for that one version. With a set, a
        // known version is a duplicate and an unknown one is added, so for versions 5, 5, 7 with 7
        // stored, the first 5 is kept and the second 5 and the 7 are dropped. The set must be
        // mutable whenever a message has a positive version.
        int version = msg.getVersion();
        if (version > 0) {
            if (existingVersions == null) {
                DaoHelper dbManager = RXMessageManager.getInstance();
                if (dbManager.getDao() == null) {
                    return false;
                }
                WhereCondition condition = RXMessageDao.Properties.Version.eq(version);
                AbstractDao dao = dbManager.getDao();
                QueryBuilder queryBuilder = dao.queryBuilder();
                queryBuilder.where(condition, new WhereCondition[0]);
                if (queryBuilder.list().size() <= 0) {
                    return false;
                }
            } else if (!existingVersions.contains(version)) {
                existingVersions.add(version);
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Replaces any pending watchdog with a new one due in OFFLINE_WATCHDOG_TIMEOUT_MS. It takes no
     * lock itself, so callers hold mOfflineImportLock; if scheduling throws, the error is only
     * logged and the import has no watchdog until the next arming.
     */
    public final void armOfflineWatchdog() {
        Future<?> existing = mOfflineWatchdogFuture;
        if (existing != null) {
            existing.cancel(false);
            mOfflineWatchdogFuture = null;
        }
        try {
            mOfflineWatchdogFuture = mOfflineWatchdog.schedule(new Runnable() {
                @Override
                public void run() {
                    onOfflineWatchdogFired(IMChattingHelper.this);
                }
            }, OFFLINE_WATCHDOG_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            Logger6.error(TAG_OFFLINE_BATCH, "arm watchdog failed: " + t);
        }
    }

    /**
     * 处理 watchdog 触发: SDK 端没有回调 onReceiveOfflineMessageCompletion 时强制推进完成状态。
     */
    public static void onOfflineWatchdogFired(IMChattingHelper outer) {
        IMChattingHelper chattingHelper = outer;
        boolean shouldFinalize = false;
        int pendingSize = 0;
        long idleMs = 0L;
        synchronized (chattingHelper.mOfflineImportLock) {
            if (chattingHelper.mOfflineImportStartTime <= 0L || chattingHelper.mOfflineCompletionArrived) {
                // 已经完成,闹钟晚到 no-op
                return;
            }
            // The future now running is forgotten so a later cancel does not target it; marking
            // completion lets the drain finish the import when it next finds the queue empty.
            chattingHelper.mOfflineWatchdogFuture = null;
            chattingHelper.mOfflineCompletionArrived = true;
            pendingSize = chattingHelper.mPendingOfflineMessages.size();
            idleMs = System.currentTimeMillis() - chattingHelper.mLastOfflineActivityTime;
            if (!chattingHelper.mOfflineDrainScheduled && pendingSize == 0) {
                shouldFinalize = true;
            }
        }
        Logger6.logWarn(TAG_OFFLINE_BATCH, "watchdog fired: SDK completion missing, force finalize. pending="
                + pendingSize + ", idleMs=" + idleMs + ", shouldFinalize=" + shouldFinalize);
        if (shouldFinalize) {
            chattingHelper.finishOfflineImport();
        }
        // 如果还在 drain, drain 线程下次空队列时会看到 mOfflineCompletionArrived==true, 自动调用 finishOfflineImport
    }

    public final void clearOnMessageCallback() {
        onMessageCallback = null;
    }

    /**
     * The SDK reads this value; with isAutoGetOfflineMsg fixed at true it always returns -1.
     */
    @Override
    public final int onGetOfflineMessage() {
        return isAutoGetOfflineMsg ? -1 : 0;
    }

    @Override
    public final void onOfflineMessageCount(int count) {
        this.mHistoryMsgCount = count;

    }

    /**
     * Normalizes one incoming message before it is stored and returns whether it should be
     * inserted. Filtered messages and unshown group notices return false, as does any message that
     * is not text, command, image or rich text and has no file body. Along the way it may rewrite
     * forwarded content by originType, start a thumbnail download, choose local media paths,
     * register file-like messages in syncMessage, start a voice download or notify for a video,
     * and zero the read count of a sent message whose receipt arrived first.
     */
    public final synchronized boolean processMessage(RXMessage msg, boolean notify) {

        if (MessageFilter.getInstance().filterMessage(msg)) {
            return false;

        }
        // Content with an originType in userData is rebuilt into a typed body: "3" becomes a
        // video, "4" an image and "8" a link preview, each taking only the JSON fields present.
        // Other values leave the message as it is, and a JSON error is only logged, so fields set
        // before the error stay set.
        if (!StringUtils2.isEmpty(msg.getUserData()) && msg.getUserData().contains("originType")) {
            try {
                JSONObject originJsonObj = new JSONObject(msg.getUserData());
                String originType = originJsonObj.getString("originType");

                switch (originType) {
                    case "3":
                        // 视频类型

                        ECVideoMessageBody videoMessageBody = new ECVideoMessageBody();
                        if (originJsonObj.has("fileUrl")) {
                            videoMessageBody.setRemoteUrl(originJsonObj.getString("fileUrl"));
                        }
                        if (originJsonObj.has("fileName")) {
                            videoMessageBody.setFileName(originJsonObj.getString("fileName"));
                        }
                        if (originJsonObj.has("length")) {
                            videoMessageBody.setLength(originJsonObj.getLong("length"));
                        }
                        if (originJsonObj.has("originLen")) {
                            videoMessageBody.setOriginFileLength(originJsonObj.getLong("originLen"));
                        }
                        if (originJsonObj.has("width")) {
                            videoMessageBody.setWidth(originJsonObj.getInt("width"));
                        }
                        if (originJsonObj.has("height")) {
                            videoMessageBody
                                    .setHeight(originJsonObj.getInt("height"));
                        }
                        if (originJsonObj.has("thumbUrl")) {
                            videoMessageBody
                                    .setThumbnailUrl(originJsonObj.getString("thumbUrl"));
                        }
                        if (originJsonObj.has("imginfo")) {
                            msg.setImgInfo(originJsonObj.getString("imginfo"));
                        }
                        msg.setBody(videoMessageBody);

                        if (originJsonObj.has("sMsgType")) {
                            msg.setMsgTypeEx(
                                    originJsonObj.getInt("sMsgType"));
                        }
                        msg.setType(ECMessage.Type.VIDEO);
                        break;
                    case "4":
                        // 图片类型

                        ECFileMessageBody fileMessageBody = new ECImageMessageBody();
                        if (originJsonObj.has("fileUrl")) {
                            fileMessageBody.setRemoteUrl(originJsonObj.getString("fileUrl"));
                        }
                        if (originJsonObj.has("fileName")) {
                            fileMessageBody.setFileName(originJsonObj.getString("fileName"));
                        }
                        if (originJsonObj.has("length")) {
                            fileMessageBody.setLength(originJsonObj.getLong("length"));
                        }
                        if (originJsonObj.has("originLen")) {
                            fileMessageBody.setOriginFileLength(originJsonObj.getLong("originLen"));
                        }
                        msg.setBody(fileMessageBody);

                        if (originJsonObj.has("sMsgType")) {
                            msg.setMsgTypeEx(
                                    originJsonObj.getInt("sMsgType"));
                        }
                        msg.setType(ECMessage.Type.IMAGE);
                        break;
                    case "8":
                        // 链接预览
                        ECPreviewMessageBody previewMessageBody = new ECPreviewMessageBody();
                        if (originJsonObj.has("url")) {
                            previewMessageBody.setUrl(originJsonObj.getString("url"));
                        }
                        if (originJsonObj.has("title")) {
                            previewMessageBody.setTitle(originJsonObj.getString("title"));
                        }
                        if (originJsonObj.has("imgPath")) {
                            previewMessageBody.setRemoteUrl(originJsonObj.getString("imgPath"));
                        }
                        if (originJsonObj.has("desc")) {
                            previewMessageBody.setDescContent(originJsonObj.getString("desc"));
                        }
                        msg.setBody(previewMessageBody);

                        if (originJsonObj.has("sMsgType")) {
                            msg.setMsgTypeEx(
                                    originJsonObj.getInt("sMsgType"));
                        }
                        msg.setType(ECMessage.Type.RICH_TEXT);
                        break;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The branches below use the type as possibly changed by the originType rewrite.
        if (msg.getType() == ECMessage.Type.TXT
                || msg.getType() == ECMessage.Type.CMD) {

            // Text and command messages go through MessageFilter's mention and file parsing before
            // the group notice check.
            MessageFilter.getInstance().handleAtMessage(msg);

            MessageFilter.getInstance().parseFileMessage(msg);
            String userData = msg.getUserData();
            String type = UserData.getInstance().getFieldValue(userData, "com.yuntongxun.rongxin.message_type");
            UserData.messagType messagType = !TextUtils.isEmpty(type) ? UserData.messagType.valueOf(type)
                    : null;
            // A group notice not marked as shown is dropped here, so insertOfflineMessages counts
            // it as skipped.
            if (messagType == UserData.messagType.GROUP_NOTICE && !msg.isGroupNoticeShown()) {
                return false;
            }

        } else if (msg.getType() == ECMessage.Type.IMAGE
                || msg.getType() == ECMessage.Type.RICH_TEXT) {
            // 下载缩略图

            this.downloadImageThumbnail(msg);

        } else {
            // Any other type must carry a file body; without one the message is not inserted.
            if (!(msg.getBody() instanceof ECFileMessageBody)) {
                return false;
            }
            ECFileMessageBody fileMessage = (ECFileMessageBody) msg.getBody();

            // Without a remote URL nothing is downloaded and no local path is set, but the message
            // is still inserted.
            if (TextUtils.isEmpty(fileMessage.getRemoteUrl())) {
                Logger6.error(TAG, "ECMessage fileUrl: null");
            } else {
                // Voice files get a local name from the MD5 of a random UUID plus .amr, not
                // from the message itself.
                if (msg.getType() == ECMessage.Type.VOICE) {
                    fileMessage
                            .setLocalUrl(new File(AppStorage
                                    .getVoiceDir(), DemoUtils.md5(UUID.randomUUID()
                                    .toString()) + ".amr")
                                    .getAbsolutePath());

                } else if (msg.getType() == ECMessage.Type.VIDEO) {
                    // The video path keeps the last URL segment including its slash, which File
                    // joins under the video directory: .../a/clip.mp4 becomes <videoDir>/clip.mp4.
                    // downloadVideo and getVideoLocalPath use an MD5-based name instead.
                    ECVideoMessageBody videoMessage = (ECVideoMessageBody) fileMessage;
                    videoMessage
                            .setLocalUrl(new File(AppStorage
                                    .getVideoDir(), fileMessage.getRemoteUrl().substring(
                                    fileMessage.getRemoteUrl().lastIndexOf("/")))
                                    .getAbsolutePath());

                    String imgInfo = "";

                    int videoWidth = videoMessage.getWidth();
                    int videoHeight = videoMessage.getHeight();
                    if (videoWidth > 0 && videoHeight > 0) {
                        imgInfo = "outWidth://" + videoWidth + ",outHeight://" + videoHeight + ",THUMBNAIL://"
                                + msg.getMsgid();
                    } else if (!StringUtils2.isEmpty(videoMessage.getLocalUrl())) {
                        int width;
                        int height;
                        File source = new File(videoMessage.getLocalUrl());
                        if (source.exists()) {
                            BitmapFactory.Options opt = DemoUtils.decodeBoundsWithOrientation(
                                    source.getAbsolutePath());

                            width = opt.outWidth;
                            height = opt.outHeight;

                            imgInfo = "outWidth://" + width + ",outHeight://" + height + ",THUMBNAIL://"
                                    + msg.getMsgid();
                        }
                    }

                    UserData userData = UserData.getInstance();
                    userData.clear();
                    userData.put("imginfo", imgInfo);
                    msg.setImgInfo(userData.build());
                    Logger6.debug(TAG, "map imgInfo " + msg.getImgInfo());

                    msg.setBody(videoMessage);
                } else {
                    // Plain files, except merged multi-messages and custom files, get their file
                    // name encoded into userData.
                    if (msg.getMessageType() != UserData.messagType.MultiMsg && !msg.isCustomFileMsg()) {
                        msg.setUserData(FileOpenHelper.getInstance().encodeFileInfo(
                                fileMessage.getFileName(), msg.getUserData()));
                    }
                }


                // Registered before any download starts so onDownloadMessageComplete can find the
                // notify flag; notify is the caller's historyMsgFlag.
                if (syncMessage != null) {
                    syncMessage.put(msg.getMsgid(),
                            new SyncMessageEntry(msg, IMChattingHelper.this, notify));
                }
                // Only voice is downloaded automatically, with this helper as listener; file
                // messages stay registered in syncMessage without a download being started here.
                if (mChatManager != null && msg.getType() == ECMessage.Type.VOICE) {

                    mChatManager.downloadMediaMessage(msg.toECMessage(), this);
                } else if (msg.getType() == ECMessage.Type.VIDEO) {
                    Logger6.debug("RXVIDLOG", "[收到视频] 不自动下载,等点击 msgId=" + msg.getMsgid()
                            + " remoteUrl=" + fileMessage.getRemoteUrl());
                    // Videos are not downloaded on arrival. The entry just added is removed again,
                    // so the notification decision is simply the notify argument.
                    boolean isShowNotice = true;

                    if (syncMessage != null) {
                        SyncMessageEntry entry = syncMessage
                                .remove(msg.getMsgid());
                        if (entry != null) {
                            isShowNotice = entry.showNotice;
                        }
                    }
                    if (isShowNotice) {
                        notifyNewMessage(msg);
                    }
                }

                if (TextUtils.isEmpty(fileMessage.getFileName())
                        && !TextUtils.isEmpty(fileMessage.getRemoteUrl())) {
                    String name = fileMessage.getRemoteUrl();
                    int pos = name.lastIndexOf("/");
                    if (pos != -1) {
                        name = name.substring(pos + 1);
                    }
                    fileMessage.setFileName(name);
                }
            }
        }
        Logger6.debug(TAG, "msg.getSession() is  " + msg.getSession());
        // && binds tighter than ||: the direction becomes SEND for messages from the file transfer
        // account, or sent by the current user to the current user.
        if (msg.getSender() != null && (msg.getSender().equals(FILE_TRANSFER_SESSION_ID)
                || msg.getSender().equals(AppMgr.getUserId()) && msg.getReceiver().equals(AppMgr.getUserId()))) {
            msg.setDirection(ECMessage.Direction.SEND);
        }
        // For a sent one-to-one message (session not starting with g) whose msgId is empty or has
        // no character matched by the letter pattern, a stored read-status record for that id,
        // such as the one onReceiveMessageNotify keeps when a read notice arrives for an unknown
        // message, sets the read count to 0 and saves it.
        String msgId = msg.getMsgid();
        // msgId 不含字母的单聊发送消息,本地已有已读记录时清除未读数
        if ((StringUtils2.isEmpty(msgId) || !Pattern.compile("[a-zA-Z]").matcher(msgId).find())
                && msg.getDirection() == ECMessage.Direction.SEND && msg.getSender().equals(AppMgr.getUserId())
                && !msg.getSession().toLowerCase().startsWith("g")) {
            DaoHelper readStatusManager = ReadStatusManager.getInstance();
            List readStatusList = readStatusManager.loadWhere(RXReadStatusDao.Properties.MsgId.eq(msg.getMsgid()));
            if (readStatusList != null && readStatusList.size() > 0) {
                msg.setIsRead(0);
                RXMessageManager.getInstance().updateMessageDetail(msg, true);
            }
        }
        return true;
    }

    /**
     * Fetches an image or rich-text preview through Glide on the io scheduler, copies it to
     * cacheDir/rx_local_img/<fileName>, records the local path and, for images, the size in
     * imgInfo, then saves the message on the main thread. processMessage returns before this
     * finishes, so the insert comes first and this later overwrites the stored row. An empty
     * remote URL skips the whole download.
     */
    public final void downloadImageThumbnail(final RXMessage msg) {
        Logger6.logDebug("[downLoadImageThumbnail]");
        if (msg.getType() != ECMessage.Type.IMAGE && msg.getType() != ECMessage.Type.RICH_TEXT) {
            Logger6.logWarn(TAG, "[downLoadImageThumbnail] msg is not ECMessage.Type.IMAGE or ECMessage.Type.RICH_TEXT");
            return;
        }
        // Same self-chat rule as in processMessage, applied before the asynchronous work so the
        // saved copy keeps direction SEND.
        if ((msg.getSender().equals(FILE_TRANSFER_SESSION_ID) || (msg.getSender().equals(AppMgr.getUserId()) && msg.getReceiver().equals(AppMgr.getUserId())))) {
            msg.setDirection(
                    ECMessage.Direction.SEND);
        }

        final ECImageMessageBody finalBody = (ECImageMessageBody) msg.getBody();
        final String url = finalBody.getRemoteUrl();
        if (TextUtils.isEmpty(url)) {
            Logger6.logWarn(TAG, "[downLoadImageThumbnail] remoteUrl is empty or null, skip download");
            return;
        }

        io.reactivex.Single source = io.reactivex.Single.just(msg);
        Function mapper = new Function() {
            @Override
            public Object apply(Object value) throws Exception {
                RXMessage message = (RXMessage) value;
                boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
                Logger6.logDebugFormatted(TAG, "[downLoadImageThumbnail] isMainThread: %b, imageUrl: %s", isMainThread, url);

                // 下载到 Glide cache dir
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy2.ALL);
                // Requests the URL with disk cache strategy ALL; get() below waits for the file,
                // so the mapper must stay on the io scheduler.
                FutureTarget requestBuilder = com.bumptech.glide.Glide.with(AppContextHolder.getContext()).downloadOnly().load(url).apply(options).submit();

                try {
                    File srcFile = (File) requestBuilder.get();

                    // 存储到自己的路径
                    File appDir = new File(AppContextHolder.getContext().getCacheDir(), "rx_local_img");

                    // 确保目标目录存在
                    if (!appDir.exists() && !appDir.mkdirs()) {
                        Logger6.logErrorFormatted(TAG, "[downLoadImageThumbnail] Failed to create appDir: %s", appDir.getAbsolutePath());
                    } else {
                        // 构造目标文件路径
                        String fileName = finalBody.getFileName();
                        // The file name comes from the message body, so it is checked against
                        // appDir before copying: an empty name resolves to appDir itself and a
                        // name like ../x.jpg resolves outside it, and both are only logged.
                        File destFile = new File(appDir, fileName);

                        if (!isInsideDir(appDir, destFile)) {
                            Logger6.logErrorFormatted(TAG, "[downLoadImageThumbnail] destFile outside appDir: %s", destFile.getAbsolutePath());
                        } else if (srcFile != null && srcFile.exists()) {
                            Logger6.logDebugFormatted(TAG, "[downLoadImageThumbnail] srcFile: %s destFile: %s", srcFile.getAbsolutePath(), destFile.getAbsolutePath());

                            FileUtils2.copyFile(srcFile, destFile);

                            if (destFile.exists()) {
                                finalBody.setLocalUrl(destFile.getAbsolutePath());
                            } else {
                                Logger6.logErrorFormatted(TAG, "[downLoadImageThumbnail] Copy failed: %s", destFile.getAbsolutePath());
                            }
                        } else {
                            Logger6.error(TAG, "[downLoadImageThumbnail] Downloaded file is null or not exists");
                        }

                        // imgInfo is computed only for images; rich-text messages keep their
                        // previous imgInfo.
                        String imgInfo = "";
                        if (msg.getType() == ECMessage.Type.IMAGE) {
                            int w = finalBody.getWidth();
                            int h = finalBody.getHeight();

                            if (w > 0 && h > 0) {
                                imgInfo = "outWidth://" + w + ",outHeight://" + h + ",THUMBNAIL://" + message.getMsgid();
                            } else if (!TextUtils.isEmpty(finalBody.getLocalUrl())) {
                                File local = new File(finalBody.getLocalUrl());
                                if (local.exists()) {
                                    BitmapFactory.Options opt = DemoUtils.decodeBoundsWithOrientation(local.getAbsolutePath());
                                    // A decode that reports non-positive bounds leaves imgInfo
                                    // empty.
                                    if (opt.outWidth > 0 && opt.outHeight > 0) {
                                        imgInfo = "outWidth://" + opt.outWidth + ",outHeight://" + opt.outHeight
                                                + ",THUMBNAIL://" + message.getMsgid();
                                    } else {
                                        Logger6.wFormat(TAG, "[downLoadImageThumbnail] Invalid bitmapOptions: width=%d, height=%d", opt.outWidth, opt.outHeight);
                                    }
                                }
                            }

                            UserData userData = UserData.getInstance();
                            userData.clear();
                            userData.put("imginfo", imgInfo);
                            message.setImgInfo(userData.build());
                            Logger6.logDebugFormatted(TAG, "[downLoadImageThumbnail] map imgInfo: %s", message.getImgInfo());

                            message.setBody(finalBody);
                        }
                    }

                } catch (Exception e) {
                    Logger6.logErrorFormatted(TAG, "[downLoadImageThumbnail] error: %s (class: %s)", e.getMessage(), e.getClass().getSimpleName());
                    if (e.getCause() instanceof GlideException) {
                        ((GlideException) e.getCause()).logRootCauses(TAG);
                    }
                    e.printStackTrace();
                } finally {
                    // The Glide request is cleared whether the copy worked or not.
                    com.bumptech.glide.Glide.with(AppContextHolder.getContext()).clear(requestBuilder);
                }

                // The message is returned even after an error, so onSuccess still saves it, just
                // without a local path.
                return message;
            }
        };
        // The mapper runs on the io scheduler and onSuccess on the main thread, where the message
        // is saved with the update mode; onError only logs.
        io.reactivex.Single subscribeOn = source.map(mapper).subscribeOn(SchedulerHolder.ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        io.reactivex.Single observeOn = subscribeOn.observeOn(mainScheduler);
        Consumer onSuccess = new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                RXMessage message = (RXMessage) value;
                boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
                Logger6.logDebugFormatted(TAG, "[downLoadImageThumbnail] subscribe mainThread: %b", isMainThread);

                // 更新数据库
                RXMessageManager.getInstance().saveMessage(message, true, "update");
            }
        };
        Consumer onError = new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                Throwable throwable = (Throwable) value;
                Logger6.logErrorFormatted(TAG, "[downLoadImageThumbnail] Rx error: %s", throwable.getMessage());
                throwable.printStackTrace();
            }
        };
        observeOn.subscribe(onSuccess, onError);
    }

    /**
     * Compares canonical paths with a trailing separator added, so /cache/rx_local_img/a.jpg is
     * inside /cache/rx_local_img but /cache/rx_local_img2/a.jpg is not; links and .. segments are
     * resolved first. Canonicalization can throw IOException, which the caller's catch handles.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
    }

    /**
     * Sends a message through the SDK and optionally stores it. Oversized media returns -1 before
     * sending. The RXMessage is rebuilt from the ECMessage after the send call, keeping the
     * original imgInfo, and is inserted only when needInsert is true and it has a session id;
     * otherwise the result is -1, even for a successful send. Group messages start at read count 1
     * minus the member count, so a group of 5 starts at -4, and robot-session messages at 1.
     */
    public final long sendRXMessage(RXMessage msg, boolean showNotification, boolean needInsert) {
        boolean isFileMsg = (msg != null && msg.getType() == ECMessage.Type.FILE);
        if (isFileMsg) {
            // showNotification is only written to this log; it does not affect sending or storing.
            Logger6.debug(TAG_FWD, "[9-sendRXMessage] to=" + msg.getReceiver() + " sessionId=" + msg.getSession()
                    + " doEncode=" + showNotification + " imEncodeAble=null");
            Logger6.debug(TAG_FWD, "[9b-SDK文件通道配置] fileserver=" + AppConfig.FILESERVER_ARRAY
                    + " 加密开关=" + AppConfig.getSwitch("file_server_encrypt_switch"));
        }
        int length = checkFileLength(msg);
        if (length == -1) {
            Logger6.error(TAG_FWD, "[9a] getFileLengthCompareStatuCode=-1（消息为空或超过后台配置大小），中止发送");
            return length;
        }
        ECMessage ecMsg = null;
        String imgInfo = msg.getImgInfo();

        getInstance().initChatManager();
        ecMsg = msg.toECMessage();
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            // A message without a receiver is not handed to the SDK, but it is still rebuilt and
            // can be inserted below.
            if (ecMsg.getTo() != null) {
                if (isFileMsg)
                    Logger6.debug(TAG_FWD, "[11-已交给SDK] manager.sendMessage to=" + ecMsg.getTo());
                manager.sendMessage(ecMsg, getInstance().mListener);
            } else {
                if (isFileMsg)
                    Logger6.error(TAG_FWD, "[11a] reSendMsg 或 getTo() 为空，SDK 未被调用");
            }
            sendMessageTime = System.currentTimeMillis();
            Logger6.error(TAG, "sendMessageTime:" + sendMessageTime);
        } else {
            Logger6.error(TAG_FWD, "[11b] ECChatManager 为空，消息标记 FAILED");
            Logger6.error(TAG, " Send messages fail, because the ECChatManager object is empty...");
            // Without a chat manager the message is stored as FAILED when needInsert is set.
            ecMsg.setMsgStatus(ECMessage.MessageStatus.FAILED);
        }

        msg = RXMessage.fromECMessage(ecMsg, -1L, ecMsg.getSessionId());
        msg.setImgInfo(imgInfo);

        // Command senders pass needInsert false, so their messages never reach the local store.
        if (!needInsert || StringUtils2.isEmpty(msg.getSession())) {
            return -1L;
        }

        if (msg.getSession().toLowerCase().startsWith("g")) {
            ECGroup group = RXGroupManager.getInstance().queryGroup(msg.getSession());
            if (group != null) {
                msg.setIsRead(1 - group.getCount());
            }
        } else if (TextUtils.equals(msg.getSession(), SESSION_ID_YTXRO_RX)) {
            msg.setIsRead(1);

        }

        long row = RXMessageManager.getInstance().save(msg, true);
        Logger6.logDebug("InsertMessage insert row " + row);
        return row;
    }

    /**
     * Sends and inserts, with showNotification true.
     */
    public final long sendMessageAndInsert(ECMessage msg) {
        RXMessage message = RXMessage.fromECMessageAutoSession(msg);
        return this.sendRXMessage(message, true, true);
    }

    /**
     * Sends the sMsgType 24 command that handleVoiceReadSync consumes on arrival: session id,
     * current time, device and the played message's remote id, addressed to the file transfer
     * account. The body is neither saved, offline-pushed, synced nor a hint, the message is not
     * stored locally, and any exception is only logged.
     */
    public static void sendVoiceReadCmd(RXMessage msg) {
        ECMessage ecMessage = ECMessage
                .createECMessage(ECMessage.Type.CMD);
        ecMessage.setTo(FILE_TRANSFER_SESSION_ID);
        ecMessage.setSessionId(FILE_TRANSFER_SESSION_ID);
        JsonObject data = new JsonObject();
        data.addProperty("sMsgType", "24");
        data.addProperty("sid", msg.getSession());
        data.addProperty("endTime", String.valueOf(System.currentTimeMillis()));
        data.addProperty("device", "ANDROID");
        data.addProperty("msgId", msg.getServiceMsgId());
        ECCmdMessageBody body = new ECCmdMessageBody("");
        body.setIsOfflinePush(false);
        body.setIsSyncMsg(false);
        body.setIsSave(false);
        body.setIsHint(false);
        ecMessage.setBody(body);
        ecMessage.setUserData(data.toString());

        try {
            getInstance().sendRXMessage(RXMessage.fromECMessage(ecMessage, -1L,
                    ecMessage.getSessionId()), false, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes sMsgType 24 commands and returns true when the caller should drop the message. If
     * the referenced message, looked up by remote id and then by local id, is a stored voice
     * message with a voiceRead key, the key is removed and saved. Otherwise a non-empty sid
     * records the command's time for that conversation in convMap. Any other message, a missing
     * sid or an exception returns false.
     */
    public static boolean handleVoiceReadSync(RXMessage msg, HashMap convMap) {
        try {
            if (UserData.getJsonValue(msg.getUserData(), "sMsgType").equals("24")) {
                String sid = UserData.getJsonValue(msg.getUserData(), "sid");
                String oldMsgId = UserData.getJsonValue(msg.getUserData(), "msgId");
                if (!TextUtils.isEmpty(oldMsgId)) {

                    RXMessage oldmsg = RXMessageManager.getInstance().findByServiceMsgId(oldMsgId);
                    if (oldmsg == null) {
                        oldmsg = RXMessageManager.getInstance().findByMsgId(oldMsgId);
                    }
                    if (oldmsg != null && oldmsg.isVoiceMsg()) {
                        JSONObject obj = new JSONObject(oldmsg.getUserData());
                        if (obj.has("voiceRead")) {
                            obj.remove("voiceRead");
                            oldmsg.setUserData(obj.toString());
                            RXMessageManager.getInstance().updateMessageDetail(oldmsg, true);
                            return true;

                        }
                    }

                }
                // convMap is keyed by conversation id; insertOfflineMessages later passes each
                // time to updateDraftCount.
                String timeStamp = String.valueOf(msg.getServerTime());

                if (sid != null && !sid.equals("")) {

                    // Only for the official account session is the timestamp also kept in shared
                    // preferences, under that session id.
                    if (OFFICIAL_ACCOUNT_SESSION_ID.equals(sid)) {
                        AppMgr.getSharedPreferences().edit().putString(OFFICIAL_ACCOUNT_SESSION_ID, timeStamp).commit();
                    }
                    convMap.put(ConversationDbManager.getInstance().getConversationIdBySession(sid), timeStamp);
                    return true;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A type "4" schedule whose remind time has already passed is stored with acceptStatus "0" and
     * no dialog; every other schedule, including null, is sent as a local broadcast asking for the
     * help dialog.
     */
    public static void showScheduleHelpDialog(ScheduleMsgDomain scheduleMsgDomain) {
        if (scheduleMsgDomain != null && "4".equals(scheduleMsgDomain.getType())
                && !TextUtils.isEmpty(scheduleMsgDomain.getStartTime())
                && Long.valueOf(scheduleMsgDomain.getStartTime()) < System.currentTimeMillis()) {
            scheduleMsgDomain.setParticipationStatus("0");
            ScheduleMsgManager.getInstance().updateScheduleMsg(scheduleMsgDomain);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg_help_dialog", scheduleMsgDomain);
        intent.putExtras(bundle);
        intent.setAction(IntentActions.ACTION_HELP_MSG_DIALOG);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    /**
     * Replaces a text message's text with a schedule sentence built from creator name and title
     * for types "1", "2" and "3"; other types and non-text bodies are left unchanged.
     */
    public static void setScheduleMessageText(String type, RXMessage msg,
                                              ScheduleMsgDomain domain) {
        if (msg.getBody() instanceof ECTextMessageBody) {
            String messageBody = "";
            if ("1".equals(type)) {
                messageBody = MessageFormat.format("{0}邀请你加入日程{1}", domain.getCreatorName(),
                        domain.getScheduleName());
                ((ECTextMessageBody) msg.getBody()).setMessage(messageBody);
            } else if ("2".equals(type)) {
                messageBody = MessageFormat.format("{0}更新了日程{1}", domain.getCreatorName(), domain.getScheduleName());
                ((ECTextMessageBody) msg.getBody())
                        .setMessage(messageBody);
            } else if ("3".equals(type)) {
                messageBody = MessageFormat.format("{0}取消了日程{1}", domain.getCreatorName(), domain.getScheduleName());
                ((ECTextMessageBody) msg.getBody())
                        .setMessage(messageBody);
            }
        }
    }

    /**
     * Points a message at another session and marks it with sMsgType 10 and status 1 in userData,
     * stripping backslashes from the JSON. A null userData yields just those two fields; an empty
     * or non-JSON userData makes the parse throw, and the message ends up with an empty userData.
     * The remark is copied from the target session's settings when they exist.
     */
    public static void retargetMessage(RXMessage msg, String sessionId) {
        msg.setReceiver(sessionId);
        msg.setSession(sessionId);
        UserData data = UserData.getInstance();
        JSONObject object = new JSONObject();
        String userData = "";
        try {
            if (msg.getUserData() != null) {
                data.parse(msg.getUserData());
                object = new JSONObject(StringUtils2.isEmpty(msg.getUserData()) ? "" : msg.getUserData());
            }
            object.put("sMsgType", "10");
            object.put("status", "1");
            userData = object.toString().replace("\\", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msg.setUserData(userData);
        ConversationSettings settings = UserSettingManager.getInstance().findByUsername(msg.getSession());
        if (settings != null) {
            msg.setRemark(settings.getRemark());
        }
    }

    /**
     * Turns a schedule message's userData into a ScheduleMsgDomain, stores it and rewrites the
     * message text. An existing schedule keeps its remind flag and acceptStatus, except that type
     * "4" sets "1". A new one gets "0" for an invite by the current user, "1" for an invite by
     * someone else or type "4", and "0" otherwise. Types 1 to 3 refresh the calendar 500 ms later;
     * invites from others and type "4" show the dialog unless remindDialogCurrentActivityListen
     * suppresses it. Exceptions are only logged.
     */
    public final void handleScheduleMessage(RXMessage msg) {
        String scheduleContent = msg.getUserData();
        if (!StringUtils2.isEmpty(scheduleContent)) {
            try {
                String serverMsgId = msg.getMsgid();
                long createTime = msg.getServerTime();
                ScheduleMsgDomain obj = new JsonSerializer().fromJson(ScheduleMsgDomain.class, scheduleContent);
                if (obj != null) {
                    obj.setMsgId(serverMsgId);
                    obj.setTime(createTime);
                    obj.setRemind(true);
                }
                if (obj != null) {
                    ArrayList scheduleMsgDomains = ScheduleMsgManager.getInstance().queryByScheduleId(obj.getScheduleId());
                    String scheduleType = obj.getType();
                    //如果本地已存在该日程，则更新该日程解析
                    if (scheduleMsgDomains != null && scheduleMsgDomains.size() > 0) {
                        obj.setRemind(((ScheduleMsgDomain) scheduleMsgDomains.get(0)).isRemind());
                        if ("4".equals(scheduleType)) {
                            obj.setParticipationStatus("1");
                        } else {
                            //保持原来的邀请状态
                            obj.setParticipationStatus(((ScheduleMsgDomain) scheduleMsgDomains.get(0)).getParticipationStatus());
                        }
                    }
                    //本地未存在该日程
                    else {
                        //邀请时自己发自己则为0，不是自己则为1
                        if ("1".equals(scheduleType)) {
                            if (AppMgr.getUserId().equals(obj.getCreatorId())) {
                                obj.setParticipationStatus("0");
                            } else {
                                obj.setParticipationStatus("1");
                            }
                        } else if ("4".equals(scheduleType)) {
                            obj.setParticipationStatus("1");
                        }
                        //其他状态默认为0
                        else {
                            obj.setParticipationStatus("0");
                        }
                    }
                    //设置日程消息展示的内容
                    setScheduleMessageText(scheduleType, msg, obj);

                    ScheduleMsgManager.getInstance().saveSchedule(obj, true);

                    if ("1".equals(scheduleType) || "2".equals(scheduleType) || "3".equals(scheduleType)) {
                        ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                            @Override
                            public void run() {
                                AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
                            }
                        }, 500L);
                    }

                    RemindDialogListener listener = this.remindDialogCurrentActivityListen;
                    if (listener == null || !listener.notShow()) {
                        //只有邀请弹提醒，且不是自己邀请自己的才弹窗
                        if ("1".equals(scheduleType)) {
                            if (!obj.getCreatorId().equals(AppMgr.getUserId())) {
                                showScheduleHelpDialog(obj);
                            }
                        } else if ("4".equals(scheduleType)) {
                            showScheduleHelpDialog(obj);
                        }
                    }
                }
            } catch (Exception e) {
                Logger6.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Runs RecallMessageTask on a new single-thread executor and blocks the calling thread until
     * it ends; only after it completes is the revoke broadcast sent, the message marked revoked
     * and a notification considered. A failed or interrupted task is only logged.
     */
    public final void revokeLocalMessage(RXMessage msg, boolean withSyncMsg) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(new RecallMessageTask(msg, this, withSyncMsg));
        executor.shutdown();
        try {
            future.get();
            Intent it = new Intent("com.yuntongxun.action.intent.action_message_revoke");
            it.putExtra("revokeMsgId", msg.getMsgid());
            AppContextHolder.sendLocalBroadcast(it);
            msg.markRevoked();
            notifyNewMessage(msg);
        } catch (ExecutionException e) {
            Logger6.error(TAG, e.getMessage());
        } catch (InterruptedException e) {
            Logger6.error(TAG, e.getMessage());
        }
    }

    /**
     * Turns a message into a recall text placeholder and stores it, as an update when reCallType
     * is true and as an insert otherwise. For the user's own message it uses ytx_recall_message
     * but returns without saving when userData contains re_edit; for others it names the sender by
     * group display name or nickname. userData gains GROUP_NOTICE set to the msgId and readInfo
     * set to the current user, so readMessage sends no receipt for it, and the session is unstuck.
     */
    public static void handleRecallMessage(RXMessage recallMsg, boolean reCallType) {
        if (recallMsg != null) {
            recallMsg.setType(
                    ECMessage.Type.TXT);
            recallMsg.setStatus(
                    ECMessage.MessageStatus.SUCCESS);
            String recallName = "";
            UserData data = UserData.getInstance();
            if (recallMsg.getSender().equals(AppMgr.getUserId())) {
                data.parse(recallMsg.getUserData());
                if (!data.mUserDataMap.isEmpty() && data.containsKey("re_edit")) {
                    return;
                }
                recallName = AppContextHolder.getLocalizedContext().getString(R.string.ytx_recall_message);
                recallMsg.setBody(new ECTextMessageBody(recallName));
            } else {
                if (BackwardSupportUtil.isGroupId(recallMsg.getSession())) {
                    recallName = ImBindHelper.getGroupDisplayName(AppContextHolder.getContext(), recallMsg.getSession(), recallMsg.getSender());
                } else {

                    recallName = ImBindHelper.getNickName(AppContextHolder.getContext(), recallMsg.getSender());
                }
                recallName = AppContextHolder.getLocalizedContext().getString(R.string.ytx_other_recall_message, recallName);
                recallMsg.setBody(new ECTextMessageBody(recallName));
            }
            UserData newData = UserData.from(data.build());
            newData.put("GROUP_NOTICE", recallMsg.getMsgid());
            newData.put("readInfo", AppMgr.getUserId());
            recallMsg.setUserData(newData.build());

            UserSettingManager.getInstance().unstickUser(recallMsg.getSession());

            if (reCallType) {
                RXMessageManager.getInstance().saveMessage(recallMsg, true, "update");
            } else {
                RXMessageManager.getInstance().save(recallMsg, true);
            }
        }

    }

    /**
     * Shows a system notification when shouldNotify allows it. A session whose settings turn
     * notifications off, a sync message whose nickname is the file transfer account, and schedule
     * messages return without one. The title is the nickname or the sender's bound nickname,
     * replaced by fixed strings for OA and EHR messages and for the file transfer account; whether
     * the user is mentioned is passed on. Being static synchronized, it locks the class, not the
     * helper.
     */
    public static synchronized void notifyNewMessage(RXMessage msg) {
        if (shouldNotify(msg)) {
            ConversationSettings conversationSetting = UserSettingManager.getInstance().findByUsername(msg.getSession());
            if (conversationSetting != null && !StringUtils2.isEmpty(conversationSetting.getUsername())) {
                if (!conversationSetting.isNewMsgNotification()) {
                    return;
                }
            }

            if (msg.isSyncMessage() && FILE_TRANSFER_SESSION_ID.equals(msg.getNickName())) {
                return;
            }

            // The shake flag is read from the SETTINGS_SHOW_NOTIFY_INFO key, using
            // SETTINGS_NEW_MSG_SHAKE's default when unset.
            boolean isNotifyShake = AppMgr.getSharedPreferences().getBoolean(
                    ECPreferenceSettings.SETTINGS_SHOW_NOTIFY_INFO.getId(),
                    (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getDefaultValue());
            String conversationName = !StringUtils2.isEmpty(msg.getNickName()) ? msg.getNickName() : ImBindHelper.getNickName(AppContextHolder.getContext(), msg.getSender());
            String nickName = NameFormatter.formatName(AppContextHolder.getContext(), msg.getSender(), conversationName);
            if (msg.isOAMsg()) {
                nickName = AppContextHolder.getLocalizedContext().getString(R.string.im_oa_str);
            } else if (msg.isEhrMsg()) {
                nickName = AppContextHolder.getLocalizedContext().getString(R.string.im_ehr_str);
            } else if (msg.isScheduleMessage()) {
                return;
            }

            String sessionName = nickName.equals(FILE_TRANSFER_SESSION_ID) ? AppContextHolder.getLocalizedContext().getString(
                    R.string.transfer_file_name) : nickName;
            NotificationHelper4.showNotification(AppContextHolder.getContext(), sessionName, msg.getSession(),
                    isNotifyShake, msg.isMentionMe());

        }

    }

    /**
     * Clears only the listener it is given, so a listener set later by another screen is kept.
     */
    public final void removeOnDownLoadListener(DownloadListener2 listener) {
        if (this.mOnDownLoadListener == listener) {
            this.mOnDownLoadListener = null;
        }
    }

    /**
     * The launcher screen is stored as the OfflineCompletionListener.
     */
    public final void setMessageListener(LauncherUI listener) {
        this.mReceiveOfflineMessageListener = listener;
    }

    public final void setOnDownFileListener(DownFileListener listener) {
        this.mOnDownFileListener = listener;
    }

    /**
     * Start-up sync once the SDK is connected: takes the current chat manager, asks for the
     * sticky-top sessions and opens the offline import the way the first offline batch does
     * (deferred change notices, watchdog), so isSyncingOffline answers true until the SDK
     * completion or the watchdog finishes it, even when no offline message comes. An import that
     * is already open is left as it is.
     */
    public final void syncMessages() {
        initChatManager();
        resetStickyTopStatus();
        synchronized (mOfflineImportLock) {
            if (mOfflineImportStartTime > 0L) {
                return;
            }
            mOfflineImportStartTime = System.currentTimeMillis();
            mLastOfflineActivityTime = mOfflineImportStartTime;
            mOfflineCompletionArrived = false;
            mOfflineReceivedCount = 0;
            mOfflineInsertedCount = 0;
            mOfflineDuplicateCount = 0;
            mOfflineSkippedCount = 0;
            isSyncOffline = true;
            RXMessageManager.getInstance().beginDeferredChangeNotify();
            ConversationDbManager.getInstance().beginDeferredChangeNotify();
            armOfflineWatchdog();
        }
        Logger6.debug(TAG_OFFLINE_BATCH, "syncMessages opened offline import");
    }

    /**
     * Asks the SDK for the sticky-top sessions and hands the result to StickyTopSessionsListener;
     * does nothing while disconnected. type is only logged.
     */
    public final void resetStickyTopStatus() {
        if (!SDKCoreHelper.isConnected()) {
            return;
        }

        String type = "3";
        Logger6.logDebugFormatted(TAG, "reSetStickyTopStatus type %s ", type);
        // 获取当前用户已置顶的会话

        ECDevice.getECChatManager().getSessionsOfTop(new StickyTopSessionsListener(
                this));
    }

    /**
     * Takes the current manager from ECDevice on every call, overwriting the cached one, which may
     * then be null.
     */
    public final void initChatManager() {
        mChatManager = ECDevice.getECChatManager();

    }

    /**
     * Returns the cached manager without refreshing it.
     */
    public static ECChatManager getChatManager() {
        return getInstance().mChatManager;
    }

    /**
     * Sends a read receipt for a received message at most once per msgId. The id is queued before
     * the other checks, so messages skipped because they are already READ, are not received, carry
     * readInfo or readInfo_PRE, are WBSS_SHOWMSG or CALL_RECORD types, or meet a missing chat
     * manager stay queued and are ignored later. The SDK result reloads the stored message, may
     * start content animations, sets READ or back to RECEIVE, fills a missing image imgInfo and
     * saves the passed message.
     */
    public final synchronized void readMessage(final RXMessage msg) {
        // With the read-status switch off nothing is queued or sent.
        if (!AppConfig.MESSAGE_READ_STATUS) {
            return;
        }
        // readMsgQueue's own lock is held around the whole check-and-add, in addition to the
        // method's monitor.
        synchronized (readMsgQueue) {
            if (readMsgQueue.contains(msg.getMsgid())) {
                Logger6.error(TAG, "queue exist msgId:" + msg.getMsgid());
                return;
            }
            readMsgQueue.add(msg.getMsgid());
            String content = "";
            if (msg.getBody() instanceof ECTextMessageBody) {
                content = ((ECTextMessageBody) msg.getBody()).getMessage();
            }
            Logger6.logInfoTagged(TAG, "readMessage msgId " + msg.getMsgid() + ", msgStatus:" + msg.getStatus()
                    + ", content:" + content + ", userdata " + msg.getUserData() + ", hashCode:" + msg.hashCode());
            if (msg.getStatus() == ECMessage.MessageStatus.READ) {
                return;
            }
            UserData data = UserData.from(msg.getUserData());
            if (msg.getDirection() == ECMessage.Direction.RECEIVE && !data.containsKey("readInfo")
                    && !data.containsKey("readInfo_PRE")) {
                if (data.containsKey("com.yuntongxun.rongxin.message_type")) {
                    String type = UserData.getFieldValue(msg.getUserData(), "com.yuntongxun.rongxin.message_type");
                    if (type != null) {
                        if (type.equals(UserData.messagType.WBSS_SHOWMSG.name())) {
                            Logger6.logInfoTagged(TAG, "cur msg wbss , then ingore");
                            return;
                        }
                        if (type.equals(UserData.messagType.CALL_RECORD.name())) {
                            Logger6.logInfoTagged(TAG, "cur msg voice / video call , then ingore");
                            return;
                        }
                    }
                }
                getInstance().initChatManager();
                ECChatManager manager = getInstance().mChatManager;
                if (manager != null) {
                    ECMessage ecMessage = msg.toECMessage();
                    ecMessage.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
                    Logger6.logInfoTagged(TAG, "real readMessage msgId:" + ecMessage.getMsgId() + ", msgState:"
                            + ecMessage.getMsgStatus() + ", content:" + content);
                    manager.readMessage(ecMessage, new ECChatManager.OnReadMessageListener() {
                        @Override
                        public void onReadMessageResult(ECError error, ECMessage message) {
                            Logger6.logInfoTagged(TAG, "readMessage onReadMessageResult:" + error + ", msgId:" + message.getMsgId());
                            RXMessage localMsg = RXMessageManager.getInstance().findByMsgId(message.getMsgId());
                            if (localMsg == null) {
                                return;
                            }
                            // A text body containing one fixed phrase triggers the chatting
                            // content animation broadcast.
                            if (localMsg.getType() == ECMessage.Type.TXT
                                    && localMsg.getBody().toString().contains("\u5723\u8bde\u5feb\u4e50")) {
                                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.chatting_content_anim");
                            }
                            // The first configured animation keyword found in the text sends its
                            // gifUrl in a broadcast; only one resource is used per message.
                            if (localMsg.getType() == ECMessage.Type.TXT && localMsg.getBody().toString() != null) {
                                List<ResourceConfig.AnimResource> resources = AppMgr.getAnimResources();
                                String text = localMsg.getBody().toString();
                                if (resources != null && resources.size() > 0) {
                                    for (int i = 0; i < resources.size(); i++) {
                                        ResourceConfig.AnimResource resource = resources.get(i);
                                        if (text.contains(resource.getKeyword())) {
                                            Intent intent = new Intent("com.yuntongxun.action.intent.chatting_content_get_resource_anim");
                                            intent.putExtra("gifUrl", resource.getGifUrl());
                                            AppContextHolder.sendLocalBroadcast(intent);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Codes 200 and 580034 count as read; any other code sets RECEIVE and
                            // removes the id from the queue so a later call can try again.
                            int errorCode = error.errorCode;
                            if (errorCode != 200 && 580034 != errorCode) {
                                msg.setStatus(ECMessage.MessageStatus.RECEIVE);
                                readMsgQueue.remove(msg.getMsgid());
                            } else {
                                msg.setStatus(ECMessage.MessageStatus.READ);
                            }
                            // Images still lacking imgInfo get one from the stored body in the
                            // outWidth/outHeight/THUMBNAIL form, or an empty one when neither size
                            // nor local file is available.
                            if (msg.getType() == ECMessage.Type.IMAGE && StringUtils2.isEmpty(msg.getImgInfo())
                                    && localMsg.getBody() != null) {
                                ECImageMessageBody body = (ECImageMessageBody) localMsg.getBody();
                                int width = body.getWidth();
                                int height = body.getHeight();
                                String imgInfo;
                                if (width > 0 && height > 0) {
                                    imgInfo = "outWidth://" + width + ",outHeight://" + height + ",THUMBNAIL://"
                                            + message.getMsgId();
                                } else if (!StringUtils2.isEmpty(body.getLocalUrl())) {
                                    File file = new File(body.getLocalUrl());
                                    if (file.exists()) {
                                        BitmapFactory.Options options = DemoUtils.decodeBoundsWithOrientation(file.getAbsolutePath());
                                        imgInfo = "outWidth://" + options.outWidth + ",outHeight://" + options.outHeight
                                                + ",THUMBNAIL://" + message.getMsgId();
                                    } else {
                                        imgInfo = "";
                                    }
                                } else {
                                    imgInfo = "";
                                }
                                UserData imgData = UserData.getInstance();
                                imgData.clear();
                                imgData.put("imginfo", imgInfo);
                                msg.setImgInfo(imgData.build());
                                Logger6.debug(TAG, "map imgInfo " + msg.getImgInfo());
                                msg.setBody(body);
                            }
                            // Only voice messages are saved with the second argument true.
                            RXMessageManager.getInstance().updateMessageDetail(msg, msg.getType() == ECMessage.Type.VOICE);
                        }
                    });
                }
            }
        }
    }

    /**
     * Group notices go straight to GroupNoticeHelper; a null notice is ignored.
     */
    @Override
    public final void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice) {
        if (notice == null) {
            return;
        }

        GroupNoticeHelper.handleGroupNotice(notice);
        Logger6.error(TAG, "OnReceiveGroupNoticeMessage :" + Thread.currentThread().getName());
    }

    // 收到消息
    @Override
    public final void OnReceivedMessage(ECMessage msgInfo) {
        // Online messages take the same path as offline ones: a one-element batch with
        // notifications on, not marked offline, and a null version set, so the duplicate check
        // queries the database per message. userData containing ProfileChanged is dropped before
        // any processing.
        if (msgInfo == null) {
            return;
        }
        if (!StringUtils2.isEmpty(msgInfo.getUserData()) && msgInfo.getUserData().contains("ProfileChanged")) {
            return;
        }
        Logger6.error(TAG, "OnReceivedMessage ThreadName " + Thread.currentThread().getName());
        Log.i(TAG, "IMChattingHelperOnReceivedMessage: " + msgInfo);
        ArrayList<ECMessage> offlineMessage = new ArrayList<>();
        offlineMessage.add(msgInfo);
        synchronized (this) {
            insertOfflineMessages(offlineMessage, true, false, null);
        }
    }

    /**
     * Applies server notices to stored messages. DELETE removes the local message unless it is
     * registered in BurnMsgRegistry or is a BurnMsg_OPEN message. REVOKE revokes one message or,
     * when batch cancelMsgs are present, each listed message found locally. READ updates read
     * counts as traced below.
     */
    @Override
    public final void onReceiveMessageNotify(ECMessageNotify ecMessageNotify) {
        Logger6.error(TAG, " ecMessageNotify = " + ecMessageNotify);
        Logger6.debug(TAG, " ecMessageNotify getMsgId " + ecMessageNotify.getMsgId());
        if (ecMessageNotify.getNotifyType() == ECMessageNotify.NotifyType.DELETE) {
            RXMessage message = RXMessageManager.getInstance().findByMsgId(ecMessageNotify.getMsgId());
            if (!BurnTimerHolder.getInstance().isRegistered(ecMessageNotify.getMsgId())
                    && (message == null || message.getMessageType() != UserData.messagType.BurnMsg_OPEN)) {
                Logger6.debug(TAG, " onReceiveMessageNotify not contain ");
                RXMessageManager.getInstance().deleteByMsgId(ecMessageNotify.getMsgId());
                return;
            }
            Logger6.debug(TAG, " onReceiveMessageNotify contain ");
            return;
        }

        if (ecMessageNotify.getNotifyType() == ECMessageNotify.NotifyType.REVOKE) {
            String cancelMsgs = ecMessageNotify.getBatchCancelMsgs();
            // With no stored copy of a single revoked message, a placeholder is built from the
            // notice and inserted as a recall text; an offline notice keeps the server creation
            // time, an online one uses -1.
            if (TextUtils.isEmpty(cancelMsgs)) {
                RXMessage revokeMsg = RXMessageManager.getInstance().findByMsgId(ecMessageNotify.getMsgId());
                if (revokeMsg != null) {
                    revokeLocalMessage(revokeMsg, false);
                } else {
                    final ECMessageRevokeNotify ecMsg = (ECMessageRevokeNotify) ecMessageNotify;

                    RXMessage imessage = new RXMessage();
                    imessage.setRevoker(ecMsg.getRevoker());
                    imessage.setSession(ecMsg.getSessionId());
                    if (ecMsg.isOfflineMsg()) {
                        imessage.setCreatedTime(ecMsg.getDateCreated());
                    } else {
                        imessage.setCreatedTime(-1L);
                    }
                    imessage.setServerTime(ecMsg.getDateCreated());
                    imessage.setIsOfflineMsg(ecMsg.isOfflineMsg());
                    imessage.setMsgid(ecMsg.getMsgId());
                    imessage.setDirection(ECMessage.Direction.RECEIVE);

                    Conversation conversation = ConversationDbManager.getInstance().getConversation(imessage.getSession());
                    long mNumber = conversation.getId();
                    imessage.setSid((int) mNumber);

                    imessage.setReceiver(AppMgr.getUserId());
                    imessage.setIsRead(0);
                    handleRecallMessage(imessage, false);

                }
            } else {
                try {
                    final ECMessageRevokeNotify notify = (ECMessageRevokeNotify) ecMessageNotify;
                    JSONArray jsonArray = new JSONArray(cancelMsgs);

                    // Each listed id is looked up as a remote id first, then as a local id; ids
                    // not stored locally are skipped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String msgId = jsonObject.optString("msgId");
                        if (!TextUtils.isEmpty(msgId)) {
                            RXMessage rxMessage = RXMessageManager.getInstance().findByServiceMsgId(msgId);
                            if (rxMessage == null) {
                                rxMessage = RXMessageManager.getInstance().findByMsgId(msgId);
                            }
                            if (rxMessage != null) {
                                rxMessage.setRevoker(notify.getRevoker());
                                revokeLocalMessage(rxMessage, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            return;
        }
        if (ecMessageNotify.getNotifyType() == ECMessageNotify.NotifyType.READ) {
            ECMessageReadNotify readNotify = (ECMessageReadNotify) ecMessageNotify;
            RXMessage readNotify2Msg = RXMessageManager.getInstance().findByMsgId(readNotify.getMsgId());
            // A receipt for a message not stored yet is kept as a ReadStatusRequest, which
            // processMessage checks when the sent message arrives.
            if (readNotify2Msg == null) {
                RXReadStatus request = new RXReadStatus();
                request.setMsgId(readNotify.getMsgId());
                ReadStatusManager.getInstance().insert(request);
            } else if (readNotify2Msg.getSession().toLowerCase().startsWith("g") || readNotify2Msg.getIsRead() != 0) {
                readNotify2Msg.setIsRead(readNotify2Msg.getIsRead() + 1);
                if (readNotify2Msg.getBody() instanceof ECTextMessageBody) {
                    Logger6.error(TAG, "readNotify msgId:" + readNotify2Msg.getMsgid() + ", body:" + readNotify2Msg.getBody() + ", readCount:" + readNotify2Msg.getIsRead());
                }
                RXMessageManager.getInstance().updateMessageDetail(readNotify2Msg, true);
                RXMessageManager manager = RXMessageManager.getInstance();
                int readCount = readNotify2Msg.getIsRead();
                String receiver = readNotify2Msg.getReceiver();
                // Then every message to the same receiver created at or before this one gets its
                // IsRead column set to the new count, with single quotes doubled so a receiver o'k
                // is written as 'o''k', and listeners are told through setIMessageIsRead for the
                // session.
                StringBuilder builder = new StringBuilder("UPDATE RXMESSAGE SET ");
                builder.append(RXMessageDao.Properties.IsRead.columnName).append(" = '").append(readCount).append("' WHERE ");
                String sql = builder.append(RXMessageDao.Properties.Receiver.columnName).append(" = '")
                        .append(receiver == null ? null : receiver.replace("'", "''"))
                        .append("' AND ").append(RXMessageDao.Properties.CreatedTime.columnName).append(" <= '")
                        .append(readNotify2Msg.getCreatedTime()).append("'").toString();
                manager.getDao2().getDatabase().execSQL(sql);
                manager.notifyStorageChange(-1L, "setIMessageIsRead", readNotify2Msg.getSession());
            }
        }
    }

    /**
     * 离线消息回调
     */
    @Override
    public final void onReceiveOfflineMessage(List<ECMessage> msgs) {
        initChatManager();

        if (msgs != null && !msgs.isEmpty() && !isFirstSync) {
            isFirstSync = true;
        }

        Logger6.debug(TAG_OFFLINE_BATCH, "onReceiveOfflineMessage thread="
                + Thread.currentThread().getName()
                + ", count=" + (msgs == null ? 0 : msgs.size()));

        // An empty or null batch only logs; it neither opens an import session nor arms the
        // watchdog.
        if (msgs == null || msgs.isEmpty()) {
            return;
        }

        // Copied so the queue does not depend on the SDK's list after this call returns.
        ArrayList<ECMessage> batch = new ArrayList<ECMessage>(msgs);
        long backpressureWaitMs = 0L;
        int pendingAfterEnqueue = 0;
        boolean shouldStartDrain = false;

        synchronized (mOfflineImportLock) {
            // 第一次批次到达才记录总耗时起点
            if (mOfflineImportStartTime <= 0L) {
                mOfflineImportStartTime = System.currentTimeMillis();
                mLastOfflineActivityTime = mOfflineImportStartTime;
                mOfflineCompletionArrived = false;
                mOfflineReceivedCount = 0;
                mOfflineInsertedCount = 0;
                mOfflineDuplicateCount = 0;
                mOfflineSkippedCount = 0;
                // The first batch also switches both stores to deferred change notification and
                // arms the watchdog; finishOfflineImport ends the deferral.
                RXMessageManager.getInstance().beginDeferredChangeNotify();
                ConversationDbManager.getInstance().beginDeferredChangeNotify();
                armOfflineWatchdog();
            }
            // 软反压: 队列满且 SDK 完成回调未到时,这一批最多等 OFFLINE_BACKPRESSURE_MAX_WAIT_MS
            long backpressureStart = System.currentTimeMillis();
            // wait releases the lock so the drain can take batches, and each take calls notifyAll
            // so the loop re-checks. With 3,050 queued, one drain pass leaves 2,950 and this batch
            // is enqueued at once; if the queue stays full, the batch goes in after 2,000 ms
            // anyway.
            while (mPendingOfflineMessages.size() >= OFFLINE_PENDING_SOFT_LIMIT
                    && !mOfflineCompletionArrived) {
                long waited = System.currentTimeMillis() - backpressureStart;
                long remaining = OFFLINE_BACKPRESSURE_MAX_WAIT_MS - waited;
                if (remaining <= 0L) {
                    break;
                }
                try {
                    mOfflineImportLock.wait(remaining);
                } catch (InterruptedException e) {
                    // 保留中断标志,这批照常入队
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            backpressureWaitMs = System.currentTimeMillis() - backpressureStart;

            mPendingOfflineMessages.addAll(batch);
            mOfflineReceivedCount += batch.size();
            pendingAfterEnqueue = mPendingOfflineMessages.size();
            mLastOfflineActivityTime = System.currentTimeMillis();
            // 新批次到达就把 watchdog 重置一次
            armOfflineWatchdog();
            // Only one drain task is queued at a time; a running drain picks up this batch on its
            // next pass.
            if (!mOfflineDrainScheduled) {
                mOfflineDrainScheduled = true;
                shouldStartDrain = true;
            }
        }

        if (backpressureWaitMs > 0L) {
            Logger6.logWarn(TAG_OFFLINE_BATCH, "enqueue backpressure engaged waitedMs="
                    + backpressureWaitMs + ", pending=" + pendingAfterEnqueue);
        }
        StringBuilder enqueueLog = new StringBuilder();
        enqueueLog.append("enqueue offline count=").append(batch.size());
        enqueueLog.append(", pending=").append(pendingAfterEnqueue);
        enqueueLog.append(", historyCount=").append(mHistoryMsgCount);
        Logger6.debug(TAG_OFFLINE_BATCH, enqueueLog.toString());

        if (!shouldStartDrain) {
            return;
        }

        mOfflineImportExecutor.execute(new Runnable() {
            @Override
            public void run() {
                drainOfflineMessages(IMChattingHelper.this);
            }
        });
    }

    /**
     * SDK signal that all offline batches have been delivered; it can arrive while the drain is
     * still inserting them.
     */
    @Override
    public final void onReceiveOfflineMessageCompletion() {
        Logger6.debug(TAG_OFFLINE_BATCH, "onReceiveOfflineMessageCompletion sdk thread="
                + Thread.currentThread().getName());
        boolean shouldFinalize = false;
        int pendingRemaining = 0;
        synchronized (mOfflineImportLock) {
            // 置完成标记;drain 线程可能还在逐批 insert,此时不立刻 finish
            mOfflineCompletionArrived = true;
            pendingRemaining = mPendingOfflineMessages.size();
            if (!mOfflineDrainScheduled && pendingRemaining == 0) {
                shouldFinalize = true;
            }
            // 完成回调已到,取消 watchdog
            Future<?> watchdog = mOfflineWatchdogFuture;
            if (watchdog != null) {
                watchdog.cancel(false);
                mOfflineWatchdogFuture = null;
            }
            // 唤醒可能在反压等待的入队线程
            mOfflineImportLock.notifyAll();
        }
        StringBuilder completionLog = new StringBuilder();
        completionLog.append("sdk completion pending=").append(pendingRemaining);
        completionLog.append(", drainScheduled=").append(mOfflineDrainScheduled);
        completionLog.append(", historyCount=").append(mHistoryMsgCount);
        Logger6.debug(TAG_OFFLINE_BATCH, completionLog.toString());

        if (!shouldFinalize) {
            // drain 线程跑完后发现 completionArrived==true 再走 finishOfflineImport
            return;
        }
        finishOfflineImport();
    }

    /**
     * Converts a batch of SDK messages to RXMessages, filters and normalizes them one by one, then
     * inserts them grouped by session and applies the collected voice-read sync times.
     * historyMsgFlag turns on notifications, for the last message of each session and inside
     * processMessage; isOfflineMsg keeps the SDK time as creation time. Synchronized on the helper
     * like processMessage and readMessage, so online and offline inserts are serialized.
     */
    public final synchronized BatchResult insertOfflineMessages(ArrayList<ECMessage> msgs, boolean historyMsgFlag, boolean isOfflineMsg, Set<Integer> existingVersions) {
        BatchResult result = new BatchResult(msgs.size());
        if (msgs.isEmpty()) {
            return result;
        }

        Map<String, List<RXMessage>> sessionGroupsMap = new HashMap<String, List<RXMessage>>();
        HashMap<Long, String> syncTimeMap = new HashMap<Long, String>();
        for (ECMessage message : msgs) {
            if (message == null) {
                result.skippedCount++;
                continue;
            }
            RXMessage rxMessage = RXMessage.fromECMessage(message, -1L, message.getSessionId());
            Log.i(TAG, "MsgType: " + rxMessage.getType());

            if (isDuplicateVersion(rxMessage, existingVersions)) {
                result.duplicateCount++;
                continue;
            }

            if (StringUtils2.isBlank(rxMessage.getMsgid())) {
                // A blank msgId is replaced by the MD5 of a random UUID, so every stored
                // message has an id.
                rxMessage.setMsgid(Md5Utils.md5(UUID.randomUUID().toString()));
            }
            if (rxMessage.getServerTime() <= 0L) {
                rxMessage.setServerTime(System.currentTimeMillis());
            }
            // The customType checks run in order, so when several match the last one wins: a
            // message that is both an OA and an EHR message ends with 37.
            if (rxMessage.isHouseKeeperMsg()) {
                rxMessage.setMsgTypeEx(188);
            }

            if (rxMessage.isOAMsg()) {
                rxMessage.setMsgTypeEx(Integer.parseInt("36"));
            }
            if (rxMessage.isEhrMsg()) {
                rxMessage.setMsgTypeEx(Integer.parseInt("37"));
            }

            // Schedule messages are also stored as schedules, and their text rewritten, before
            // processMessage sees them.
            if (rxMessage.isScheduleMessage()) {
                rxMessage.setMsgTypeEx(Integer.parseInt("112"));
                handleScheduleMessage(rxMessage);
            }

            if (rxMessage.isLocationShareMsg()) {
                rxMessage.setMsgTypeEx(Integer.parseInt("41"));
            }
            if (rxMessage.isNoticeMsg()) {
                rxMessage.setMsgTypeEx(Integer.parseInt("50"));
            }
            if (rxMessage.isCrmMsg()) {
                rxMessage.setMsgTypeEx(Integer.parseInt("51"));
            }

            // Offline messages keep the SDK time as creation time. An online message gets at least
            // the largest creation time seen so far: with a maximum of 1000, one at 900 is stored
            // at 1000, and one at 1200 stays 1200 and raises the maximum.
            if (isOfflineMsg) {
                rxMessage.setCreatedTime(message.getMsgTime());
                rxMessage.setIsOfflineMsg(isOfflineMsg);
            } else if (rxMessage.getCreatedTime() <= 0L) {
                rxMessage.setCreatedTime(System.currentTimeMillis());
            }
            // The maximum is loaded from the database whenever it is found non-positive.
            if (RXMessageManager.getInstance().getLastMsgTime() <= 0L) {
                RXMessageManager.getInstance().loadLastMsgTime();// 获取数据库最大的createtime
            }
            if (rxMessage.getCreatedTime() <= RXMessageManager.getInstance().getLastMsgTime() && !isOfflineMsg) {
                long createdTime = RXMessageManager.getInstance().getLastMsgTime();
                rxMessage.setCreatedTime(createdTime);
                RXMessageManager.getInstance().setLastMsgTime(createdTime);
            } else {
                RXMessageManager.getInstance().setLastMsgTime(rxMessage.getCreatedTime());
            }
            // Each <br> in text is replaced by a newline wrapped in angle brackets.
            if (rxMessage.getType() == ECMessage.Type.TXT) {
                ECTextMessageBody textBody = (ECTextMessageBody) rxMessage.getBody();
                if (textBody != null && textBody.getMessage() != null) {
                    String textMsg = textBody.getMessage().toString();
                    textBody.setMessage(textMsg.replaceAll("<br>", "<\n>"));
                }
            }
            // processMessage runs before the msg_type and voice-sync checks, so its side effects,
            // such as thumbnail or voice downloads and syncMessage entries, also happen for
            // messages those checks then skip.
            boolean canInsert = processMessage(rxMessage, historyMsgFlag);
            String userData = rxMessage.getUserData();
            if (!TextUtils.isEmpty(userData) && userData.contains("msg_type")) {
                // msg_type 102 clears the stored contacts sync time and broadcasts a contacts
                // download request instead of storing the message.
                if (UserData.getInstance().getJsonValue(userData, "msg_type").equals("102")) {
                    PreferenceHelper.getEditor().putString("synctime" + AppMgr.getUserId(), "").apply();

                    Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
                    intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
                    intent.setPackage(AppContextHolder.getPackageName());
                    AppContextHolder.sendLocalBroadcast(intent);
                    Logger6.logDebug("开始发送下载通讯录广播");
                    result.skippedCount++;
                    continue;
                }

            }

            // Voice-read sync commands are consumed and counted as skipped.
            if (handleVoiceReadSync(rxMessage, syncTimeMap)) {
                result.skippedCount++;
                continue;
            }

            // 语音消息初始化为未读状态
            if (rxMessage.isVoiceMsg() && rxMessage.isIncoming() && !TextUtils.isEmpty(rxMessage.getUserData())) {
                try {
                    JSONObject obj = new JSONObject(rxMessage.getUserData());
                    obj.put("voiceRead", false);
                    rxMessage.setUserData(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            if (canInsert) {
                // Messages are grouped per session in arrival order. Session checks run only for a
                // session's first message in the batch: an unknown group is marked in GroupHelper
                // and skips the contact check, and a session that is not a group, rx_notify, file
                // transfer, official account or a local employee triggers one contact sync
                // broadcast. Either way the message stays in its group and is inserted.
                if (sessionGroupsMap.containsKey(rxMessage.getSession())) {
                    List<RXMessage> sessionGroup = sessionGroupsMap.get(rxMessage.getSession());
                    sessionGroup.add(rxMessage);
                    sessionGroupsMap.put(rxMessage.getSession(), sessionGroup);
                } else {
                    List<RXMessage> sessionGroup = new ArrayList<RXMessage>();
                    sessionGroup.add(rxMessage);
                    sessionGroupsMap.put(rxMessage.getSession(), sessionGroup);
                    if (BackwardSupportUtil.isGroupId(rxMessage.getSession())
                            && !RXGroupManager.getInstance().hasGroup(rxMessage.getSession())) {
                        GroupHelper.markGroupSynced(rxMessage.getSession(), true);
                        continue;
                    }
                    String sessionId = rxMessage.getSession();
                    boolean isKnownSession;
                    if (sessionId != null && sessionId.length() != 0) {
                        if (sessionId.startsWith("g") || sessionId.startsWith(OTHER_PUSH_ACCOUNT)
                                || sessionId.equals(FILE_TRANSFER_SESSION_ID)
                                || sessionId.equals(OFFICIAL_ACCOUNT_SESSION_ID)) {
                            isKnownSession = true;
                        } else if (ImChatManager.getInstance().onImBindViewListener != null) {
                            isKnownSession = ImChatManager.getInstance().onImBindViewListener
                                    .isLocalEmployeExit(sessionId);
                        } else {
                            isKnownSession = false;
                        }
                    } else {
                        isKnownSession = false;
                    }
                    if (!isKnownSession) {
                        AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC");
                    }
                }
            } else {
                result.skippedCount++;
            }
        }
        if (!sessionGroupsMap.isEmpty()) {
            result.sessionCount = sessionGroupsMap.size();
            for (Map.Entry<String, List<RXMessage>> entry : sessionGroupsMap.entrySet()) {
                List<RXMessage> sessionMessages = entry.getValue();
                if (sessionMessages == null || sessionMessages.isEmpty()) {
                    continue;
                }
                // Each session group is inserted in one call; with historyMsgFlag only its last
                // message is offered to notifyNewMessage.
                RXMessageManager.getInstance().notifyInserted(sessionMessages);
                result.insertedCount += sessionMessages.size();
                if (historyMsgFlag) {
                    notifyNewMessage(sessionMessages.get(sessionMessages.size() - 1));
                }
            }
        }
        // Voice-read sync times from handleVoiceReadSync are applied per conversation through
        // updateDraftCount; dots and the letter E are stripped first, and a value that still fails
        // to parse is only logged.
        for (Long key : syncTimeMap.keySet()) {
            if (StringUtils2.isEmpty(syncTimeMap.get(key))) {
                continue;
            }
            String timeStamp = syncTimeMap.get(key).replace(".", "").replace("E", "");
            try {
                ConversationDbManager.getInstance().updateDraftCount(key, Long.parseLong(timeStamp));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public final void onServicePersonVersion(int version) {
        mServicePersonVersion = version;
    }

    @Override
    public final void onSoftVersion(String s, int i) {

    }

    @Override
    public final void onReceiveDeskMessage(ECMessage msg) {
    }

    /**
     * Progress of downloads that use this helper as listener, such as the automatic voice
     * downloads, forwarded to the download listener.
     */
    @Override
    public final void onProgress(String id, long total, long progress) {
        Logger6.debug(TAG, "[IMChattingHelper - onProgress] msgId: " + id + " , totalByte: " + total + " , progressByte:" + progress);
        DownloadListener2 listener = this.mOnDownLoadListener;
        if (listener != null) {
            listener.onProgress(id, total, progress);
        }
    }

    /**
     * Completion of downloads that use this helper as listener. Video results first clear the
     * downloading URL and the progress entry keyed by message id and reach the download listener.
     * On code 200 the stored message, or one built from the result, is updated; voice messages get
     * a duration and the self-chat direction fixed, and the syncMessage entry decides
     * notification, defaulting to true. On failure the entry is removed and the retry count
     * logged; no new download is started.
     */
    @Override
    public final void onDownloadMessageComplete(ECError error, ECMessage message) {
        Logger6.logDebug("onDownloadMessageComplete " + error.errorCode);
        boolean showNotice = true;
        if (message != null && message.getType() == ECMessage.Type.VIDEO
                && message.getBody() instanceof ECVideoMessageBody) {
            ECFileMessageBody body = (ECVideoMessageBody) message.getBody();
            mDownloadingVideoUrls.remove(body.getRemoteUrl());
            Logger6.debug("RXVIDLOG", "[\u81ea\u52a8\u4e0b\u8f7d\u5b8c\u6210] msgId=" + message.getMsgId()
                    + " errorCode=" + error.errorCode + " localUrl=" + body.getLocalUrl());
            removeVideoProgress(message.getMsgId());
            DownloadListener2 listener = this.mOnDownLoadListener;
            if (listener != null) {
                listener.onDownloadComplete(message.getMsgId(), body.getLocalUrl(), error.errorCode == 200);
            }
        }
        if (error.errorCode == 200) {
            if (message == null) {
                Logger6.logWarn(TAG, "onDownloadMessageComplete message == null");
                return;
            }
            Logger6.debug(TAG, "[onDownloadMessageComplete] msgId\uff1a" + message.getMsgId());
            RXMessage rxMessage = RXMessageManager.getInstance().findByMsgId(message.getMsgId());
            if (rxMessage == null) {
                rxMessage = RXMessage.fromECMessage(message, -1L, message.getSessionId());
            }
            // The update and the syncMessage removal happen under the helper's monitor, the same
            // one processMessage holds when it adds entries.
            synchronized (this) {
                if (rxMessage.getType() == ECMessage.Type.VOICE) {
                    ECVoiceMessageBody voiceBody = (ECVoiceMessageBody) rxMessage.getBody();
                    String userData = rxMessage.getUserData();
                    int duration;
                    if (!TextUtils.isEmpty(userData)) {
                        try {
                            // A numeric duration in userData wins over the body's value; a JSON
                            // error falls back to the body.
                            duration = Integer.parseInt(new JSONObject(userData).getString("duration"));
                        } catch (JSONException e) {
                            duration = voiceBody.getDuration();
                        }
                    } else {
                        duration = voiceBody.getDuration();
                    }
                    // A duration of 0 is measured from the local file as milliseconds divided by
                    // 1000 plus one, so 3,200 ms gives 4.
                    voiceBody.setDuration(duration == 0 ? (int) (RecordingManager.getDuration(voiceBody.getLocalUrl()) / 1000 + 1) : duration);
                    if (rxMessage.getSender().equals(FILE_TRANSFER_SESSION_ID)
                            || rxMessage.getSender().equals(AppMgr.getUserId()) && rxMessage.getReceiver().equals(AppMgr.getUserId())) {
                        rxMessage.setDirection(ECMessage.Direction.SEND);
                    }
                }
                RXMessageManager.getInstance().updateMessageDetail(rxMessage, true);
                SyncMessageEntry entry = syncMessage.remove(rxMessage.getMsgid());
                if (entry != null ? entry.showNotice : showNotice) {
                    notifyNewMessage(rxMessage);
                }
            }
            return;
        }
        SyncMessageEntry entry;
        synchronized (this) {
            entry = syncMessage.remove(message.getMsgId());
        }
        if (entry == null) {
            return;
        }
        Logger6.debug(TAG, "[onDownloadMessageComplete] download fail , retry \uff1a" + entry.retryCount);
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        // The assignment inside the condition runs for every non-null intent, so sIsForcedUpdate
        // follows the latest extra and falls back to false when it is absent; when true all
        // notifications are cancelled and shouldNotify blocks new ones.
        if (paramIntent != null && (sIsForcedUpdate = paramIntent.getBooleanExtra("com.egfbank.imhengxin_UPDATER_FORCED",
                false))) {
            NotificationHelper4.cancelAllNotifications();
        }
    }

    /**
     * Shared SDK send listener; mMap keeps one ProgressRecord per msgId to throttle progress logs
     * and speed reports.
     */
    public final class SendMessageListener implements ECChatManager.OnSendMessageListener {

        HashMap<String, ProgressRecord> mMap = new HashMap<String, ProgressRecord>();

        @Override
        public final void onProgress(String msgId, long total, long progress) {
            RXMessage rxMessage = new RXMessage();
            if (StringUtils2.isEmpty(rxMessage.getMsgid()) && AppConfig.BREAKPOINT_RESUME) {
                if (!msgId.equals(rxMessage.getMsgid())) {
                    rxMessage = RXMessageManager.getInstance()
                            .findByMsgId(msgId);
                }
            }

            Logger6.debug(TAG, " msgId：" + msgId + " ,total：" + total
                    + " ,progress:" + progress);
            SendListener sendListener = mOnSendMessageListener;
            if (sendListener != null) {
                ((ChattingFragment.ChattingHelperListener) sendListener)
                        .onProgress2(msgId, total,
                                progress);
            }
            ProgressRecord record = mMap.get(msgId);
            if (record == null) {
                record = new ProgressRecord();
                mMap.put(msgId, record);
            }
            // Progress is logged in tenths: 350 of 1,000 bytes gives 3, and a log line is written
            // only when the tenth changes; an unknown total gives -1.
            int percent = total > 0 ? (int) (10L * progress / total) : -1;
            if (percent != record.decile) {
                record.decile = percent;
                StringBuilder progressLog = new StringBuilder();
                progressLog.append("[发送进度] msgId=").append(msgId).append(" total=").append(total).append(" progress=").append(progress).append(" listener=").append(mOnSendMessageListener == null ? "null" : "已注册");
                Logger6.debug("RXVIDLOG", progressLog.toString());
            }
            // At most once per second, and only when bytes moved, the delta is reported to the
            // send listener's onMediaComplete; since the record starts at time 0, the first
            // positive update reports at once.
            long diff = (progress - record.length);
            long diffTime2 = (System.currentTimeMillis() - record.time);
            if (diff > 0 && diffTime2 >= 1000) {
                StringBuilder statsLog = new StringBuilder();
                statsLog.append("diffTime:").append(diffTime2).append(", diffLength:").append(diff);
                statsLog.append(", speed:").append(NetworkUtils.formatSpeed(diff));
                Logger6.error(TAG, statsLog.toString());
                record.time = System.currentTimeMillis();
                record.length = progress;
                SendListener speedListener = mOnSendMessageListener;
                if (speedListener != null) {
                    ((ChattingFragment.ChattingHelperListener) speedListener)
                            .onMediaComplete(diff, msgId);
                }
                // With breakpoint resume on, file and video sends store the bytes sent so far as
                // the offset of the stored message.
                if (rxMessage != null && AppConfig.BREAKPOINT_RESUME && (rxMessage.getType() == ECMessage.Type.FILE
                        || rxMessage.getType() == ECMessage.Type.VIDEO) && rxMessage.getMsgid().equals(msgId)) {
                    rxMessage.setOpenId(rxMessage.getOpenId());
                    rxMessage.setOffset(new Long(progress).intValue());
                    RXMessageManager.getInstance().updateMessageDetail(rxMessage, true);

                }
            }
        }

        /**
         * Final state of a send. Errors and file sends are logged first. A null message ends here;
         * code 170001 shows a length toast and returns without storing anything, while 560073 or
         * 580010 show a toast and continue. The stored message is rebuilt from the SDK result with
         * image size, video info, resume offset and cached file URL, passed to onMessageCallback
         * and saved.
         */
        @Override
        public final void onSendMessageComplete(ECError error, ECMessage message) {
            boolean isSendError = (error == null || error.errorCode != 200);
            boolean isFileMsg = (message != null && message.getType() == ECMessage.Type.FILE);
            if (isSendError || isFileMsg) {
                StringBuilder sb = new StringBuilder();
                sb.append("[12-SDK发送回调] errorCode=").append(error == null ? "null" : (Object) Integer.valueOf(error.errorCode));
                sb.append(" errorMsg=").append(error == null ? "null" : error.errorMsg);
                sb.append(" type=").append(message == null ? "null" : (Object) message.getType());
                sb.append(" to=").append(message == null ? "null" : message.getTo());
                sb.append(" status=").append(message == null ? "null" : (Object) message.getMsgStatus());
                if (isSendError && isFileMsg) {
                    sb.append(" | fileserver=").append(AppConfig.FILESERVER_ARRAY);
                    sb.append(" 加密开关=").append(AppConfig.getSwitch("file_server_encrypt_switch"));
                }
                if (isSendError) {
                    Logger6.error(TAG_FWD, sb.toString());
                } else {
                    Logger6.debug(TAG_FWD, sb.toString());
                }
            }
            if (message == null) {
                Logger6.error(TAG, "onSendMessageComplete error, message is null.");
                return;
            }
            Logger6.debug(TAG, "onSendMessageComplete error:" + error + ",message:"
                    + message);
            long endTime = System.currentTimeMillis();
            Logger6.debug(TAG, "onSendMessageComplete endTime:" + endTime + ",diffTime:"
                    + (endTime - sendMessageTime) + " ms");
            if (error.errorCode == 170001) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_the_number_of_text_input_exceeds_the_limit, 0);
                return;
            } else {
                if (560073 == error.errorCode || 580010 == error.errorCode) {
                    ToastUtil2.showToastRes(R.string.sendmsg_error_forbidspeak, 0);
                }
            }

            if (message.getType() == ECMessage.Type.FILE
                    || message.getType() == ECMessage.Type.IMAGE) {

            } else if (message.getType() == ECMessage.Type.VOICE) {
            }
            if (message.getType() == ECMessage.Type.VOICE) {
                try {
                    DemoUtils.playVoiceSentSound(AppContextHolder
                            .getContext());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 断点续传
            if (AppConfig.BREAKPOINT_RESUME && error.errorCode != 200 && message.getType() == ECMessage.Type.FILE) {
                // A failed file send with breakpoint resume keeps the stored openId and an offset
                // of 1; code 560053 also shows the maximum file size, which defaults to 500m.
                if (error.errorCode == 560053) {
                    String fileServiceSize = "500m";
                    if (!TextUtils.isEmpty(AppConfig.maxFileSize)) {
                        fileServiceSize = AppConfig.maxFileSize;
                    }
                    ToastUtil2.showToastMessage(AppContextHolder.getContext().getString(
                            R.string.str_file_maxFileSize, fileServiceSize), 0);
                }
                // 设置断点续传错误的状态
                RXMessage breakPointMessage = RXMessageManager.getInstance()
                        .findByMsgId(message.getMsgId());
                if (breakPointMessage != null) {
                    message.setOpenId(breakPointMessage.getOpenId());
                    message.setOffset(1);
                }
            }

            RXMessage sendMsg = RXMessage.fromECMessage(message, -1L, message.getSessionId());
            if (message.getType() == ECMessage.Type.IMAGE) {

                // An image's userData that already contains imginfo is used as imgInfo unchanged;
                // otherwise the size is read from the local file and the THUMBNAIL part is left
                // empty.
                if (message.getUserData() != null && message.getUserData().contains("imginfo")) {
                    sendMsg.setImgInfo(message.getUserData());
                } else {

                    BitmapFactory.Options opt = DemoUtils.decodeBoundsWithOrientation(((ECImageMessageBody) message.getBody()).getLocalUrl());

                    UserData userData = UserData.getInstance();
                    userData.clear();
                    userData.put("imginfo",
                            "outWidth://" + opt.outWidth + ",outHeight://" + opt.outHeight + ",THUMBNAIL://");
                    sendMsg.setImgInfo(userData.build());
                }
            }
            ECMessage.Type type = sendMsg.getType();
            if (type == ECMessage.Type.VIDEO) {
                sendMsg.updateVideoImgInfo();
            }
            if (getOnMessageCallback(IMChattingHelper.this) != null) {
                ((ChattingMessageCallback) getOnMessageCallback(IMChattingHelper.this)).shareMessage(sendMsg);
            }

            // For videos the imgInfo already stored, found by row id or by msgId, replaces the
            // rebuilt one; when none is stored a warning is logged and the rebuilt value stays.
            if (sendMsg.getType() == ECMessage.Type.VIDEO && !TextUtils.isEmpty(message.getMsgId())
                    && !TextUtils.isEmpty(sendMsg.getImgInfo())) {
                RXMessage dbMessage = sendMsg.getId() > 0L
                        ? RXMessageManager.getInstance().findById(sendMsg.getId())
                        : RXMessageManager.getInstance().findByMsgId(message.getMsgId());
                if (dbMessage != null && !TextUtils.isEmpty(dbMessage.getImgInfo())) {
                    sendMsg.setImgInfo(dbMessage.getImgInfo());
                } else if (dbMessage == null) {
                    Logger6.logWarn(TAG, "Video send completed but local message was not found, id=" + sendMsg.getId() + ", msgId=" + message.getMsgId());
                } else {
                    Logger6.logWarn(TAG, "Video send completed but local imgInfo is empty, thumbnail may be lost, id=" + sendMsg.getId() + ", msgId=" + message.getMsgId());
                }
            }

            // The uploaded file's remote URL is cached under the key <fileName>_path.
            if (sendMsg.getType() == ECMessage.Type.FILE) {
                if (sendMsg.getBody() instanceof ECFileMessageBody) {

                    ECFileMessageBody fileMessageBody = (ECFileMessageBody) sendMsg.getBody();
                    String fileUrl = fileMessageBody.getRemoteUrl();
                    String fileKey = fileMessageBody.getFileName() + "_path";
                    GroupNameCache.get(AppContextHolder.getContext()).put(fileKey, fileUrl);
                }
            }
            RXMessageManager.getInstance().updateMessageDetail(sendMsg, true);
        }

        /**
         * decile starts at -1 so the first progress event is always logged; time and length start
         * at 0.
         */
        public final class ProgressRecord {
            private long length;
            private long time;
            private int decile = -1;
        }
    }

    /**
     * Sends a file described by remoteUrl, fileName and length with a SendProgressListener. A length
     * over the configured maximum only shows a toast; a maximum of 0 or less means no limit. A
     * resend updates the given rxMessage; a new send inserts a local FILE record in SENDING state
     * with those fields, and group messages start at read count 1 minus the member count.
     */
    public final void sendFileMessage(ECMessage message, String remoteUrl, String fileName, long length, boolean isResend, RXMessage rxMessage) {
        long maxLength = GetConfigUtil.getFileTransferSizeLimit();
        if (maxLength > 0L && length > maxLength) {
            ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_bm_set_file_length));
            return;
        }
        getInstance().initChatManager();
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            manager.sendMessage(message,
                    new SendProgressListener(this, isResend, rxMessage, remoteUrl, length, fileName));
        } else {
            message.setMsgStatus(ECMessage.MessageStatus.FAILED);
        }
        if (isResend) {
            RXMessageManager.getInstance().updateMessageDetail(rxMessage, true);
            return;
        }
        RXMessage localMsg = RXMessage.fromECMessage(message, -1L, message.getSessionId());
        ECFileMessageBody body = new ECFileMessageBody();
        body.setRemoteUrl(remoteUrl);
        body.setLength(length);
        body.setFileName(fileName);
        localMsg.setBody(body);
        localMsg.setType(ECMessage.Type.FILE);
        localMsg.setStatus(ECMessage.MessageStatus.SENDING);
        if (localMsg.getSession().toLowerCase().startsWith("g")) {
            ECGroup group = RXGroupManager.getInstance().queryGroup(localMsg.getSession());
            if (group != null) {
                localMsg.setIsRead(1 - group.getCount());
            }
        }
        RXMessageManager.getInstance().save(localMsg, true);
    }

    /**
     * Saves the message, then sends it with userData cleared on the ECMessage; after the send call
     * the stored userData is parsed back onto the ECMessage.
     */
    public final void retrySendMessage(RXMessage msg) {
        RXMessageManager.getInstance().updateMessageDetail(msg, true);
        String imgInfo = msg.getImgInfo();
        getInstance().initChatManager();
        ECMessage ecMessage = msg.toECMessage();
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            UserData.getInstance();
            if (ecMessage.getUserData() != null) {
                ecMessage.setUserData(null);
            }
            manager.sendMessage(ecMessage, getInstance().mListener);
            sendMessageTime = System.currentTimeMillis();
            Logger6.error(TAG, "sendMessageTime:" + sendMessageTime);
        } else {
            Logger6.error(TAG, " Send messages fail, because the ECChatManager object is empty...");
            ecMessage.setMsgStatus(ECMessage.MessageStatus.FAILED);
        }
        String userData = msg.getUserData();
        UserData data = UserData.getInstance();
        if (userData != null) {
            data.parse(userData);
        }
        ecMessage.setUserData(data.build());
        RXMessage.fromECMessage(ecMessage, -1L, ecMessage.getSessionId()).setImgInfo(imgInfo);
    }

    /**
     * Downloads a video to <videoDir>/<md5(remoteUrl)>.mp4, the path getVideoLocalPath returns.
     * isNewMessage downloads a standalone video message without touching the store or the
     * downloading set. For a stored message it skips URLs already downloading, reuses a complete
     * file, removes a stale partial one, registers the URL, reports 0 progress and starts the SDK
     * download. It uses the cached chat manager without refreshing it. A missing video directory
     * is created and reported as a failed download, so the caller must ask again.
     */
    public final void downloadVideo(Activity activity, String msgId, boolean isNewMessage, String remoteUrl) {
        String fileName = DemoUtils.md5(remoteUrl) + ".mp4";
        if (isNewMessage) {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.VIDEO);
            ECFileMessageBody body = new ECVideoMessageBody();
            body.setRemoteUrl(remoteUrl);
            if (AppStorage.getVideoDir() == null) {
                AppStorage.initDirs(activity);
                DownloadListener2 listener = this.mOnDownLoadListener;
                if (listener != null) {
                    listener.onDownloadComplete(msgId, "", false);
                }
            } else {
                body.setLocalUrl(new File(AppStorage.getVideoDir(), fileName).getAbsolutePath());
                message.setBody(body);
                if ((mChatManager = getInstance().mChatManager) != null) {
                    ECVideoMessageBody videoBody = (ECVideoMessageBody) message.getBody();
                    mChatManager.downloadMediaMessage(message, new DownloadProgressListener(this, videoBody, message, isNewMessage));
                }
            }
            return;
        }
        RXMessage message = RXMessageManager.getInstance().findByMsgId(msgId);
        if (message == null) {
            return;
        }
        // A stored message whose body is now text shows the im_message_not_exist toast instead.
        if (message.getBody() instanceof ECTextMessageBody) {
            ToastUtil2.showToastRes(R.string.im_message_not_exist, 0);
            return;
        }
        if (!(message.getBody() instanceof ECVideoMessageBody)) {
            return;
        }
        if (AppStorage.getVideoDir() == null) {
            AppStorage.initDirs(activity);
            DownloadListener2 listener = this.mOnDownLoadListener;
            if (listener != null) {
                listener.onDownloadComplete(msgId, "", false);
            }
            return;
        }
        ECFileMessageBody body = (ECVideoMessageBody) message.getBody();
        String targetPath = new File(AppStorage.getVideoDir(), fileName).getAbsolutePath();
        if (mDownloadingVideoUrls.contains(remoteUrl)) {
            Logger6.debug("RXVIDLOG",
                    "[\u4e0b\u8f7d\u542f\u52a8] \u8be5\u5185\u5bb9\u5df2\u5728\u4e0b\u8f7d\u961f\u5217,\u5ffd\u7565 msgId="
                    + msgId + " \u76ee\u6807\u8def\u5f84=" + targetPath);
            return;
        }
        File targetFile = new File(targetPath);
        boolean exists = targetFile.exists();
        long targetLength = targetFile.length();
        long expectedLength = body.getLength();
        // The file counts as complete only when the expected length is positive and matches, so a
        // body length of 0 always leads to a new download.
        if (exists && expectedLength > 0L && targetLength == expectedLength) {
            Logger6.debug("RXVIDLOG",
                    "[\u4e0b\u8f7d\u542f\u52a8] \u76ee\u6807\u6587\u4ef6\u5df2\u5b8c\u6574,\u76f4\u63a5\u91c7\u7528 msgId="
                    + msgId + " \u76ee\u6807\u8def\u5f84=" + targetPath + " \u5927\u5c0f=" + targetFile.length());
            body.setLocalUrl(targetPath);
            RXMessageManager.getInstance().updateLocalPath(msgId, targetPath);
            DownloadListener2 listener = this.mOnDownLoadListener;
            if (listener != null) {
                listener.onDownloadComplete(msgId, targetPath, true);
            }
            return;
        }
        String localUrl = body.getLocalUrl();
        // An old local path different from the target is deleted only when it lies under
        // AppStorage.APPS_ROOT_DIR and its size differs from a positive expected length; files
        // elsewhere are left alone.
        if (!StringUtils2.isEmpty(localUrl) && !localUrl.equals(targetPath)) {
            if (!localUrl.contains(AppStorage.APPS_ROOT_DIR)) {
                Logger6.debug("RXVIDLOG",
                        "[\u6e05\u6b8b\u6863] \u8df3\u8fc7app\u76ee\u5f55\u5916\u6587\u4ef6(\u7528\u6237\u6587\u4ef6\u4e0d\u5220) path="
                        .concat(localUrl));
            } else {
                // 删除与预期大小不符的残留文件
                File oldFile = new File(localUrl);
                boolean oldExists = oldFile.exists();
                long oldLength = oldFile.length();
                long bodyLength = body.getLength();
                if (oldExists && bodyLength > 0L && oldLength != bodyLength) {
                    long sizeBeforeDelete = oldFile.length();
                    boolean deleted = oldFile.delete();
                    Logger6.debug("RXVIDLOG",
                            "[\u6e05\u6b8b\u6863] path=" + localUrl + " \u5927\u5c0f=" + sizeBeforeDelete
                            + " \u671f\u671blength=" + body.getLength() + " \u5220\u9664=" + deleted);
                }
            }
        }
        body.setLocalUrl(targetPath);
        message.setBody(body);
        Logger6.debug("RXVIDLOG",
                "[\u4e0b\u8f7d\u542f\u52a8] msgId=" + msgId + " remoteUrl=" + body.getRemoteUrl()
                + " \u671f\u671blength=" + body.getLength() + " \u76ee\u6807\u8def\u5f84=" + targetPath);
        // Registered before the SDK call, so a second request for this URL is ignored while it is
        // in the set.
        mDownloadingVideoUrls.add(remoteUrl);
        DownloadListener2 listener = this.mOnDownLoadListener;
        if (listener != null) {
            listener.onProgress(msgId, body.getLength(), 0L);
        }
        ECMessage ecMessage = message.toECMessage();
        if ((mChatManager = getInstance().mChatManager) != null) {
            ECVideoMessageBody videoBody = (ECVideoMessageBody) ecMessage.getBody();
            mChatManager.downloadMediaMessage(ecMessage, new DownloadProgressListener(this, videoBody, ecMessage, isNewMessage));
        }
    }

    /**
     * Asks the SDK to delete the message; the callback only logs the result, and the local copy is
     * not touched here.
     */
    public final void deleteBurnMessage(final RXMessage msg) {
        ECChatManager manager = getInstance().mChatManager;
        if (manager != null) {
            manager.deleteMessage(msg.toECMessage(), new ECChatManager.OnDeleteMessageListener() {
                @Override
                public void onDeleteMessage(ECError error, ECMessage message) {
                    if (error.errorCode == 200 && msg != null) {
                        Logger6.debug(TAG, "deleteBurnMessage success on web,than delete local ");
                        return;
                    }
                    Logger6.error(TAG, "deleteBurnMessage fail on web  error.errorCode " + error.errorCode);
                }
            });
        }
    }

    /**
     * Marks a voice message as played. Only a voiceRead value of false counts as unplayed; a
     * missing key or empty userData counts as played. An unplayed message sends the sMsgType 24
     * command, drops the key and is saved, then a playback receipt goes to the SDK, whose result
     * is only logged.
     */
    public final void markVoicePlayed(RXMessage msg) {
        if (!msg.isVoiceMsg()) {
            return;
        }
        String userData = msg.getUserData();
        boolean voiceRead = true;
        if (!TextUtils.isEmpty(userData)) {
            try {
                JSONObject object = new JSONObject(userData);
                voiceRead = object.optBoolean("voiceRead", true);
                if (!voiceRead) {
                    sendVoiceReadCmd(msg);
                    object.remove("voiceRead");
                    msg.setUserData(object.toString());
                    RXMessageManager.getInstance().updateMessageDetail(msg, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!voiceRead) {
            ECMessage ecMessage = msg.toECMessage();
            ecMessage.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
            ECChatManager manager = getInstance().mChatManager;
            if (manager != null) {
                manager.voicePlayBackMessage(ecMessage, new ECChatManager.OnReadMessageListener() {
                    @Override
                    public void onReadMessageResult(ECError error, ECMessage message) {
                        Logger6.debug("voicePlayBackMessage", "" + error.errorCode);
                    }
                });
            }
        }
    }

    /**
     * Downloads a file message through the SDK, forwarding progress and completion to both
     * listeners. With breakpoint resume on, every progress event stores the message id as openId
     * and the bytes received as offset and posts the message to the LooperThread, which saves it
     * there. The completion reports the local path on the passed message's body. Does nothing
     * without a cached chat manager.
     */
    public final void downloadFile(final ECMessage message) {
        if ((mChatManager = getInstance().mChatManager) == null) {
            return;
        }
        final ECFileMessageBody msgBody = (ECFileMessageBody) message.getBody();
        if (downLoadFileThread == null) {
            (downLoadFileThread = new LooperThread()).start();
        }
        mChatManager.downloadMediaMessage(message, new ECChatManager.OnDownloadMessageListener() {
            @Override
            public void onDownloadMessageComplete(ECError error, ECMessage downloaded) {
                DownloadListener2 listener = mOnDownLoadListener;
                if (listener != null) {
                    listener.onDownloadComplete(message.getMsgId(), msgBody.getLocalUrl(), error.errorCode == 200);
                }
                DownFileListener fileListener = mOnDownFileListener;
                if (fileListener != null) {
                    fileListener.onDownloadComplete(message.getMsgId(),
                            msgBody.getLocalUrl(), error.errorCode == 200);
                }
            }

            @Override
            public void onProgress(String msgId, long total, long progress) {
                if (message != null && AppConfig.BREAKPOINT_RESUME) {
                    message.setOpenId(message.getMsgId());
                    message.setOffset(new Long(progress).intValue());
                    Message handlerMessage = Message.obtain();
                    handlerMessage.obj = message;
                    getDownLoadFileThread(IMChattingHelper.this).getHandler().sendMessage(handlerMessage);
                }
                DownloadListener2 listener = mOnDownLoadListener;
                if (listener != null) {
                    listener.onProgress(msgId, total, progress);
                }
                DownFileListener fileListener = mOnDownFileListener;
                if (fileListener != null) {
                    fileListener.onProgress(msgId, total, progress);
                }
            }
        });
    }

    public final void setOnDownLoadListener(DownloadListener2 listener) {
        this.mOnDownLoadListener = listener;
    }

    /**
     * Sets a session's sticky-top state through the SDK and, on success, broadcasts
     * action_set_sticky_on_top with checked, userName and type. Unless
     * AppConfig.IGNORE_STICKY_ON_TOP_SYNC is set, it also sends an sMsgType 21 command with isTop
     * 1 or 0 and the session id to the file transfer account, not stored locally. Failures and a
     * disconnected SDK show the placedtop failure toast.
     */
    public final void setSessionToTop2(final String userName,
                                       final String type, final boolean isChecked) {
        if (!SDKCoreHelper.isConnected()) {
            ToastUtil2.showToastRes(R.string.ytx_conversation_placedtop_tips_fail, 0);
            return;
        }
        ECDevice.getECChatManager().setSessionToTop(userName, isChecked,
                new ECChatManager.OnSetContactToTopListener() {

                    @Override
                    public void onSetContactResult(ECError error,
                                                   String username) {
                        Logger6.debug(TAG + "：setSessionToTop：", "" + error.errorCode);
                        if (error.errorCode == 200) {
                            if (!AppConfig.IGNORE_STICKY_ON_TOP_SYNC) {
                                UserData.getInstance().clear();
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("sMsgType", "21");
                                    object.put("isTop", isChecked ? "1" : "0");
                                    object.put("sid", userName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ECMessage cmdMessage = createCmdMessage(FILE_TRANSFER_SESSION_ID,
                                        userName, object.toString().replace("\\", ""), true, true);
                                RXMessage rxMessage = RXMessage.fromECMessage(cmdMessage,
                                        -1L, cmdMessage.getSessionId());
                                IMChattingHelper.getInstance().sendRXMessage(rxMessage, false, false);
                            }

                            Intent intent = new Intent(
                                    "com.yuntongxun.action.intent.action_set_sticky_on_top");
                            intent.putExtra("checked", isChecked);
                            intent.putExtra("userName", userName);
                            intent.putExtra("type", type);
                            AppContextHolder.sendLocalBroadcast(intent);
                        } else {
                            ToastUtil2.showToastRes(R.string.ytx_conversation_placedtop_tips_fail, 0);
                        }

                    }
                });
    }

    /**
     * Turns a session's new-message notifications off (isMute) or on through the SDK. On success it
     * tells the user's other devices with the sMsgType 29 command and broadcasts
     * ACTION_MSG_NOTICE_SET_MUTE with userName, type and isMute, which the open screens store;
     * failures and a disconnected SDK show the setting failure toast.
     */
    public final void setSessionMute(final String userName, final String type, final boolean isMute) {
        if (!SDKCoreHelper.isConnected()) {
            ToastUtil2.showToastRes(R.string.ytx_modify_group_info_failed, 0);
            return;
        }
        ECDevice.setMuteNotification(userName, isMute, new ECDevice.OnSetDisturbListener() {
            @Override
            public void onResult(ECError error) {
                Logger6.debug(TAG + "：setSessionMute：", "" + error.errorCode);
                if (error.errorCode == 200) {
                    sendMuteSessionCmd(userName, !isMute);
                    Intent intent = new Intent("com.yuntongxun.action.intent.ACTION_MSG_NOTICE_SET_MUTE");
                    intent.putExtra("userName", userName);
                    intent.putExtra("type", type);
                    intent.putExtra("isMute", isMute);
                    AppContextHolder.sendLocalBroadcast(intent);
                } else {
                    ToastUtil2.showToastRes(R.string.ytx_modify_group_info_failed, 0);
                }
            }
        });
    }

    /**
     * Sends an sMsgType 29 command for the session; isMute is "0" when notifications are on and
     * "1" when they are off. It is offline-pushed and synced but not stored.
     */
    public final void sendMuteSessionCmd(String sessionId, boolean isNotifyOn) {
        JsonObject data = new JsonObject();
        data.addProperty("sMsgType", "29");
        data.addProperty("sid", sessionId);
        data.addProperty("isMute", isNotifyOn ? "0" : "1");

        ECMessage message = createCmdMessage(FILE_TRANSFER_SESSION_ID, sessionId, data.toString(), true,
                true);
        RXMessage msg = RXMessage.fromECMessage(message, -1L, message.getSessionId());
        sendRXMessage(msg, false, false);
    }

    /**
     * Sends an sMsgType 45 command whose msgid holds the id list serialized by fastjson as a
     * string, so the list a, b is carried as the text ["a","b"] inside the JSON.
     */
    public final void sendToDoListMessage(String sessionId, String onOff, ArrayList ID) {
        JsonObject builder = new JsonObject();
        builder.addProperty("sMsgType", "45");
        builder.addProperty("msgid", JSON.toJSONString(ID));
        builder.addProperty("isToDoListMsg", onOff);
        ECMessage message = createCmdMessage(FILE_TRANSFER_SESSION_ID, sessionId,
                builder.toString(), true, true);
        RXMessage msg = RXMessage.fromECMessage(message, -1L, message.getSessionId());
        sendRXMessage(msg, false, false);
    }

    public static void getPersonInfo() {
        Logger6.debug(TAG, "[getPersonInfo] currentVersion :");
        AppMgr.loadPersonInfo();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Creates the singleton on first use; the constructor reads the current chat manager.
     */
    public static IMChattingHelper getInstance() {
        if (sInstance == null) {
            sInstance = new IMChattingHelper();
        }
        return sInstance;
    }

    /**
     * Stores a message locally without sending it, keeping its imgInfo; group messages start at
     * read count 1 minus the member count.
     */
    public static void insertLocalMessage(RXMessage msg, boolean notify) {
        String imgInfo = msg.getImgInfo();
        getInstance().initChatManager();
        ECMessage ecMessage = msg.toECMessage();
        RXMessage localMsg = RXMessage.fromECMessage(ecMessage, -1L, ecMessage.getSessionId());
        localMsg.setImgInfo(imgInfo);
        if (localMsg.getSession().toLowerCase().startsWith("g")) {
            ECGroup group = RXGroupManager.getInstance().queryGroup(localMsg.getSession());
            if (group != null) {
                localMsg.setIsRead(1 - group.getCount());
            }
        }
        Logger6.logDebug("InsertMessage insert row " + RXMessageManager.getInstance().save(localMsg, notify));
    }

    /**
     * Same path downloadVideo writes to for this URL; null when the URL is empty or the video
     * directory is not initialized.
     */
    public static String getVideoLocalPath(String remoteUrl) {
        if (!StringUtils2.isEmpty(remoteUrl) && AppStorage.getVideoDir() != null) {
            return new File(AppStorage.getVideoDir(), DemoUtils.md5(remoteUrl) + ".mp4").getAbsolutePath();
        }
        return null;
    }

    /**
     * Returns -1 for a null message and for oversized media, after a toast for the latter, and 0
     * otherwise. Only video, file, image and rich-text bodies have a length; every other type
     * counts as 0 and passes. A maximum of 0 or less disables the check; with a maximum of
     * 10,485,760 a 20,971,520-byte file returns -1.
     */
    public static int checkFileLength(RXMessage msg) {
        if (msg == null) {
            return -1;
        }
        ECMessage.Type type = msg.getType();
        long length = type == ECMessage.Type.VIDEO ? ((ECVideoMessageBody) msg.getBody()).getLength()
                : type == ECMessage.Type.FILE ? ((ECFileMessageBody) msg.getBody()).getLength()
                : type == ECMessage.Type.IMAGE ? ((ECImageMessageBody) msg.getBody()).getLength()
                : type == ECMessage.Type.RICH_TEXT ? ((ECPreviewMessageBody) msg.getBody()).getLength() : 0L;
        long maxLength = GetConfigUtil.getFileTransferSizeLimit();
        if (maxLength > 0L && length > maxLength) {
            ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_bm_set_file_length));
            return -1;
        }
        return 0;
    }

    public static String getUserDataValue(RXMessage msg, String key) {
        return UserData.getInstance().getFieldValue(msg.getUserData(), key.toString());
    }

    /**
     * Decides whether a message may raise a notification. Outside forced-update mode the sender
     * must be empty, the official account, in the system notice session, or neither the current
     * user nor the file transfer account. The app must be in the background and not showing this
     * session, both notification preferences must be on, the time must be outside the no-disturb
     * window when that mode is on, and the session's own setting must not turn notifications off.
     */
    public static boolean shouldNotify(RXMessage msg) {
        if (!sIsForcedUpdate
                && (TextUtils.isEmpty(msg.getSender())
                || msg.getSender().equals(OFFICIAL_ACCOUNT_SESSION_ID)
                || SYSTEM_NOTICE_SESSION_ID.equals(msg.getSession())
                || !msg.getSender().equals(AppMgr.getUserId()) && !msg.getSender().equals(FILE_TRANSFER_SESSION_ID))) {
            String sessionId = msg.getSession();
            if (!RXMessageManager.getInstance().isChattingWith(sessionId)
                    && AppContextHolder.isAppBackground()
                    && AppMgr.getSharedPreferences().getBoolean(
                    ECPreferenceSettings.SETTINGS_SHOW_NOTIFY.getId(), true)
                    && AppMgr.getSharedPreferences().getBoolean(
                    ECPreferenceSettings.SETTINGS_MUTE_SHOW_NOTIFY.getId(), true)) {
                SharedPreferences preferences = AppMgr.getSharedPreferences();
                ECPreferenceSettings noDisturbMode = ECPreferenceSettings.SETTINGS_NO_DISTURB_MODE;
                if (preferences.getBoolean(noDisturbMode.getId(), (Boolean) noDisturbMode.getDefaultValue())) {
                    // 免打扰时段内不提醒
                    Calendar calendar = Calendar.getInstance();
                    int nowMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    ECPreferenceSettings startSetting = ECPreferenceSettings.SETTINGS_NO_DISTURB_MODE_START_TIME;
                    String[] start = AppMgr.getSharedPreferences().getString(startSetting.getId(),
                            (String) startSetting.getDefaultValue()).split(":");
                    int startMinutes = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
                    ECPreferenceSettings endSetting = ECPreferenceSettings.SETTINGS_NO_DISTURB_MODE_END_TIME;
                    String[] end = AppMgr.getSharedPreferences().getString(endSetting.getId(),
                            (String) endSetting.getDefaultValue()).split(":");
                    int endMinutes = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
                    // The window is inclusive at both ends and may wrap past midnight: from 22:00
                    // to 07:00, 23:30 (1410 minutes) and 06:00 are inside and 12:00 is not; from
                    // 13:00 to 14:00 only that hour is.
                    boolean inNoDisturb = endMinutes < startMinutes
                            ? (nowMinutes >= startMinutes || nowMinutes <= endMinutes)
                            : (nowMinutes >= startMinutes && nowMinutes <= endMinutes);
                    if (inNoDisturb) {
                        return false;
                    }
                }
                ConversationSettings userSetting = UserSettingManager.getInstance().findByUsername(sessionId);
                return userSetting == null || userSetting.isNewMsgNotification();
            }
        }
        return false;
    }

    /**
     * Opens ChattingActivity for username; an empty username does nothing. A null context falls
     * back to the application context, and a non-Activity context gets FLAG_ACTIVITY_NEW_TASK. An
     * unread count of -1 is left out of the extras, and DoubleTapFilter is cleared after the
     * start.
     */
    public static void startChatting(Context context, int unReadCount, String username, String type, String isOnline) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        Intent i = new Intent();
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        i.setClass(context, ChattingActivity.class);
        i.putExtra("recipients", username);
        i.putExtra("contact_user", type);
        i.putExtra("is_customer_service", false);
        i.putExtra("is_on_line", isOnline);
        if (unReadCount != -1) {
            i.putExtra("conversation_unReadCount", unReadCount);
        }
        context.startActivity(i);
        DoubleTapFilter.clearAll();
    }

    /**
     * Sends an sMsgType 26 command with the question type and id to the robot session; it is
     * neither offline-pushed, synced nor stored.
     */
    public final void sendRobotQuestion(String type, String id) {
        UserData data = UserData.getInstance();
        data.clear();
        JSONObject joData = new JSONObject();
        try {
            joData.put("sMsgType", "26");
            joData.put("type", type);
            joData.put("question", id);
            joData.put("sid", SESSION_ID_YTXRO_RX);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ECMessage cmdMessage = IMChattingHelper.createCmdMessage(
                SESSION_ID_YTXRO_RX,
                SESSION_ID_YTXRO_RX,
                joData.toString(), false, false);

        RXMessage cmdRXMessage = RXMessage.fromECMessage(cmdMessage, -1L,
                cmdMessage.getSessionId());
        this.sendRXMessage(cmdRXMessage, false, false);

    }

}
