/*
 * Holds the callbacks and settings a conference session is configured with, and is created through
 * the nested Builder. The Builder's constructor runs ARouterInitializer.ensureInit() and stores the
 * context, setters fill the listener fields, and build() passes the builder to the
 * ConferenceConfig constructor, which copies ten values through the Builder's static accessors.
 * build() then rejects the result unless the context and the bind-view, member and
 * network-request-info listeners are set, and that last listener returns non-null media config
 * info. Callers read the copied values through the instance getters.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.rongxin.lite.impl.ConfImpl;

public final class ConferenceConfig {
    private ConfIMClickListener confIMClickListener;
    private ConfWbssShowListener confWbssShowListener;
    private ConfExpandListener confExpandListener;
    private Context ctx;
    private DeviceListener deviceListener;
    private ContactListener onConfAddContactListener;
    private StartChatListener startChatListener;
    private LoginModuleListener onLoginModuleListener;
    private OnUnReadCountListener onUnReadCountListener;
    private SelfContactCallBack onSelfContactCallBack;
    private ReadConfListener onReadConfListener;
    private RecordFileListener recordFileListener;
    private SyncGroupListener onConfSyncGroupLister;
    private FragmentListener fragmentListener;
    private MsgListener onMsgOperateListener;
    private OnConfToInsertIMListener imListener;
    private ConfMemberDisplayCallback onConferBindViewListener;
    private ConfMemberCallback onGetMemberListener;
    private ConfSetting numSetting;
    private ConferenceNotifyListener onReceiveConfNotifylistener;
    private OnLandscapeOrPortraitListener onLandscapeOrPortraitListener;
    private LiveConfigProvider onNetWorkRequestInfoListener;
    private ConfShareListener onConfShareListener;
    private ConfInviteCallback onConfInviteListener;
    private CallStateChecker onCallingListner;
    private OnRecordDownloadListener onRecordDownloadListener;

    /**
     * Copies only the context, bind-view, member, number-setting, notify, share, invite,
     * network-request-info, orientation and calling values; the other listener fields of this
     * class are left null here.
     */
    public ConferenceConfig(Builder builder) {
        this.ctx = Builder.getContext(builder);
        this.onConferBindViewListener = Builder.getOnConferBindViewListener(builder);
        this.onGetMemberListener = Builder.getOnGetMemberListener(builder);
        this.numSetting = Builder.getNumSetting(builder);
        this.onReceiveConfNotifylistener = Builder.getOnReceiveConfNotifyListener(builder);
        this.onConfShareListener = Builder.getOnConfShareListener(builder);
        this.onConfInviteListener = Builder.getOnConfInviteListener(builder);
        this.onNetWorkRequestInfoListener = Builder.getOnNetWorkRequestInfoListener(builder);
        this.onLandscapeOrPortraitListener = Builder.getOnLandscapeOrPortraitListener(builder);
        this.onCallingListner = Builder.getOnCallingListener(builder);
    }

    /**
     * Returns the context as stored, which may be null for a config made with the constructor
     * directly; build() uses it for its first check.
     */
    public static Context getContext(ConferenceConfig config) {
        return config.ctx;
    }

    /**
     * build() does not check this, so it is null when no number setting was given.
     */
    public final ConfSetting getNumSetting() {
        return this.numSetting;
    }

    /**
     * build() does not check this; it is null unless setOnCallingListener was called.
     */
    public final CallStateChecker getOnCallingListener() {
        return this.onCallingListner;
    }

    /**
     * build() does not check this; it is null unless setOnConfInviteListener was called.
     */
    public final ConfInviteCallback getOnConfInviteListener() {
        return this.onConfInviteListener;
    }

    /**
     * build() does not check this; it is null unless setOnConfShareListener was called.
     */
    public final ConfShareListener getOnConfShareListener() {
        return this.onConfShareListener;
    }

    /**
     * build() refuses a config where this is null, so every config build() returns has it set.
     */
    public final ConfMemberDisplayCallback getOnConferBindViewListener() {
        return this.onConferBindViewListener;
    }

    /**
     * Like the bind-view listener, this must be non-null for build() to succeed.
     */
    public final ConfMemberCallback getOnGetMemberListener() {
        return this.onGetMemberListener;
    }

    /**
     * build() does not check this.
     */
    public final OnLandscapeOrPortraitListener getOnLandscapeOrPortraitListener() {
        return this.onLandscapeOrPortraitListener;
    }

    /**
     * build() checks this twice: the listener must be non-null, and its onGetMediaConfigInfo()
     * result must be non-null.
     */
    public final LiveConfigProvider getOnNetWorkRequestInfoListener() {
        return this.onNetWorkRequestInfoListener;
    }

    /**
     * build() does not check this.
     */
    public final ConferenceNotifyListener getOnReceiveConfNotifyListener() {
        return this.onReceiveConfNotifylistener;
    }

    /**
     * Collects the context and listeners one field at a time. Setters return void, so they are
     * called as separate statements rather than chained, and one build() call follows.
     */
    public static final class Builder {
        private ConfIMClickListener confIMClickListener;
        private ConfWbssShowListener confWbssShowListener;
        private ConfSetting numSetting;
        private CallStateChecker onCallingListner;
        private ContactListener onConfAddContactListener;
        private ConfExpandListener onConfExpandListener;
        private ConfInviteCallback onConfInviteListener;
        private ConfShareListener onConfShareListener;
        private OnConfToInsertIMListener onConfToInsterIMListener;
        private ConfMemberDisplayCallback onConferBindViewListener;
        private DeviceListener onControlDeviceListener;
        private FragmentListener onFragmentListener;
        private ConfMemberCallback onGetMemberListener;
        private OnLandscapeOrPortraitListener onLandscapeOrPortraitListener;
        private LoginModuleListener onLoginModuleListener;
        private MsgListener onMsgOperateListener;
        private LiveConfigProvider onNetWorkRequestInfoListener;
        private ReadConfListener onReadConfListener;
        private ConferenceNotifyListener onReceiveConfNotifylistener;
        private OnRecordDownloadListener onRecordDownloadListener;
        private SelfContactCallBack onSelfContactCallBack;
        private StartChatListener onStartChatListener;
        private OnUnReadCountListener onUnReadCountListener;
        private RecordFileListener recordFileListener;
        private SyncGroupListener syncGroupLister;
        private Context ctx;

        /**
         * ARouterInitializer.ensureInit() runs every time a Builder is created, before the context is
         * stored and before any setter.
         */
        public Builder(Context ctx) {
            ARouterInitializer.ensureInit();
            this.ctx = ctx;
        }

        /**
         * The static accessors give the ConferenceConfig constructor access to the builder's
         * private fields; each returns its field unchanged.
         */
        public static Context getContext(Builder builder) {
            return builder.ctx;
        }

        public static ConfSetting getNumSetting(Builder builder) {
            return builder.numSetting;
        }

        public static CallStateChecker getOnCallingListener(Builder builder) {
            return builder.onCallingListner;
        }

        public static ConfInviteCallback getOnConfInviteListener(Builder builder) {
            return builder.onConfInviteListener;
        }

        public static ConfShareListener getOnConfShareListener(Builder builder) {
            return builder.onConfShareListener;
        }

        public static ConfMemberDisplayCallback getOnConferBindViewListener(Builder builder) {
            return builder.onConferBindViewListener;
        }

        public static ConfMemberCallback getOnGetMemberListener(Builder builder) {
            return builder.onGetMemberListener;
        }

        public static OnLandscapeOrPortraitListener getOnLandscapeOrPortraitListener(Builder builder) {
            return builder.onLandscapeOrPortraitListener;
        }

        public static LiveConfigProvider getOnNetWorkRequestInfoListener(Builder builder) {
            return builder.onNetWorkRequestInfoListener;
        }

        public static ConferenceNotifyListener getOnReceiveConfNotifyListener(Builder builder) {
            return builder.onReceiveConfNotifylistener;
        }

        /**
         * Builds first and validates after, so each check reads the value copied onto the config.
         * The first missing item wins: with no context and no listeners set, only "Please Set
         * Context." is thrown.
         */
        public final ConferenceConfig build() {
            ConferenceConfig config = new ConferenceConfig(this);
            if (ConferenceConfig.getContext(config) == null) {
                throw new IllegalArgumentException("Please Set Context.");
            }
            if (config.getOnConferBindViewListener() == null) {
                throw new IllegalArgumentException("Please Set OnConferBindViewListener");
            }
            if (config.getOnGetMemberListener() == null) {
                throw new IllegalArgumentException("Please Set OnGetMemberListener");
            }
            if (config.getOnNetWorkRequestInfoListener() == null) {
                throw new IllegalArgumentException("Please Set OnNetWorkRequestInfoListener()");
            }
            // Runs only after the null check above, so the listener is always present when
            // onGetMediaConfigInfo() is called, and that call happens on every successful path.
            if (config.getOnNetWorkRequestInfoListener().onGetMediaConfigInfo() == null) {
                throw new IllegalArgumentException("Please Set MediaConfigInfo");
            }
            return config;
        }

        /**
         * Optional, because build() accepts a null number setting.
         */
        public final void setNumSetting(ConfSetting numSetting) {
            this.numSetting = numSetting;
        }

        /**
         * Takes a ConfImpl and stores it as a CallStateChecker; most setters here take the same
         * ConfImpl type.
         */
        public final void setOnCallingListener(ConfImpl onCallingListner) {
            this.onCallingListner = onCallingListner;
        }

        public final void setOnConfInviteListener(ConfImpl onConfInviteListener) {
            this.onConfInviteListener = onConfInviteListener;
        }

        /**
         * Takes the ConfShareListener that shares conferences (ConferenceShareHelper).
         */
        public final void setOnConfShareListener(ConfShareListener onConfShareListener) {
            this.onConfShareListener = onConfShareListener;
        }

        /**
         * Required: build() throws if this was never set.
         */
        public final void setOnConferBindViewListener(ConfImpl onConferBindViewListener) {
            this.onConferBindViewListener = onConferBindViewListener;
        }

        /**
         * Required: build() throws if this was never set.
         */
        public final void setOnGetMemberListener(ConfImpl onGetMemberListener) {
            this.onGetMemberListener = onGetMemberListener;
        }

        public final void setOnLandscapeOrPortraitListener(ConfImpl onLandscapeOrPortraitListener) {
            this.onLandscapeOrPortraitListener = onLandscapeOrPortraitListener;
        }

        /**
         * Required: build() fails without it, and also fails if this listener's
         * onGetMediaConfigInfo() returns null.
         */
        public final void setOnNetWorkRequestInfoListener(ConfImpl onNetWorkRequestInfoListener) {
            this.onNetWorkRequestInfoListener = onNetWorkRequestInfoListener;
        }

        public final void setOnReceiveConfNotifyListener(ConfImpl onReceiveConfNotifylistener) {
            this.onReceiveConfNotifylistener = onReceiveConfNotifylistener;
        }
    }
}
