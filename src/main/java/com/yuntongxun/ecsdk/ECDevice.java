/*
 * The SDK's entry point: initialises the engine in this process (initial), logs an account in
 * (login with ECInitParams) and out, reports the connection state, and hands out the managers of
 * chat, groups, calls, call setup, meetings and conferences. It holds the listeners and the state
 * that the app sets on the device. initial starts the engine core (found by name, so that this
 * API stands without it); the core registers itself through attachCore when it has started, or
 * reports with initFailed why it could not. Until then requests are answered with an error and
 * the managers are null.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ECDevice {

    public static final String DEVICES_INFO = "com.yuntongxun.client.impl.ECDevice.DEVICES_INFO";

    /** Error code of a request made before the engine was initialised. */
    public static final int ERROR_NOT_INITIALIZED = 170000;

    /** State of this device's connection to the messaging server. */
    public enum ECConnectState {
        CONNECT_SUCCESS, CONNECTING, CONNECT_FAILED
    }

    /** Whether a logout tells this account's other devices. */
    public enum NotifyMode {
        NOT_NOTIFY, IN_NOTIFY
    }

    /** Kind of Android device this SDK runs on, reported to the server at login. */
    public enum AndroidDeviceType {
        ANDROID_PHONE, ANDROID_PAD, ANDROID_LINE, ANDROID_BOX
    }

    /** Sub-state of the online presence; sent to the engine by ordinal. */
    public enum ECPresenceMode {
        ONLINE, BUSY, AWAY, OFFLINE
    }

    public enum ECDeviceState {
        ONLINE, OFFLINE
    }

    /** How a conversation is muted: not at all, no notification, or no push at all. */
    public enum MuteType {
        NONE(0), NO_NOTIFY(1), NO_PUSH(2);

        private final int value;

        MuteType(int value) {
            this.value = value;
        }

        /** The value the engine takes for this mute type. */
        public int value() {
            return value;
        }
    }

    public interface InitListener extends IListener {
        void onInitialized();

        void onError(Exception exception);
    }

    public interface OnECDeviceConnectListener extends IListener {
        void onConnect();

        void onDisconnect(ECError error);

        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnLogoutListener extends IListener {
        void onLogout();
    }

    public interface OnLogoutResultListener extends IListener {
        void onLogout(int code, String message);
    }

    public interface OnSetPresenceListener extends IListener {
        void onSetPresence(ECError error);
    }

    public interface OnGetOnlineMultiDeviceListener extends IListener {
        void onGetOnlineMultiDevice(ECError error, ECMultiDeviceState... states);
    }

    public interface OnSetDisturbListener extends IListener {
        void onResult(ECError error);
    }

    public interface OnGetUsersStateListener extends IListener {
        void onGetUsersState(ECError error, String states);
    }

    public interface OnGetPersonInfoListener extends IListener {
        void onGetPersonInfoComplete(ECError error, PersonInfo personInfo);
    }

    public interface OnSetPersonInfoListener extends IListener {
        void onSetPersonInfoComplete(ECError error, int version);
    }

    public interface OnSetPushDisplayCompleteListener extends IListener {
        void onComplete(ECError error);
    }

    public interface OnLogInfoListener extends IListener {
        void onLogInfo(String log);

        void onJAVALogInfo(String log);
    }

    public interface OnServiceDisConnectListener extends IListener {
        void onServiceDisConnect();
    }

    /**
     * What the engine core does for the device. The core registers one with attachCore once it
     * has started in this process.
     */
    public interface Core {
        void login(ECInitParams params);

        void logout(NotifyMode mode, OnLogoutListener listener);

        ECDeviceState getOnlineState();

        void getOnlineMultiDevice(OnGetOnlineMultiDeviceListener listener);

        void setPersonInfo(PersonInfo info, OnSetPersonInfoListener listener);

        void getPersonInfo(String userId, OnGetPersonInfoListener listener);

        void getUsersState(String[] accounts, OnGetUsersStateListener listener);

        void setMuteNotification(String target, boolean mute, OnSetDisturbListener listener);

        void setOnlineSubState(ECPresenceMode mode, OnSetPresenceListener listener);

        void setAppInfo(String appInfo);

        void setDeviceInfo(String deviceInfo);

        void reportHuaWeiToken(String token);

        int enableSecureTansport(boolean enabled, boolean secureSignal, boolean secureMedia);

        void initServer(Context context, String serverConfig);

        ECChatManager getECChatManager();

        ECGroupManager getECGroupManager();

        ECVoIPCallManager getECVoIPCallManager();

        ECVoIPSetupManager getECVoIPSetupManager();

        ECMeetingManager getECMeetingManager();

        ECConferenceManager getECConferenceManager();

        ECLiveChatRoomManager getECLiveChatRoomManager();

        ECLiveStreamManager getECLiveStreamManager();

        void setOnDeviceConnectListener(OnECDeviceConnectListener listener);

        void setOnChatReceiveListener(OnChatReceiveListener listener);

        void setMessageRunOnUI(boolean runOnUI);

        void shutdown();
    }

    /** The engine core's entry: a class with a static start(Context) that starts it. */
    static final String CORE_CLASS = "com.yuntongxun.ecsdk.core.ECDeviceCore";

    private static Context sContext;
    private static volatile Core sCore;
    private static final List<InitListener> sPendingInit = new ArrayList<>();
    private static boolean sStarting;
    private static String sPendingServerConfig;
    private static OnECDeviceConnectListener sConnectListener;
    private static OnChatReceiveListener sChatReceiveListener;
    private static boolean sMessageRunOnUI = true;
    private static boolean sReceiveAllOfflineMsg;

    /**
     * Starts the SDK in this process. The listener hears onInitialized once the engine core has
     * attached itself, at once when it already has.
     */
    public static void initial(Context context, InitListener listener) {
        if (context == null) {
            if (listener != null) {
                listener.onError(new IllegalArgumentException("context is null"));
            }
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sCore != null) {
            if (listener != null) {
                listener.onInitialized();
            }
            return;
        }
        boolean start;
        synchronized (sPendingInit) {
            if (listener != null) {
                sPendingInit.add(listener);
            }
            start = !sStarting;
            sStarting = true;
        }
        if (start) {
            startCore(sContext);
        }
    }

    private static void startCore(Context context) {
        try {
            Class.forName(CORE_CLASS).getMethod("start", Context.class).invoke(null, context);
        } catch (java.lang.reflect.InvocationTargetException e) {
            initFailed(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (ReflectiveOperationException | LinkageError e) {
            initFailed(new IllegalStateException("the SDK engine core is not in this build", e));
        }
    }

    /** Called by the engine core when it could not start; the waiting initial calls hear onError. */
    public static void initFailed(Exception error) {
        List<InitListener> waiting;
        synchronized (sPendingInit) {
            waiting = new ArrayList<>(sPendingInit);
            sPendingInit.clear();
            sStarting = false;
        }
        for (InitListener l : waiting) {
            l.onError(error);
        }
    }

    /** Called by the engine core once it runs; answers the initial calls that waited for it. */
    public static void attachCore(Core core) {
        sCore = core;
        List<InitListener> waiting;
        synchronized (sPendingInit) {
            waiting = new ArrayList<>(sPendingInit);
            sPendingInit.clear();
            sStarting = false;
        }
        if (core != null) {
            if (sConnectListener != null) {
                core.setOnDeviceConnectListener(sConnectListener);
            }
            if (sChatReceiveListener != null) {
                core.setOnChatReceiveListener(sChatReceiveListener);
            }
            core.setMessageRunOnUI(sMessageRunOnUI);
            if (sPendingServerConfig != null) {
                core.initServer(sContext, sPendingServerConfig);
                sPendingServerConfig = null;
            }
            for (InitListener l : waiting) {
                l.onInitialized();
            }
        }
    }

    public static Core getCore() {
        return sCore;
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isInitialized() {
        return sCore != null;
    }

    /**
     * Sets the server addresses the engine connects to. Before the core runs they are kept and
     * handed to it when it attaches.
     */
    public static void initServer(Context context, String serverConfig) {
        Core core = sCore;
        if (core != null) {
            core.initServer(context, serverConfig);
        } else {
            sPendingServerConfig = serverConfig;
        }
    }

    /**
     * Logs the account of params in. The connection listener of params (or the one set with
     * setOnDeviceConnectListener) hears the outcome; without an engine it hears CONNECT_FAILED.
     */
    public static void login(ECInitParams params) {
        if (params != null && params.getOnDeviceConnectListener() != null) {
            sConnectListener = params.getOnDeviceConnectListener();
        }
        if (params != null && params.getOnChatReceiveListener() != null) {
            sChatReceiveListener = params.getOnChatReceiveListener();
        }
        Core core = sCore;
        if (core == null || params == null || !params.validate()) {
            final ECError error = new ECError(core == null ? ERROR_NOT_INITIALIZED : 171139,
                    core == null ? "ECDevice.login() called without a successful ECDevice.initial()" : "invalid login parameters");
            final OnECDeviceConnectListener l = sConnectListener;
            if (l != null) {
                runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        l.onDisconnect(error);
                        l.onConnectState(ECConnectState.CONNECT_FAILED, error);
                    }
                });
            }
            return;
        }
        core.login(params);
    }

    public static void logout(NotifyMode mode, final OnLogoutListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                runOnUI(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLogout();
                    }
                });
            }
            return;
        }
        core.logout(mode, listener);
    }

    /** Stops the engine core and forgets the device state; initial starts it again. */
    public static void unInitial() {
        Core core = sCore;
        sCore = null;
        sConnectListener = null;
        sChatReceiveListener = null;
        if (core != null) {
            core.shutdown();
        }
    }

    public static ECDeviceState getECDeviceOnlineState() {
        Core core = sCore;
        return core == null ? ECDeviceState.OFFLINE : core.getOnlineState();
    }

    public static void getOnlineMultiDevice(final OnGetOnlineMultiDeviceListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                listener.onGetOnlineMultiDevice(notInitialized());
            }
            return;
        }
        core.getOnlineMultiDevice(listener);
    }

    public static void setPersonInfo(PersonInfo info, OnSetPersonInfoListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                listener.onSetPersonInfoComplete(notInitialized(), 0);
            }
            return;
        }
        core.setPersonInfo(info, listener);
    }

    public static void getPersonInfo(String userId, OnGetPersonInfoListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                listener.onGetPersonInfoComplete(notInitialized(), null);
            }
            return;
        }
        core.getPersonInfo(userId, listener);
    }

    public static void getUsersState(String[] accounts, OnGetUsersStateListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                listener.onGetUsersState(notInitialized(), null);
            }
            return;
        }
        core.getUsersState(accounts, listener);
    }

    public static void setMuteNotification(String target, boolean mute, OnSetDisturbListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                listener.onResult(notInitialized());
            }
            return;
        }
        core.setMuteNotification(target, mute, listener);
    }

    public static void setOnlineSubState(ECPresenceMode mode, OnSetPresenceListener listener) {
        Core core = sCore;
        if (core == null) {
            if (listener != null) {
                listener.onSetPresence(notInitialized());
            }
            return;
        }
        core.setOnlineSubState(mode, listener);
    }

    public static void setAppInfo(String appInfo) {
        Core core = sCore;
        if (core != null) {
            core.setAppInfo(appInfo);
        }
    }

    public static void setDeviceInfo(String deviceInfo) {
        Core core = sCore;
        if (core != null) {
            core.setDeviceInfo(deviceInfo);
        }
    }

    public static void reportHuaWeiToken(String token) {
        Core core = sCore;
        if (core != null) {
            core.reportHuaWeiToken(token);
        }
    }

    public static int enableSecureTansport(boolean enabled, boolean secureSignal, boolean secureMedia) {
        Core core = sCore;
        return core == null ? -1 : core.enableSecureTansport(enabled, secureSignal, secureMedia);
    }

    public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
        sConnectListener = listener;
        Core core = sCore;
        if (core != null) {
            core.setOnDeviceConnectListener(listener);
        }
    }

    public static OnECDeviceConnectListener getOnDeviceConnectListener() {
        return sConnectListener;
    }

    public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
        sChatReceiveListener = listener;
        Core core = sCore;
        if (core != null) {
            core.setOnChatReceiveListener(listener);
        }
    }

    public static OnChatReceiveListener getOnChatReceiveListener() {
        return sChatReceiveListener;
    }

    /** True (the default): received messages are handed to the listener on the main thread. */
    public static void setMessageRunOnUI(boolean runOnUI) {
        sMessageRunOnUI = runOnUI;
        Core core = sCore;
        if (core != null) {
            core.setMessageRunOnUI(runOnUI);
        }
    }

    public static boolean isMessageRunOnUI() {
        return sMessageRunOnUI;
    }

    public static void setReceiveAllOfflineMsgEnabled(boolean enabled) {
        sReceiveAllOfflineMsg = enabled;
    }

    public static boolean isReceiveAllOfflineMsgEnabled() {
        return sReceiveAllOfflineMsg;
    }

    public static ECChatManager getECChatManager() {
        Core core = sCore;
        return core == null ? null : core.getECChatManager();
    }

    public static ECGroupManager getECGroupManager() {
        Core core = sCore;
        return core == null ? null : core.getECGroupManager();
    }

    public static ECVoIPCallManager getECVoIPCallManager() {
        Core core = sCore;
        return core == null ? null : core.getECVoIPCallManager();
    }

    public static ECVoIPSetupManager getECVoIPSetupManager() {
        Core core = sCore;
        return core == null ? null : core.getECVoIPSetupManager();
    }

    public static ECMeetingManager getECMeetingManager() {
        Core core = sCore;
        return core == null ? null : core.getECMeetingManager();
    }

    public static ECConferenceManager getECConferenceManager() {
        Core core = sCore;
        return core == null ? null : core.getECConferenceManager();
    }

    public static ECLiveChatRoomManager getECLiveChatRoomManager() {
        Core core = sCore;
        return core == null ? null : core.getECLiveChatRoomManager();
    }

    public static ECLiveStreamManager getECLiveStreamManager() {
        Core core = sCore;
        return core == null ? null : core.getECLiveStreamManager();
    }

    private static ECError notInitialized() {
        return new ECError(ERROR_NOT_INITIALIZED, "SDK not initialized");
    }

    private static void runOnUI(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
