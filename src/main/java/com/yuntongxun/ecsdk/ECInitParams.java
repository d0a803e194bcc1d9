/*
 * Parameters of a login: the account, app key, token or password, the login mode and auth type,
 * custom options, how many offline messages to pull, and the listeners that hear the connection
 * state and received messages. The values are kept in a map (getInitParams); validate tells
 * whether a login can be attempted with them.
 */
package com.yuntongxun.ecsdk;

import android.app.PendingIntent;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;

import java.util.HashMap;

public class ECInitParams {

    /** AUTO logs in unless another device of the account is online; FORCE_LOGIN logs that one out. */
    public enum LoginMode {
        AUTO, FORCE_LOGIN
    }

    /** NORMAL_AUTH: app key and token; PASSWORD_AUTH: account password; MD5_TOKEN_AUTH: signed token. */
    public enum LoginAuthType {
        NORMAL_AUTH(1), PASSWORD_AUTH(3), MD5_TOKEN_AUTH(4);

        private final int value;

        LoginAuthType(int value) {
            this.value = value;
        }

        /** The auth type's number as the engine's connect takes it. */
        public int getAuthTypeValue() {
            return value;
        }
    }

    public static final String KEY_USERID = "userid";
    public static final String KEY_APPKEY = "appkey";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_PWD = "pwd";
    public static final String KEY_EXT_OPTS = "extOpts";

    private final HashMap<String, String> initParams = new HashMap<>();
    private LoginMode mode = LoginMode.AUTO;
    private LoginAuthType authType = LoginAuthType.NORMAL_AUTH;
    private int pullOfflineMsgCount;
    private ECDevice.OnECDeviceConnectListener onDeviceConnectListener;
    private OnChatReceiveListener onChatReceiveListener;
    private PendingIntent callPendingIntent;

    private ECInitParams() {
    }

    public static ECInitParams createParams() {
        return new ECInitParams();
    }

    /** Forgets every value and listener, back to a new object's state. */
    public void reset() {
        initParams.clear();
        mode = LoginMode.AUTO;
        authType = LoginAuthType.NORMAL_AUTH;
        pullOfflineMsgCount = 0;
        onDeviceConnectListener = null;
        onChatReceiveListener = null;
        callPendingIntent = null;
    }

    public HashMap<String, String> getInitParams() {
        return initParams;
    }

    public void setUserid(String userid) {
        put(KEY_USERID, userid);
    }

    public String getUserId() {
        return initParams.get(KEY_USERID);
    }

    public void setAppKey(String appKey) {
        put(KEY_APPKEY, appKey);
    }

    public String getAppKey() {
        return initParams.get(KEY_APPKEY);
    }

    public void setToken(String token) {
        put(KEY_TOKEN, token);
    }

    public String getToken() {
        return initParams.get(KEY_TOKEN);
    }

    public void setPwd(String pwd) {
        put(KEY_PWD, pwd);
    }

    public String getPwd() {
        return initParams.get(KEY_PWD);
    }

    public void setExtOpts(String extOpts) {
        put(KEY_EXT_OPTS, extOpts);
    }

    public String getExtOpts() {
        return initParams.get(KEY_EXT_OPTS);
    }

    public void setMode(LoginMode mode) {
        this.mode = mode == null ? LoginMode.AUTO : mode;
    }

    public LoginMode getMode() {
        return mode;
    }

    public void setAuthType(LoginAuthType authType) {
        this.authType = authType == null ? LoginAuthType.NORMAL_AUTH : authType;
    }

    public LoginAuthType getAuthType() {
        return authType;
    }

    public void setPullOfflineMsgCount(int count) {
        this.pullOfflineMsgCount = count;
    }

    public int getPullOfflineMsgCount() {
        return pullOfflineMsgCount;
    }

    public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener listener) {
        this.onDeviceConnectListener = listener;
    }

    public ECDevice.OnECDeviceConnectListener getOnDeviceConnectListener() {
        return onDeviceConnectListener;
    }

    public void setOnChatReceiveListener(OnChatReceiveListener listener) {
        this.onChatReceiveListener = listener;
    }

    public OnChatReceiveListener getOnChatReceiveListener() {
        return onChatReceiveListener;
    }

    public void setCallPendingIntent(PendingIntent intent) {
        this.callPendingIntent = intent;
    }

    public PendingIntent getCallPendingIntent() {
        return callPendingIntent;
    }

    /**
     * A login needs the account and the app key, and then the credential its auth type asks
     * for: the token for NORMAL_AUTH and MD5_TOKEN_AUTH, the password for PASSWORD_AUTH.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(getUserId()) || TextUtils.isEmpty(getAppKey())) {
            return false;
        }
        if (authType == LoginAuthType.PASSWORD_AUTH) {
            return !TextUtils.isEmpty(getPwd());
        }
        return !TextUtils.isEmpty(getToken());
    }

    /** These parameters as the core service takes them for a log-in. */
    public YuntxAuthParameters toAuthParameters() {
        return new YuntxAuthParameters(getUserId(), getAppKey(), getToken(), getPwd(), getExtOpts(),
                mode, authType, pullOfflineMsgCount);
    }

    private void put(String key, String value) {
        if (value == null) {
            initParams.remove(key);
        } else {
            initParams.put(key, value);
        }
    }
}
