/*
 * Turns events raised by the native layer into Java-side actions. init registers one instance and
 * the JNI signature of eventCallBack with NativeInterface. Native code then calls eventCallBack
 * with an event code, a string payload, a state and a serial number. The dispatch routes each
 * event to the OnAuthListener (connect, logout, log and LVS events), to the remote
 * IServiceCallback from YuntxPushCore, or to a broadcast that only permission holders receive. It
 * also runs a keep-alive loop: onAlarmRequest starts alarm 1304 with an OnAlarmTrigger whose
 * onAlarm calls back into onAlarmRequest. The public methods pass setup, device-token and profile
 * requests down to NativeInterface; setOnAuthListener must be called first, or listener-bound
 * events are dropped.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.ECUserState;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.booter.Alarm;
import com.yuntongxun.ecsdk.core.debug.DebuggerTrace;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.Connector;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.jni.PlatformComm;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.model.ServerTraceInner;
import com.yuntongxun.ecsdk.core.network.IServiceCallback;
import com.yuntongxun.ecsdk.core.network.YuntxAutoAuth;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.CommLogicUtils;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * [回调C调用J的接口]
 */
public class NativeCallBackHandler extends IService {
    /**
     * 日志打印TAG
     */
    private static final String TAG = ECLogger.getLogger(NativeCallBackHandler.class);

    /**
     * Set only through setOnAuthListener. Every handler that uses it checks for null first, so
     * events that arrive before it is set are dropped; onConnectCallback also logs an error.
     */
    private OnAuthListener mAuthListener;

    /**
     * Created on the first onAlarmRequest and reused afterwards, so its intervalMillis survives
     * between requests and setTriggerIntervalMillis can detect a changed interval.
     */
    private OnAlarmTrigger mKeepAliveCallback;

    /**
     * 最长128个字符
     */
    private static final int PERSON_INFO_LIMIT_SIGN = 128;

    /**
     * Private, so the only way to get an instance is init, which always registers it with the
     * native layer.
     */
    private NativeCallBackHandler(Context context) {
        super(context);
    }

    /**
     * 初始化本类，并将此类的引用赋值给NativeInterface
     */
    public static NativeCallBackHandler init(Context context) {
        NativeCallBackHandler handler = new NativeCallBackHandler(context);
        // The descriptor is the JNI signature of eventCallBack (int, String, int, int, returning
        // Object). Renaming that method or changing its parameters without updating this string
        // breaks the native lookup.
        NativeInterface.setCallBackParams(handler, "eventCallBack", "(ILjava/lang/String;II)Ljava/lang/Object;");
        return handler;
    }

    /**
     * 此方法与handlerGetPersonInfo的作用一致，只是将资料信息存储到数据库中
     *
     * @param person 获取的资料对象
     * @param reason 原由
     * @param version 当前资料版本号
     */
    private boolean notifyContactSync(PersonInfo person, int reason, String version) {
        // Looks up the callback registered under this serial number. When none exists, the method
        // returns false and handlerGetPersonInfo falls back to notifyUserPersonInfo.
        CallBackMgr.ServiceCallbackEntry entry = CallBackMgr.getServiceCallback(reason, false);
        if(entry == null) {
            return false;
        }

        // The entry's arg becomes the user id, so the stored record is keyed by the account the
        // request was made for.
        person.setUserId(entry.arg);
        // The insert happens before the listener type is checked, so the record is stored even
        // when the method then returns false and the UI is notified as well.
        ECHandlePushMessageLogic.insert(person, version);

        // Only an OnSyncContactListener counts as handled; any other listener type returns false.
        if(entry.listener instanceof YuntxAutoAuth.OnSyncContactListener) {
            ((YuntxAutoAuth.OnSyncContactListener) entry.listener).onSyncContact(person.getUserId());
            ECLogger.d(TAG, "notify sync contact complete , user %s", person.getUserId());
        } else {
            return false;
        }

        return true;
    }

    /**
     * 开启闹钟后通知回调
     *
     * @param alarmId   闹钟ID，0表示不再开启闹钟
     * @param interval sdk请求间隔时间
     */
    private void onAlarmRequest(int alarmId, int interval) {
        if(null == mKeepAliveCallback) {
            mKeepAliveCallback = new OnAlarmTrigger();
        }

        // True only when an earlier interval existed and differs. For example, 240000 followed by
        // 180000 gives true, while the very first call gives false because the field starts at -1.
        boolean trigger = mKeepAliveCallback.setTriggerIntervalMillis(interval);
        ECLogger.d(TAG, "startAlarmMgr mAlarmInit %b , triggerKey %d , mTrigger %b ", YuntxPushCore.mAlarmInit, alarmId, trigger);

        // Id 3 comes from onAlarmTrigger. A re-trigger with an unchanged interval skips the stop
        // but still reaches startAlarm below; any other id, or a changed interval, stops the
        // running alarm first once YuntxPushCore.mAlarmInit is set.
        if(YuntxPushCore.mAlarmInit && (trigger || alarmId != 3)) {
            // 关闭上次开启的闹钟
            PlatformComm.stopAlarm(1304);
        }
        // Id 0 only stops the alarm and never restarts it.
        if(alarmId == 0) {
            // 关闭闹钟操作
        } else {
            // When this alarm fires, OnAlarmTrigger.onAlarm calls onAlarmTrigger, which calls
            // onAlarmRequest(3, interval) again; that round trip keeps the alarm cycling.
            PlatformComm.startAlarm(1304, interval, mKeepAliveCallback);
        }
    }

    /**
     * 连接状态回调，由jni主动发起
     *
     * @param result - 结果值
     * @param state  - 登陆状态码
     */
    private void onConnectCallback(int result, String state) {
        Connector connector;
        // Both the listener and UserAgent.isReady are required. Otherwise the connect result is
        // only logged and never reaches the listener.
        if(null != mAuthListener && UserAgent.isReady()) {
            connector = mAuthListener.onAuthEvent(result, state, this);
            if(null != connector) {
                ECLogger.d(TAG, "isneed = " + connector.isNeedReportToken() + "--" + connector.appleDeviceToken);
            }
            // Sets the flag that reportHuaWeiToken reads. Nothing in this class clears it, so it
            // stays "1" once set.
            if(null != connector && connector.isNeedReportToken()) {
                ThirdPluginDataCache.putValue("isneedtoken", "1");
            }
            // A non-empty linkId is treated as a successful registration, which then pushes the
            // connector's version pair to the chat service.
            if(null != connector && !ECSDKUtils.isNullOrNil(connector.linkId)) {
                ECLogger.d(TAG, "register success then begin reportdeviceinfo");
                YuntxPushCore.getChatService().setVersion(connector.version, connector.historyVer);
            }
        } else {
            ECLogger.e(TAG, "notify ui register result error , callback null");
        }
    }

    private void handleLogout() {
        if(null != mAuthListener) {
            mAuthListener.onLogout(true);
        }
    }

    /**
     * 强制上报DeviceToken
     */
    public void reportDeviceTokenForce(String deviceToken) {
        // Locale.toString gives values such as "zh_CN". The nullAsNil wrappers keep null out of
        // the native call.
        String language = ECSDKUtils.nullAsNil(Locale.getDefault().toString());
        String deviceSubMode = ECSDKUtils.nullAsNil(ECSDKUtils.buildSubDevice());
        // Unlike reportHuaWeiToken, this skips the "isneedtoken" check and passes deviceToken
        // without nullAsNil.
        NativeInterface.reportDeviceToken(deviceToken, language, deviceSubMode, ECSDKUtils.nullAsNil(UserAgent.checkBeforeuseracc()));
        ECLogger.d(TAG, "reportTokenForce finish report deviceToken %s %s", language, deviceSubMode);
    }

    /**
     * 向后台上报华为token     先判断是否需要上报token
     */
    public void reportHuaWeiToken(String deviceToken) {
        String needtoken = ThirdPluginDataCache.getValue("isneedtoken");
        // Calling equalsIgnoreCase on the literal keeps a missing (null) cache value from
        // throwing.
        if("1".equalsIgnoreCase(needtoken)) {
            String language = ECSDKUtils.nullAsNil(Locale.getDefault().toString());
            String deviceSubMode = ECSDKUtils.nullAsNil(ECSDKUtils.buildSubDevice());
            String account = ECSDKUtils.nullAsNil(UserAgent.checkBeforeuseracc());
            NativeInterface.reportDeviceToken(ECSDKUtils.nullAsNil(deviceToken), language, deviceSubMode,  account);
            ECLogger.d(TAG, "reportToken finish report deviceToken %s %s", language, deviceSubMode);
        } else {
            ECLogger.d(TAG, "unneed report token");
        }
    }

    /**
     * This and the next two methods return the native result code unchanged.
     */
    public int enableSecureTansport(boolean enable, boolean strictMode, boolean pubkeyMode) {
        return NativeInterface.enableSecureTansport(enable, strictMode, pubkeyMode);
    }

    public int setAppInfo(String ver) {
        return NativeInterface.setAppInfo(ver);
    }

    public int setHttpsPort(int sec, int server, int rest) {
        return NativeInterface.setHttpsPort(sec, server, rest);
    }

    @SuppressWarnings("JniMissingFunction")
    public Object   eventCallBack(int event, String result, final int state, int serialNumber) {
        // Only the log line and some branches use this null-safe copy. Handlers such as
        // onConnectCallback and onUserStateCallback receive the raw result, which may be null.
        final String message = ECSDKUtils.nullAsNil(result);
        ECLogger.d(TAG, "[eventCallBack]  event: " + event + ", id: , message: " + message + ", state: " + state + " ,serialNumber: " + serialNumber);

        // Codes not listed here go to onGeneralCallBackInner.
        switch (event) {
            case 1:
                onConnectCallback(state, result);
                break;
            case 19:
                handleLogout(result, state, serialNumber);
                break;
            case 35:
                // While the static isEnable is true, alarm requests are ignored. Here state
                // carries the alarm id and serialNumber carries the interval.
                if(!isEnable) {
                    onAlarmRequest(state, serialNumber);
                }
                break;
            case 30:
                onUserStateCallback(result, state, serialNumber);
                break;
            case 544:
                // The payload is stored in ThirdPluginDataCache exactly as received.
                ThirdPluginDataCache.setResult(result);
                break;
            case 22:
            case 23:
                // Events 22 and 23 share one handler. For 23 the payload is parsed as a full
                // person record; for 22 it is read as a version number.
                onSyncPersonInfo(serialNumber, state, result, event == 23);
                break;
            case 34:
                onSyncPresenceType(state, serialNumber);
                break;
            case 97003:
                onSyncOnlineState(state, serialNumber);
                break;
            case 98002:
                // The remote call happens only when a service callback is available; a
                // RemoteException is logged and dropped.
                if(YuntxPushCore.isServiceCallbackAvailable()) {
                    try {
                        YuntxPushCore.getServiceCallback().onSetDis(serialNumber, state);
                    } catch (RemoteException exception) {
                        ECLogger.printErrStackTrace(TAG, exception, "get RemoteException on setMute");
                    }
                }
                break;
            case 36:
                onSyncMultiDeviceState(serialNumber, state, result);
                break;
            case 9999:
                if(mAuthListener != null) {
                    mAuthListener.onLogInfo(message);
                }
                break;
            case 32:
                // 不做处理
                break;
            default:
                onGeneralCallBackInner(event, message, serialNumber, state);
                break;
        }

        // Every event returns null to the native caller.
        return null;
    }

    public String getPersonInfo(String user) {
        // 账户基本信息
        if(ECSDKUtils.isNullOrNil(user)) {
            ECLogger.e(TAG, "get person info error username null");
            return RetValueSerialNumber.from(170002);
        }
        return NativeInterface.getPersonInfo(ECSDKUtils.nullAsNil(user));
    }

    /**
     * 设置个人资料
     *
     * @param person 个人资料
     */
    public String setPersonInfo(PersonInfo person) {
        if(person == null) {
            return RetValueSerialNumber.from(170002);
        }

        String nickName  = ECSDKUtils.nullAsNil(person.getNickName());
        String birth     = ECSDKUtils.nullAsNil(person.getBirth());
        String sign      = ECSDKUtils.nullAsNil(person.getSign());
        // The check runs after null becomes "", so a missing sign passes. The length counts UTF-16
        // chars, so a 129-char sign returns the string built from 170012.
        if(sign.length() > PERSON_INFO_LIMIT_SIGN) {
            ECLogger.e(TAG, "person sign length is more than 128");
            int ret = 170012;
            return RetValueSerialNumber.from(ret);
        }
        String province  = ECSDKUtils.nullAsNil(person.getRegion());
        String city      = ECSDKUtils.nullAsNil(person.getRegion());
        PersonInfo.Sex sex    = person.getSex();
        if(null == sex) {
            // A missing sex is sent as MALE.
            sex = PersonInfo.Sex.MALE;
        }
        // Sex is encoded as ordinal plus one, so the first enum constant is sent as 1; reordering
        // PersonInfo.Sex changes the values sent.
        return NativeInterface.setPersonInfo(nickName, sex.ordinal()+1, birth, sign, province, city);
    }

    private void sendUserStateByBroadcast(ECUserState[] userStates) {
        Intent notifyIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
        notifyIntent.putExtra("sdk_notify_option_type", 2);
        notifyIntent.putExtra("sdk_notify_message_type", 22);
        // The array is wrapped in an ArrayList because putParcelableArrayListExtra requires one; a
        // null array puts a null extra.
        notifyIntent.putParcelableArrayListExtra("sdk_im_message", userStates != null ? new ArrayList<ECUserState>(Arrays.asList(userStates)) : null);

        // Only receivers that hold PERMISSION_RECEIVE_MSG get this broadcast.
        mContext.sendBroadcast(notifyIntent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
    }

    private void sendMultiDeviceByBroadcast(List<ECMultiDeviceState> states) {
        Intent notifyIntent = new Intent(ECPacketDefineAction.ACTION_MESSAGE);
        notifyIntent.putExtra("sdk_notify_option_type", 2);
        notifyIntent.putExtra("sdk_notify_message_type", 21);
        // The cast needs getMultiDeviceArray to return an ArrayList; any other List type throws
        // ClassCastException here.
        notifyIntent.putParcelableArrayListExtra("sdk_im_message", (ArrayList<ECMultiDeviceState>) states);

        mContext.sendBroadcast(notifyIntent, ECPacketDefineAction.PERMISSION_RECEIVE_MSG);
    }


    private void onUserStateCallback(String result, int state, int reason) {
        // The parser's flag is true exactly when the serial number (reason) is 0.
        ECUserState[] userStates = CommLogicUtils.getUserStates(result, reason == 0 ? true : false);
        // Only serial 0 with state 200 goes out by broadcast. Every other combination goes to the
        // remote callback together with the raw result string.
        if(reason == 0 && state == 200) {
            sendUserStateByBroadcast(userStates);
            // 直接使用广播
            ECLogger.d(TAG, "notify UserStateByBroadcast ok");
        } else {
            IServiceCallback callback = YuntxPushCore.getServiceCallback();
            // With no remote callback the event is logged and lost; there is no retry.
            if(null == callback) {
                ECLogger.e(TAG, "notify ui error");
                return;
            }

            try {
                callback.onGetUserState(reason, state, result);
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        }
    }

    private void onSyncMultiDeviceState(int serialNumber, int state, String message) {
        List<ECMultiDeviceState> states = CommLogicUtils.getMultiDeviceArray(message);
        // Same rule as onUserStateCallback: serial 0 with state 200 is broadcast, everything else
        // goes to the remote callback.
        if(serialNumber == 0 && state == 200) {
            sendMultiDeviceByBroadcast(states);
            // 直接使用广播
            ECLogger.d(TAG, "notify MultiDeviceByBroadcast ok");
        } else {
            IServiceCallback callback = YuntxPushCore.getServiceCallback();
            if(null == callback) {
                ECLogger.e(TAG, "notify ui error");
                return;
            }

            try {
                callback.onSyncMultiDeviceState(serialNumber, state, states);
            } catch (RemoteException exception) {
                exception.printStackTrace();
            }
        }
    }

    private void onSyncOnlineState(int state, int serialNumber) {
        IServiceCallback callback = YuntxPushCore.getServiceCallback();
        if(null == callback) {
            ECLogger.e(TAG, "notify ui error");
            return;
        }

        try {
            // The remote callback takes the serial number first, which is the reverse of this
            // method's parameter order.
            callback.onSyncSetOnlineStateType(serialNumber, state);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    private void onSyncPresenceType(int state, int serialNumber) {
        IServiceCallback callback = YuntxPushCore.getServiceCallback();
        if(null == callback) {
            ECLogger.e(TAG, "notify ui error");
            return;
        }

        try {
            // As in onSyncOnlineState, the serial number goes first.
            callback.onSyncPresenceType(serialNumber, state);
        } catch (RemoteException exception) {
            exception.printStackTrace();
        }
    }

    public boolean onAlarmTrigger(int interval) {
        // Id 3 marks a periodic re-trigger, so onAlarmRequest stops the running alarm only when
        // the interval has changed. The method always returns true.
        onAlarmRequest(3, interval);

        return true;
    }

    public void onGeneralCallBackInner(int event, String result, int state, int serialNumber) {
        // Only 26 and 27 are handled; other codes are ignored. Each handler is wrapped in a catch,
        // so a malformed payload cannot throw back into the native caller.
        switch (event) {
            case 26:
                // 服务端跟踪配置
                try {
                    handleServerTraceEvent(result);
                } catch (Exception e) {
                    ECLogger.printErrStackTrace(TAG, e, "get Exception on eventCallBack");
                }
                break;
            case 27:
                try {
                    handleLVSResult(result, state, serialNumber);
                } catch (Exception e) {
                    ECLogger.printErrStackTrace(TAG, e, "get Exception on eventCallBack");
                }
                break;
            default:
        }
    }

    public void setOnAuthListener(OnAuthListener listener) {
        this.mAuthListener = listener;
    }

    public interface OnAuthListener {
        Connector onAuthEvent(int event, String message, NativeCallBackHandler handler);

        void onLogout(boolean flag);

        void onLVSResult(String message, int flag, int event);

        void onLogInfo(String message);

        void onJAVALogInfo(String message);

        void onLogout(boolean clearauth, String resaon, int errorcode, int type);

    }

    /**
     * A non-static inner class, so onAlarm can call the enclosing handler's onRedPackageRequest
     * and onAlarmTrigger.
     */
    public class OnAlarmTrigger implements Alarm.OnAlarmCallback {

        /**
         * -1 means no interval has been set yet.
         */
        int intervalMillis = -1;

        private OnAlarmTrigger() {
        }

        @Override
        public boolean onAlarm(long triggerId) {
            // The red-packet expiry check runs on every alarm, whatever the trigger id.
            onRedPackageRequest();
            // Other ids return true without rescheduling. Id 1304 returns onAlarmTrigger's result,
            // which is always true.
            return triggerId != 1304L || onAlarmTrigger(intervalMillis);
        }

        /**
         * @hide
         * @param intervalMillis
         * @return true: 需要重新开启闹钟
         */
        public boolean setTriggerIntervalMillis(int intervalMillis) {
            // Example: with 180000 stored, passing 180000 gives false and passing 240000 gives
            // true; the new value is stored in both cases.
            boolean ret = this.intervalMillis != -1 && this.intervalMillis != intervalMillis;
            this.intervalMillis = intervalMillis;
            return ret;
        }
    }

    private void handleServerTraceEvent(String result) {
        ServerTraceInner inner = ServerTraceInner.setContent(result);
        // The content is saved only when parsing yields an object, but the trace flag is re-read
        // in every case.
        if(inner != null) {
            inner.save();
        }
        DebuggerTrace.initTraceFlag();
    }

    private void handleLVSResult(String result, int state, int serialNumber) {
        if(null != mAuthListener) {
            mAuthListener.onLVSResult(result, state, serialNumber);
        }
    }

    private void onRedPackageRequest() {
        final long currentTimeMillis = System.currentTimeMillis();
        // A new token is requested only when the cached one has expired at the current time.
        if(ThirdPluginDataCache.isExpire(currentTimeMillis)) {
            String value = NativeInterface.getRedpacketToken();
            ECLogger.d(TAG, " onRedPackageRequest %s".concat(String.valueOf(value)));
        } else {
            ECLogger.i(TAG, " red package not Invalid");
        }
    }

    private void handleLogout(String message, int state, int serialNumber) {
        if(null != mAuthListener) {
            // Null and empty are both passed on as "", so the listener never receives a null
            // reason.
            if(TextUtils.isEmpty(message)) {
                message = "";
            }
            mAuthListener.onLogout(true, message, state, serialNumber);
        }
    }

    private void handlerRedPacketToken() {
        final long currentTimeMillis = System.currentTimeMillis();
        if(ThirdPluginDataCache.isExpire(currentTimeMillis)) {
            ECLogger.d(TAG, "redpacket time is expire ,then get it");
            NativeInterface.getRedpacketToken();
        }
    }

    /**
     * Static, so every instance shares it. While it is true, eventCallBack ignores event 35;
     * destroy resets it to false.
     */
    public static boolean isEnable = false;

    public void destroy() {
        isEnable = false;
    }

    /**
     * 同步更新联系人，返回通知APP 获取联系信息
     *
     * @param reason
     * @param state
     * @param version
     */
    public void onSyncPersonInfo(int reason, int state, String version, boolean handlerUpdate) {
        // handlerUpdate is true only for event 23, whose payload is a full person record.
        if(handlerUpdate) {
            handlerGetPersonInfo(reason, state, version);
        } else {
            // The payload is parsed as an int with a default of 0: "12" becomes 12 and "abc"
            // becomes 0. No person object is sent.
            notifyUserPersonInfo(reason, state, ECSDKUtils.getInt(version, 0), null);
        }
    }
    /**
     * 回调接口：获取联系人的详细信息时回调
     *
     * @param reason
     *     事件回调流水号 (0:成功)
     * @param state
     *     请求状态 0:成功   非0 :失败
     * @param version
     *     总版本号
     */
    public void handlerGetPersonInfo(int reason, int state, String version) {
        // The string named version is the event payload and is parsed here into a PersonInfo.
        PersonInfo person = CommLogicUtils.getPerson(version);
        int version_int = 0;
        // 此方法与handlerGetPersonInfo的作用一致，只是将资料信息存储到数据库中
        if(person != null) {
            version_int = person.getVersion();
            // If a contact-sync listener handled the record, the UI callback below is skipped.
            if(notifyContactSync(person, reason, version)) {
                return;
            }
        }

        // If parsing failed, the UI receives version 0 and a null person.
        notifyUserPersonInfo(reason, state, version_int, person);
    }

    public void notifyUserPersonInfo(int reason, int state, int version, PersonInfo person) {
        // With no service callback the notification is dropped; a RemoteException is logged and
        // ends the call.
        if(YuntxPushCore.isServiceCallbackAvailable()) {
            try {
                YuntxPushCore.getServiceCallback().onSyncPersonInfo(reason, state, version, person);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException on call notifyDisConnect");
                return;
            }
        }
    }
}
