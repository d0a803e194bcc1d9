/*
 * Whiteboard settings that a call screen hands to WbssManagerUtil.applyConfig, made with its
 * Builder: user id, app id and password of the whiteboard server, the server JSON, the show-state
 * listener and the mode flags. The Builder's two call screens name some calls differently
 * (setShowStateListener / setOnShowStateListener); both set the same listener. Values a screen
 * does not set stay unset (null, 0), and applyConfig puts its own defaults in their place; the
 * screen to open is the call screens' whiteboard (VoiceVideoWbssActivity), the one to return to
 * the screen that made the config.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.wbss.custom.VoiceVideoWbssActivity;

public class WbssConfig {

    private final Context context;
    private final String userId;
    private final String appKey;
    private final String appPsd;
    private final String serverUrl;
    private final int timeOut;
    private final int docBackgroundColor;
    private final WbssShowStateListener wbShowStateListener;
    private final Class toClass;
    private final Class fromClass;
    private final String chatGroupId;
    private final boolean voipMode;
    private final boolean windowMode;
    private final boolean shareMode;
    private final boolean logging;

    public WbssConfig(Builder builder) {
        this.context = builder.context;
        this.userId = builder.userId;
        this.appKey = builder.appId;
        this.appPsd = builder.password;
        this.serverUrl = builder.serverConfig;
        this.timeOut = builder.timeOut;
        this.docBackgroundColor = builder.docBackgroundColor;
        this.wbShowStateListener = builder.showStateListener;
        this.toClass = builder.toClass;
        this.fromClass = builder.fromClass;
        this.chatGroupId = builder.chatGroupId;
        this.voipMode = builder.voipMode;
        this.windowMode = builder.windowMode;
        this.shareMode = builder.shareMode;
        this.logging = builder.logging;
    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppPsd() {
        return appPsd;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getDocBackgroundColor() {
        return docBackgroundColor;
    }

    public WbssShowStateListener getWbShowStateListener() {
        return wbShowStateListener;
    }

    public Class getToClass() {
        return toClass;
    }

    public Class getFromClass() {
        return fromClass;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public boolean isVoipMode() {
        return voipMode;
    }

    public boolean isWindowMode() {
        return windowMode;
    }

    public boolean isShareMode() {
        return shareMode;
    }

    public boolean isLogging() {
        return logging;
    }

    public static class Builder {
        private final Context context;
        private String userId;
        private String appId;
        private String password;
        private String serverConfig;
        private int timeOut;
        private int docBackgroundColor;
        private WbssShowStateListener showStateListener;
        private Class toClass;
        private Class fromClass;
        private String chatGroupId;
        private boolean voipMode;
        private boolean windowMode;
        private boolean shareMode;
        private boolean logging;

        /** The call screens' whiteboard opens in VoiceVideoWbssActivity and returns to the screen. */
        public Builder(Context context) {
            this.context = context;
            this.toClass = VoiceVideoWbssActivity.class;
            this.fromClass = context == null ? null : context.getClass();
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /** 白板服务器 JSON，如 {"restServers": ["host"]} */
        public Builder setServerConfig(String serverConfig) {
            this.serverConfig = serverConfig;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setShowStateListener(WbssShowStateListener listener) {
            this.showStateListener = listener;
            return this;
        }

        public Builder setOnShowStateListener(WbssShowStateListener listener) {
            return setShowStateListener(listener);
        }

        /** 语音/视频通话中的白板 */
        public Builder enableVoipMode() {
            this.voipMode = true;
            return this;
        }

        /** 白板以窗口显示 */
        public Builder enableWindowMode() {
            this.windowMode = true;
            return this;
        }

        /** 可共享文档 */
        public Builder enableShareMode() {
            this.shareMode = true;
            return this;
        }

        public Builder enableLogging() {
            this.logging = true;
            return this;
        }

        /** 房间类型、日志级别、缩放、显示：保持默认值 */
        public Builder useDefaultRoomType() {
            return this;
        }

        public Builder useDefaultLogLevel() {
            return this;
        }

        public Builder useDefaultScale() {
            return this;
        }

        public Builder useDefaultDisplay() {
            return this;
        }
    }
}
