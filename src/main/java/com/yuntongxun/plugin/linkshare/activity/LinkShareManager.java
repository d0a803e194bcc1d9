/*
 * Entry point of link sharing. The host registers one share listener through a Config built at
 * start-up (sendShare); the share screen then hands a link to it, either to be shared into a chat
 * or to moments (OnFunClick), or as a prepared rich-text message to be confirmed and sent into a
 * chosen session (OnSendMessage). Without a registered listener both getters return null and the
 * share screen does nothing.
 */
package com.yuntongxun.plugin.linkshare.activity;

import android.app.Application;
import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;

public final class LinkShareManager {

    /**
     * Where a link is shared to.
     */
    public enum LINK_TYPE {
        LINK_SHARE_CHATTING,
        LINK_SHARE_CIRCLE
    }

    /**
     * Shares a link (title, description, address, picture and logo) to a chat or to moments.
     */
    public interface OnFunClickListener {
        void OnFunClick(LINK_TYPE type, Context context, String title, String describe, String link, String imgUrl,
                        String logoUrl);
    }

    /**
     * Also sends a prepared link message into the first of the chosen sessions.
     */
    public interface ShareMessageSender extends OnFunClickListener {
        void OnSendMessage(Context context, ECMessage message, String[] unionResult, String title, String finalUrl);
    }

    /**
     * What the host registers: its application and its share listener.
     */
    public static final class Config {
        public final Application application;
        public final ShareMessageSender shareListener;

        Config(Builder builder) {
            this.application = builder.application;
            this.shareListener = builder.shareListener;
        }

        public static final class Builder {
            private final Application application;
            private ShareMessageSender shareListener;

            public Builder(Application application) {
                this.application = application;
            }

            public Builder setShareListener(ShareMessageSender listener) {
                this.shareListener = listener;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }

    private static Config config;

    private LinkShareManager() {
    }

    /**
     * Registers the host's configuration; a later call replaces it.
     */
    public static void sendShare(Config newConfig) {
        config = newConfig;
    }

    public static OnFunClickListener getOnFunClickListener() {
        return config == null ? null : config.shareListener;
    }

    public static ShareMessageSender getShareMessageSender() {
        return config == null ? null : config.shareListener;
    }
}
