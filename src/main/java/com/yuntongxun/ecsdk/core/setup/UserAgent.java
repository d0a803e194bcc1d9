/*
 * The signed-in user of the SDK core: create takes the log-in parameters (and keeps them, so that
 * autoCreate can rebuild the user after the core service restarts), release forgets them. The
 * rest reads the user's values for the engine: account, app key and app prefix, token, company
 * id (the custom options) and password, log-in mode and auth type, the route (link) id that the
 * server gives, and the file server (LVS) that relative file URLs are resolved against.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.storage.ConfigFileStorage;
import com.yuntongxun.ecsdk.core.storage.ConfigStorage;
import com.yuntongxun.ecsdk.exception.ECClientException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class UserAgent {

    private static final String TAG = ECLogger.getLogger(UserAgent.class);
    private static final String PREFS = "yuntx_user_agent";

    /** Told once the user is set, so the caller can choose the server addresses. */
    public interface OnUserAgentInitListener {
        void onUserAgentInit();
    }

    private static YuntxAuthParameters sParams;
    private static String sTimestamp;
    private static String sLinkId = "";
    private static String sLVSServer = "";
    private static String sLastAccount;

    public static synchronized void create(YuntxAuthParameters params, OnUserAgentInitListener listener)
            throws ECClientException {
        if (params == null || TextUtils.isEmpty(params.getUserId()) || TextUtils.isEmpty(params.getAppKey())) {
            throw new ECClientException("invalid auth parameters");
        }
        sParams = params;
        sLastAccount = params.getUserId();
        sTimestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        save(params);
        // The account's storage (its database and folders) is keyed by a uin of app and account;
        // it is kept (id 16) so that the storage reopens by itself after a restart.
        int uin = (params.getAppKey() + "#" + params.getUserId()).hashCode();
        uin = uin == 0 ? 1 : uin;
        ConfigFileStorage.getConfigFileStorage().set(16, uin);
        CCPSDKCore.getAccountStorage().setUserUin(uin);
        ECLogger.d(TAG, "user agent created for %s", params.getUserId());
        if (listener != null) {
            listener.onUserAgentInit();
        }
    }

    /** Rebuilds the user from the parameters that the last create kept. */
    public static synchronized void autoCreate(OnUserAgentInitListener listener) throws ECClientException {
        YuntxAuthParameters params = load();
        if (params == null) {
            throw new ECClientException("no stored account to connect");
        }
        create(params, listener);
    }

    public static synchronized void release() {
        sParams = null;
        sLinkId = "";
        sLVSServer = "";
        sTimestamp = null;
        SharedPreferences preferences = prefs();
        if (preferences != null) {
            preferences.edit().clear().commit();
        }
    }

    public static boolean isReady() {
        return sParams != null;
    }

    public static String getUserid() {
        return sParams == null ? null : sParams.getUserId();
    }

    /** The account for logs and reports: the user's, or null before any log-in. */
    public static String getUserAgentDefault() {
        return getUserid();
    }

    /** The current account, or the one signed in before when none is now. */
    public static String checkBeforeuseracc() {
        String account = getUserid();
        return account != null ? account : sLastAccount;
    }

    public static String getAppkey() {
        return sParams == null ? null : sParams.getAppKey();
    }

    /** Accounts of other apps are written "prefix$account"; this app's prefix is its app key. */
    public static String getAppPrefix() {
        return getAppkey();
    }

    public static boolean isPrefixInit() {
        return !TextUtils.isEmpty(getAppPrefix());
    }

    public static String getToken() {
        return sParams == null ? null : sParams.getToken();
    }

    public static String getExtOpts() {
        return sParams == null ? null : sParams.getExtOpts();
    }

    /** The company id, which the app passes as the custom options. */
    public static String getComId() {
        return getExtOpts();
    }

    public static String getCompanyId() {
        return getComId();
    }

    public static String getCompanyPwd() {
        return sParams == null ? null : sParams.getPwd();
    }

    /** The log-in mode as the engine takes it: 1 log in unless another device is on, 2 force. */
    public static int getMode() {
        if (sParams == null || sParams.getMode() == ECInitParams.LoginMode.AUTO) {
            return 1;
        }
        return 2;
    }

    /** After a log-in a later reconnect must not force other devices off again. */
    public static void setDefaultLoginMode() {
        if (sParams != null) {
            sParams.setMode(ECInitParams.LoginMode.AUTO);
        }
    }

    public static ECInitParams.LoginAuthType getAuthType() {
        return sParams == null ? ECInitParams.LoginAuthType.NORMAL_AUTH : sParams.getAuthType();
    }

    /** The time of the log-in (yyyyMMddHHmmss), sent with the credentials. */
    public static String getTimestamp() {
        return sTimestamp;
    }

    /** This device's IPv4 address, or "" when it has none. */
    public static String getIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            ECLogger.e(TAG, "get ip failed " + e.getMessage());
        }
        return "";
    }

    public static String getLinkId() {
        return sLinkId;
    }

    public static void setLinkId(String linkId) {
        sLinkId = linkId == null ? "" : linkId;
    }

    /** The file server as "http://host:port", or "" before the server named it. */
    public static String getLVSServer() {
        return sLVSServer;
    }

    public static void setLVSServer(String host, int port, int addType) {
        if (TextUtils.isEmpty(host)) {
            sLVSServer = "";
            return;
        }
        sLVSServer = "http://" + host + (port > 0 ? ":" + port : "");
        ECLogger.d(TAG, "LVS server %s (type %d)", sLVSServer, addType);
    }

    /** Whether the app gave its own (private) server list, kept by SDKServerInitHelper. */
    public static boolean inUserMode() {
        Context context = YuntxPushCore.getContext();
        return context != null && SDKServerInitHelper.inUserMode(context);
    }

    /** Whether the app chose to connect to the public servers (SDKServerInitHelper). */
    public static boolean inConnectPublic() {
        Context context = YuntxPushCore.getContext();
        return context != null && SDKServerInitHelper.inConnectPublic(context);
    }

    /** The account's settings, where the server's trace settings (ids 10 to 13) are kept. */
    public static ConfigStorage getConfigStorage() {
        return CCPSDKCore.getAccountStorage().getConfigStorage();
    }

    /** The native log level the server asked for (id 10); 0 when unset. */
    public static int getLogLevel() {
        return configInt(10);
    }

    /** Whether the server turned the native trace on (id 11). */
    public static boolean getLogEnabled() {
        Object value = getConfigStorage().get(11, Boolean.FALSE);
        return value instanceof Boolean && (Boolean) value;
    }

    /** The trace policy the server asked for (id 12); 0 when unset. */
    public static int getLogPolicy() {
        return configInt(12);
    }

    /** How long the trace runs (id 13); 0 when unset. */
    public static int getLogTimeOut() {
        return configInt(13);
    }

    private static int configInt(int id) {
        Object value = getConfigStorage().get(id, 0);
        return value instanceof Integer && (Integer) value > 0 ? (Integer) value : 0;
    }

    private static SharedPreferences prefs() {
        Context context = YuntxPushCore.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void save(YuntxAuthParameters params) {
        SharedPreferences preferences = prefs();
        if (preferences == null) {
            return;
        }
        preferences.edit()
                .putString("userid", params.getUserId())
                .putString("appkey", params.getAppKey())
                .putString("token", params.getToken())
                .putString("pwd", params.getPwd())
                .putString("extOpts", params.getExtOpts())
                .putString("authType", params.getAuthType().name())
                .putInt("pullOfflineMsgCount", params.getPullOfflineMsgCount())
                .commit();
    }

    private static YuntxAuthParameters load() {
        SharedPreferences preferences = prefs();
        if (preferences == null || TextUtils.isEmpty(preferences.getString("userid", null))) {
            return null;
        }
        ECInitParams.LoginAuthType authType;
        try {
            authType = ECInitParams.LoginAuthType.valueOf(preferences.getString("authType", "NORMAL_AUTH"));
        } catch (IllegalArgumentException e) {
            authType = ECInitParams.LoginAuthType.NORMAL_AUTH;
        }
        return new YuntxAuthParameters(preferences.getString("userid", null),
                preferences.getString("appkey", null), preferences.getString("token", null),
                preferences.getString("pwd", null), preferences.getString("extOpts", null),
                ECInitParams.LoginMode.AUTO, authType, preferences.getInt("pullOfflineMsgCount", 0));
    }
}
