/*
 * Process-wide state of the SDK core (the side that talks to the native engine): the Android
 * context and package, a main-thread handler, whether the device is online, the notify mode and
 * notify version, the big-group and pull-all-version switches, the device type and audio mode,
 * the last connect code, and the debug switches and log levels read from the app manifest's
 * meta-data. It also holds what the core service process shares: the IServiceCallback of the
 * bound client, the YuntxAutoAuth dispatcher, the service stubs that the plugin controllers
 * register (chat, group, desk, cooperate, live, meeting, call, call setup, video capture), the
 * ring player, audio manager and voice recorder, and the incoming-call intent. Every member is
 * static; destroy puts the state back to its start.
 */
package com.yuntongxun.ecsdk.core.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import android.app.PendingIntent;
import android.media.AudioManager;
import android.os.HandlerThread;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.core.CustomerServiceStub;
import com.yuntongxun.ecsdk.core.base.im.AudioRecordManager;
import com.yuntongxun.ecsdk.core.base.sound.RingPlayer;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.CCPHandler;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.core.service.CallSetupServiceStub;
import com.yuntongxun.ecsdk.core.service.ChatServiceStub;
import com.yuntongxun.ecsdk.core.service.CooperServiceStub;
import com.yuntongxun.ecsdk.core.service.GroupServiceStub;
import com.yuntongxun.ecsdk.core.service.IShareMeetingProxy;
import com.yuntongxun.ecsdk.core.service.LiveServiceRPC;
import com.yuntongxun.ecsdk.core.service.LiveStreamServiceStub;
import com.yuntongxun.ecsdk.core.service.MeetingServiceStub;
import com.yuntongxun.ecsdk.core.service.ShareMeetingProxyImpl;
import com.yuntongxun.ecsdk.core.service.VideoCaptureStub;
import com.yuntongxun.ecsdk.core.service.VoIPServiceStub;
import com.yuntongxun.ecsdk.core.voip.ViESurfaceRenderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YuntxPushCore {

    private static final String TAG = ECLogger.getLogger(YuntxPushCore.class);

    /** Settings file that the booter shares between processes; it holds the sandbox flag. */
    private static final String SYSTEM_CONFIG_PREFS = "system_config_prefs";
    private static final String NOTIFY_KEY_PREFS = "_notify_key_prefs";

    /** The code of the last connect result; the booter restarts the link after 171032. */
    public static int connectCode;
    /** Set once the native alarm timers have been set up. */
    public static boolean mAlarmInit;

    private static Handler sHandler;
    private static ECDevice.ECDeviceState sDeviceState = ECDevice.ECDeviceState.OFFLINE;
    private static boolean sNotifyMode;
    private static int sNotifyVer;
    private static boolean sBigGroupMode;
    private static boolean sPullAllVersionRule;
    private static int sCurrentDeviceType;
    private static int sMode;
    private static String sFilePath;

    /**
     * True once a login (connect or autoConnect) found a client registered on the service: the
     * answers of requests then go back through the IServiceCallback, which is why requests store
     * their CallBackMgr entries even without a listener.
     */
    public static boolean mRemote;

    private static volatile IServiceCallback sServiceCallback;
    private static YuntxAutoAuth sAutoAuth;
    private static HandlerThread sAuthThread;
    private static ChatServiceStub sChatService;
    private static GroupServiceStub sGroupServiceStub;
    private static CustomerServiceStub sCustomerServiceStub;
    private static CooperServiceStub sCooperServiceStub;
    private static LiveServiceRPC sLiveChatRoom;
    private static LiveStreamServiceStub sLiveStreamServiceStub;
    private static MeetingServiceStub sMeetingService;
    private static ShareMeetingProxyImpl sShareMeetingService;
    private static VoIPServiceStub sCallServiceStub;
    private static CallSetupServiceStub sCallSetupServiceStub;
    private static VideoCaptureStub sVideoCaptureStub;
    private static RingPlayer sRingPlayer;
    private static AudioRecordManager sRecordManager;
    private static AudioManagerHolder sAudioManager;
    private static PendingIntent sCallIntent;
    /** The video renderers of the call members, by account. */
    private static final Map<String, ViESurfaceRenderer> sRenderers = new ConcurrentHashMap<>();

    /** The system AudioManager of the core's context, with the calls the ring player and media make. */
    public static class AudioManagerHolder {
        public final AudioManager mAudioManager;

        AudioManagerHolder(AudioManager audioManager) {
            mAudioManager = audioManager;
        }

        /** True while a Bluetooth SCO headset can carry call audio. */
        public boolean isBluetoothScoEnable() {
            return mAudioManager != null && mAudioManager.isBluetoothScoAvailableOffCall()
                    && mAudioManager.isBluetoothScoOn();
        }

        public void setSpeakerphoneOn(boolean on) {
            if (mAudioManager != null) {
                mAudioManager.setSpeakerphoneOn(on);
            }
        }

        public void setMode(int mode) {
            if (mAudioManager != null) {
                mAudioManager.setMode(mode);
            }
        }
    }

    public static Context getContext() {
        return YuntxApplicationContext.getContext();
    }

    public static String getPackageName() {
        return YuntxApplicationContext.getPackageName();
    }

    /** The folder name the app chose for the SDK's files; null or "" means the default folder. */
    public static String getFilePath() {
        return sFilePath;
    }

    public static void setFilePath(String filePath) {
        sFilePath = filePath;
    }

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static boolean isOnline() {
        return sDeviceState == ECDevice.ECDeviceState.ONLINE;
    }

    public static void setDeviceState(ECDevice.ECDeviceState state) {
        ECLogger.d(TAG, "device state " + state);
        sDeviceState = state == null ? ECDevice.ECDeviceState.OFFLINE : state;
    }

    /** Whether the booter stored the sandbox flag (the test server) for this app. */
    public static boolean isSandbox() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS,
                Context.MODE_PRIVATE);
        return preferences.getBoolean("sandbox_type", false);
    }

    /** True while messages are handled in notify mode (the client process is not listening). */
    public static void markNotifyMode(boolean notify) {
        sNotifyMode = notify;
    }

    public static boolean inNotifyMode() {
        return sNotifyMode;
    }

    public static void markNotifyVer(int version) {
        sNotifyVer = version;
    }

    /** The notify version marked last, or defVer while none was marked. */
    public static int getNotifyVer(int defVer) {
        return sNotifyVer > 0 ? sNotifyVer : defVer;
    }

    public static void setBigGroupMode(boolean bigGroupMode) {
        sBigGroupMode = bigGroupMode;
    }

    public static boolean isBigGroupMode() {
        return sBigGroupMode;
    }

    public static void setPullAllVersionRule(boolean allVersion) {
        sPullAllVersionRule = allVersion;
    }

    public static boolean isPullAllVersionRule() {
        return sPullAllVersionRule;
    }

    /** The device type the app names ("1" phone, "2" pad ...); text that is no number leaves it. */
    public static void setCurrentDeviceType(String type) {
        try {
            sCurrentDeviceType = Integer.parseInt(type == null ? "" : type.trim());
        } catch (NumberFormatException e) {
            ECLogger.e(TAG, "bad device type " + type);
        }
    }

    public static int getCurrentDeviceType() {
        return sCurrentDeviceType;
    }

    public static void setMode(int mode) {
        sMode = mode;
    }

    public static int getMode() {
        return sMode;
    }

    /** Notification settings (icon, do-not-disturb time ...) of this app. */
    public static SharedPreferences getNotifyKeyPref() {
        return getContext().getSharedPreferences(getPackageName() + NOTIFY_KEY_PREFS,
                Context.MODE_PRIVATE);
    }

    /** A boolean switch from the manifest's meta-data (DEBUG_LOG, TRACE_LOG); false when absent. */
    public static boolean getTraceSwitch(String key) {
        ApplicationInfo info = getMetaInfo();
        return info != null && info.metaData != null && info.metaData.getBoolean(key);
    }

    /** The native log level from the manifest's meta-data; 0 when absent. */
    public static int getLogLevel(String key) {
        ApplicationInfo info = getMetaInfo();
        return info != null && info.metaData != null ? info.metaData.getInt(key) : 0;
    }

    public static int getJAVALogLevel(String key) {
        return YuntxApplicationContext.getJAVALogLevel(key);
    }

    private static ApplicationInfo getMetaInfo() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static IServiceCallback getServiceCallback() {
        return sServiceCallback;
    }

    /** The client's callback (null when it unregisters); events find no client while it is null. */
    public static void setServiceCallback(IServiceCallback callback) {
        sServiceCallback = callback;
    }

    public static boolean isServiceCallbackAvailable() {
        IServiceCallback callback = sServiceCallback;
        return callback != null && (callback.asBinder() == null || callback.asBinder().isBinderAlive());
    }

    /** Marks whether this login serves a registered client (see mRemote). */
    public static void initRemote() {
        mRemote = isServiceCallbackAvailable();
    }

    /**
     * The dispatcher that the core service hands to its clients; made on first use, with its
     * delayed tasks (forced logout, reconnect) on a thread of its own.
     */
    public static synchronized YuntxAutoAuth getAutoAuth() {
        if (sAutoAuth == null) {
            if (sAuthThread == null) {
                sAuthThread = new HandlerThread("YuntxAutoAuth");
                sAuthThread.start();
            }
            sAutoAuth = new YuntxAutoAuth(new CCPHandler(sAuthThread.getLooper()));
        }
        return sAutoAuth;
    }

    public static ChatServiceStub getChatService() {
        return sChatService;
    }

    public static void setChatService(ChatServiceStub chatService) {
        sChatService = chatService;
    }

    public static GroupServiceStub getGroupServiceStub() {
        return sGroupServiceStub;
    }

    public static void setGroupServiceStub(GroupServiceStub stub) {
        sGroupServiceStub = stub;
    }

    public static CustomerServiceStub getCustomerServiceStub() {
        return sCustomerServiceStub;
    }

    public static void setCustomerServiceStub(CustomerServiceStub stub) {
        sCustomerServiceStub = stub;
    }

    public static CooperServiceStub getCooperServiceStub() {
        return sCooperServiceStub;
    }

    public static void setCooperServiceStub(CooperServiceStub stub) {
        sCooperServiceStub = stub;
    }

    /** Whether the cooperation plugin came up (its native part linked). */
    public static boolean isCooperReady() {
        return sCooperServiceStub != null;
    }

    public static LiveServiceRPC getLiveChatRoom() {
        return sLiveChatRoom;
    }

    public static void setLiveChatRoom(LiveServiceRPC liveChatRoom) {
        sLiveChatRoom = liveChatRoom;
    }

    public static LiveStreamServiceStub getLiveStreamServiceStub() {
        return sLiveStreamServiceStub;
    }

    public static void setLiveStreamServiceStub(LiveStreamServiceStub stub) {
        sLiveStreamServiceStub = stub;
    }

    public static MeetingServiceStub getMeetingService() {
        return sMeetingService;
    }

    public static void setMeetingServiceStub(MeetingServiceStub stub) {
        sMeetingService = stub;
    }

    public static IShareMeetingProxy getShareMeetingService() {
        return sShareMeetingService;
    }

    public static void setShareMeetingServiceStub(ShareMeetingProxyImpl stub) {
        sShareMeetingService = stub;
    }

    public static VoIPServiceStub getCallServiceStub() {
        return sCallServiceStub;
    }

    public static void setCallServiceStub(VoIPServiceStub stub) {
        sCallServiceStub = stub;
    }

    public static CallSetupServiceStub getCallSetupServiceStub() {
        return sCallSetupServiceStub;
    }

    public static void setCallSetupServiceStub(CallSetupServiceStub stub) {
        sCallSetupServiceStub = stub;
    }

    public static VideoCaptureStub getVideoCaptureStub() {
        return sVideoCaptureStub;
    }

    public static void setVideoCaptureStub(VideoCaptureStub stub) {
        sVideoCaptureStub = stub;
    }

    /** The ring player of calls; the call service sets it up, a plain one is made otherwise. */
    public static synchronized RingPlayer getRingPlayer() {
        if (sRingPlayer == null) {
            sRingPlayer = new RingPlayer(getContext());
        }
        return sRingPlayer;
    }

    public static synchronized void setRingPlayer(RingPlayer ringPlayer) {
        sRingPlayer = ringPlayer;
    }

    public static AudioRecordManager getRecordManager() {
        return sRecordManager;
    }

    public static void setRecordManager(AudioRecordManager recordManager) {
        sRecordManager = recordManager;
    }

    public static synchronized AudioManagerHolder getAudioManager() {
        if (sAudioManager == null) {
            Context context = getContext();
            sAudioManager = new AudioManagerHolder(context == null ? null
                    : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
        return sAudioManager;
    }

    /** The intent the app gave for incoming calls; the call service fires it when a call rings. */
    public static PendingIntent getCallIntent() {
        return sCallIntent;
    }

    public static void setCallIntent(PendingIntent intent) {
        sCallIntent = intent;
    }

    /** The renderer of a member's video; null when none was made for the account. */
    public static ViESurfaceRenderer getSurfaceRenderer(String user) {
        return user == null ? null : sRenderers.get(user);
    }

    /** Keeps the renderer made for a member's video. */
    public static void putSurfaceRenderer(String user, ViESurfaceRenderer renderer) {
        if (user != null && renderer != null) {
            sRenderers.put(user, renderer);
        }
    }

    public static void deleteRender(String user) {
        if (user != null) {
            sRenderers.remove(user);
        }
    }

    /** Forgets every renderer (the call ended). */
    public static void clearRender() {
        sRenderers.clear();
    }

    /** Back to the start state when the core service ends. */
    public static void destroy() {
        sDeviceState = ECDevice.ECDeviceState.OFFLINE;
        sNotifyMode = false;
        sNotifyVer = 0;
        sBigGroupMode = false;
        sPullAllVersionRule = false;
        connectCode = 0;
        mAlarmInit = false;
        mRemote = false;
        sServiceCallback = null;
        if (sAutoAuth != null) {
            sAutoAuth.destroy();
            sAutoAuth = null;
        }
        sChatService = null;
        sGroupServiceStub = null;
        sCustomerServiceStub = null;
        sCooperServiceStub = null;
        sLiveChatRoom = null;
        sLiveStreamServiceStub = null;
        sMeetingService = null;
        sShareMeetingService = null;
        sCallServiceStub = null;
        sCallSetupServiceStub = null;
        sVideoCaptureStub = null;
        sRecordManager = null;
        sCallIntent = null;
        sRenderers.clear();
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
    }
}
