/*
 * Third startup step: wires the app's implementation singletons into the SDK and plugin managers,
 * opens the database, and sets up push. ChattingImpl's single instance takes every chat callback
 * role. Like the other background steps, create runs off the main thread and the main thread does
 * not wait for it.
 */
package com.yuntongxun.rongxin.lite.ui.startup;

import android.content.Context;
import android.content.Intent;

import com.rousetime.android_startup.AndroidStartup;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.im.manager.IMPanel;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendHelper;
import com.yuntongxun.plugin.voip.CallService;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;
import com.yuntongxun.rongxin.lite.impl.CircleImpl;
import com.yuntongxun.rongxin.lite.impl.CommentHelpImpl;
import com.yuntongxun.rongxin.lite.impl.EnterpriseImpl;
import com.yuntongxun.rongxin.lite.impl.FavoriteImpl;
import com.yuntongxun.rongxin.lite.impl.LoginImpl;
import com.yuntongxun.rongxin.lite.impl.MiniAppImpl;
import com.yuntongxun.rongxin.lite.impl.OfficialAccountImpl;
import com.yuntongxun.rongxin.lite.impl.UserImpl;
import com.yuntongxun.rongxin.lite.impl.VoIPVideoImpl;
import com.yuntongxun.rongxin.lite.impl.WbssImpl;
import com.yuntongxun.rongxin.lite.service.ServiceManager;
import com.yuntongxun.rongxin.lite.ui.personcard.CardSelectContactsActivity;

import app.core.AppAccountManager;
import app.core.BackwardSupportUtil;
import app.core.RedPacketUtil;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import app.core.AppContextHolder;
import app.core.CallHelper2;
import app.core.CircleDbSchema;
import app.core.CommentHelper;
import app.core.ContactDbMigration;
import app.core.ConversationDbMigration;
import app.core.DaoHelper;
import app.core.EmojiTableHelper;
import app.core.EmployeeDbManager;
import app.core.EnterpriseManager;
import app.core.FavoriteActions;
import app.core.FavoriteMigration;
import app.core.GroupCardHelper;
import app.core.GroupDbMigration;
import app.core.IMPanelListener;
import app.core.ImBindHelper;
import app.core.ImDbMigration;
import app.core.InviteUserManager;
import app.core.LoginManager;
import app.core.MessageFilter;
import app.core.MeetingNewsMigration;
import app.core.MiniAppMigration;
import app.core.MomentNavigator;
import app.core.OfficialAccountManager2;
import app.core.PushInitializer;
import app.core.RXDatabaseUpgrader;
import app.core.RenameSyncPrefs;
import app.core.WhiteboardSession;

public class SampleThirdStartup extends AndroidStartup<String> {
    @Override
    public String create(Context context) {
        //设置数据库监听
        DaoHelper.initListeners(new ImDbMigration(), new RXDatabaseUpgrader(), new ContactDbMigration(),
                new GroupDbMigration(), new CircleDbSchema(), new ConversationDbMigration(), new FavoriteMigration(),new MiniAppMigration(),new MeetingNewsMigration(),new EmojiTableHelper());
        // initDatabase runs after all the migration and schema helpers above are registered, so
        // they are in place when the database opens.
        DaoHelper.initDatabase(context);
        //设置用户监听
        InviteUserManager.setUserListener(UserImpl.getInstance());

        //企业管理
        EnterpriseManager.init(context);
        // The manager is initialized with the context before its callback is attached.
        EnterpriseManager.setCallback(EnterpriseImpl.getInstance());
        //朋友圈
        MomentNavigator.getInstance().setCallBack(CircleImpl.getInstance());
        //收藏
        FavoriteActions.setFavoriteListener(FavoriteImpl.getInstance());
        // Official-account handling is delegated to the OfficialAccountImpl singleton.
        OfficialAccountManager2.getInstance().setOfficialAccount(OfficialAccountImpl.getInstance());
        //会话模块监听
        ImChatManager.getInstance().setOnCollectClickListener(ChattingImpl.getInstance());
        // ChattingImpl's instance is attached to each chat role, some through setters and some by
        // writing public fields directly. Either way, every role ends up on the same instance.
        ImChatManager.getInstance().setMOnMessageClickListener(ChattingImpl.getInstance());
        ImChatManager. getInstance().onReturnIdsClickListener = ChattingImpl.getInstance();
        ImChatManager. getInstance().setOnQRCodeListener(ChattingImpl.getInstance());
        ImChatManager. getInstance().onImBindViewListener = ChattingImpl.getInstance();
        ImChatManager. getInstance().setOnQueryStatusByAccountListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnAccountStatusListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnAudioAndVideoControlListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOfficialAccountListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setMOnIsMettingListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setHandleSendFileMessageListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnExitChattingActivity(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnUplodeFileListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnCanChatListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnSyncGroupMemberListener(ChattingImpl.getInstance());
        // The sweeper refreshes group cards through GroupCardHelper whenever RenameSyncPrefs runs
        // it.
        RenameSyncPrefs.setSweeper(new Runnable() {
            @Override
            public void run() {
                GroupCardHelper.refresh();
            }
        });

        ImChatManager.getInstance().setOnShowHouseKeeperListener(ChattingImpl.getInstance());
        ImChatManager.getInstance().setOnRecallListener(ChattingImpl.getInstance());
        // These three roles also go to ChattingImpl. They are registered after the sweeper, but
        // still before push setup.
        ImChatManager.getInstance().setOnGroupmeetListerner(ChattingImpl.getInstance());
        // Received friend notices (sMsgType 25, friendPBSIM) go to FriendHelper; its 33/34/35
        // answer tells MessageFilter whether the message is consumed, shown, or not a friend notice.
        ImChatManager.getInstance().onReceiverFriendValMsgListener = FriendHelper.getInstance()::handleFriendMessage;
        // The chat panel's card item: the card picker in its chat mode sends the picked contact's
        // card into the open chat.
        ImChatManager.addPanel(new IMPanel(context.getString(com.yuntongxun.plugin.im.R.string.app_panel_personcard), 0, 0,
                IMPanel.PANELTYPE.BOTH, new IMPanelListener() {
            @Override
            public void onIMPanelClick(Context chat, String... recipients) {
                chat.startActivity(new Intent(chat, CardSelectContactsActivity.class).putExtra("recipients", recipients[0]));
            }
        }));
        // The chat plugin looks colleagues (and the user) up in the company's employee store.
        ImChatManager.getInstance().setOnQueryEmployeeByAccountOrMtelListener(EmployeeDbManager::findByMtelOrAccount);
        // Red packets (their bridge is registered by InitJobService): the panel's red packet
        // (one-to-one and group chats) and transfer (one-to-one chats).
        ImChatManager.addPanel(new IMPanel(context.getString(com.ralnebex.redpacketui.R.string.rp_title_send_red_packet), 0, 0,
                IMPanel.PANELTYPE.BOTH, new IMPanelListener() {
            @Override
            public void onIMPanelClick(Context chat, String... recipients) {
                RedPacketUtil.startOpenRedPacket((ChattingActivity) chat, recipients[0], BackwardSupportUtil.isGroupId(recipients[0]));
            }
        }));
        ImChatManager.addPanel(new IMPanel(context.getString(com.ralnebex.redpacketui.R.string.rp_title_transfer), 0, 0,
                IMPanel.PANELTYPE.SINGLECHAT, new IMPanelListener() {
            @Override
            public void onIMPanelClick(Context chat, String... recipients) {
                RedPacketUtil.startTransferActivity((ChattingActivity) chat, recipients[0]);
            }
        }));
        // The single chat's call items (AppPanelControl's call and video entries): a voice or a
        // video call to the chat's contact.
        ImChatManager.addPanel(new IMPanel(context.getString(com.yuntongxun.plugin.im.R.string.app_panel_call), 0, 0,
                IMPanel.PANELTYPE.SINGLECHAT, new IMPanelListener() {
            @Override
            public void onIMPanelClick(Context chat, String... recipients) {
                CallHelper2.callVoice(chat, recipients[0], recipients[0], ImBindHelper.getNickName(chat, recipients[0]), "@chat");
            }
        }));
        ImChatManager.addPanel(new IMPanel(context.getString(com.yuntongxun.plugin.im.R.string.app_panel_video), 0, 0,
                IMPanel.PANELTYPE.SINGLECHAT, new IMPanelListener() {
            @Override
            public void onIMPanelClick(Context chat, String... recipients) {
                CallHelper2.callVideo(chat, ImBindHelper.getNickName(chat, recipients[0]), recipients[0]);
            }
        }));
        //设置评论监听
        CommentHelper.getInstance().setCommentListener(CommentHelpImpl.getInstance());
        //设置登录监听
        LoginManager.getInstance().setINotifyListener(LoginImpl.getInstance());
        //设置VOIP通话状态监听
        CallService.setVoIPReleaseCallBack(VoIPVideoImpl.getInstance());
        //设置小程序监听
        AppAccountManager.getInstance().setMiniAppListener(MiniAppImpl.getInstance());
        // Whiteboard invites: WbssImpl sends them as chat messages and acts on the received ones.
        WhiteboardSession.getInstance().setWbssMessageSender(WbssImpl.getInstance());
        MessageFilter.getInstance().onFilterWbssMessageListener = WbssImpl.getInstance();
        // IMChattingHelper receives incoming chat messages. It is the same helper that
        // CardDataPrepareHelper sends cards through.
        SDKCoreHelper.setChatReceiveListener(IMChattingHelper.getInstance());
        //主动获取服务
        AppContextHolder.mServiceManager = ServiceManager.getInstance();

        // Push setup comes last, after every listener and the database are in place.
        initPush(context);
        return "SampleThirdStartup";
    }

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

    private void initPush(Context context){
        // The three vendor-specific configs are applied before initPush starts push, each obtained
        // through getInstance(context).
        PushInitializer.getInstance(context).initXiaomiConfig();
        PushInitializer.getInstance(context).initMeizuConfig();
        PushInitializer.getInstance(context).initOppoConfig();
        PushInitializer.getInstance(context).initPush();
    }
}
