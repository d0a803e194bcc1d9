/*
 * Settings the live plugin runs with, set up by the host before it opens the live screens
 * (init, setBaseUrl, prepare, setUser, apply): the live server's base URL, the RTM server address
 * ("host:port", taken from the base URL's host and port by prepare), the signed-in plugin user
 * (its app key is the live API's app id; its photo is the user's picture and the blurred
 * background of the permission screen) and the activity to return to when a live or playback
 * goes to its small window (none: the screen just closes).
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.yuntongxun.plugin.common.PluginUser;

public class LiveEnvironment {
    private static final LiveEnvironment INSTANCE = new LiveEnvironment();

    private String baseUrl;
    private String rtmServerAddress;
    private PluginUser user;
    private String returnActivityName;

    public static LiveEnvironment getInstance() {
        return INSTANCE;
    }

    public static LiveEnvironment getCurrent() {
        return INSTANCE;
    }

    /** Forgets the earlier setup. */
    public void init() {
        baseUrl = null;
        rtmServerAddress = null;
        user = null;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Takes the RTM server address from the base URL: its host and port (80 or 443 by scheme). */
    public void prepare() {
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Uri uri = Uri.parse(baseUrl);
        if (uri.getHost() == null) {
            return;
        }
        int port = uri.getPort();
        if (port < 0) {
            port = "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        }
        rtmServerAddress = uri.getHost() + ":" + port;
    }

    public void setUser(PluginUser user) {
        this.user = user;
    }

    /** Makes the setup current: the live API signs its requests with the user's app key. */
    public void apply() {
        if (user != null) {
            LiveApiClient.APP_ID = user.getAppKey();
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setRtmServerAddress(String rtmServerAddress) {
        this.rtmServerAddress = rtmServerAddress;
    }

    public String getRtmServerAddress() {
        return rtmServerAddress;
    }

    public PluginUser getPluginUser() {
        return user;
    }

    public PluginUser getUserInfo() {
        return user;
    }

    public void setReturnActivityName(String returnActivityName) {
        this.returnActivityName = returnActivityName;
    }

    public String getReturnActivityName() {
        return returnActivityName;
    }
}
