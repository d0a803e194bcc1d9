/*
 * Connects official-account features with chat storage. It favorites and forwards article
 * messages, stores incoming account messages and labels their conversation, and maintains a
 * "ServiceNum" conversation. A "ServiceNum" shared-preferences entry holds a number as text. While
 * that entry is set, insertMessage merges conversations into it, and onConversationRead removes
 * the entry and deletes the "ServiceNum" conversation. Sticky-top flags are read and written per
 * user name through UserSettingManager, with a session-change broadcast after each write.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.personcard.CardDataPrepareHelper;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.ConversationDbTools;
import app.core.ConversationDbManager;
import app.core.Conversation;
import app.core.ConversationSettings;
import app.core.FavoriteActions;
import app.core.FavoriteConverter;
import app.core.MessageForwarder;
import app.core.OfficialAccountListener;
import app.core.RXMessageManager;
import app.core.StringUtils2;
import app.core.UserSettingManager;

/**
 * 公众号功能部分
 *
 */
public class OfficialAccountImpl implements OfficialAccountListener {

    private static OfficialAccountImpl instance;

    private static final String TAG = "ChattingImpl";

    private OfficialAccountImpl(){}

    /**
     * Creates the instance when the field is null and returns the stored one afterwards.
     */
    public static OfficialAccountImpl getInstance() {
        if (instance == null) {
            synchronized (OfficialAccountImpl.class) {
                if (instance == null) {
                    instance = new OfficialAccountImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void favoriteOfficialAccountMsg(String title, String digest, String cover, String imageUrl, String content) {
        // The article fields are first turned into an RXMessage, which is what FavoriteActions
        // stores.
        Favorite forwardingMessage = FavoriteConverter.createLinkFavorite(title, digest, cover, imageUrl, content);
        FavoriteActions.addFavorite(forwardingMessage);
    }

    @Override
    public void forwardOfficialAccountMsg(Context context, String title, String digest, String cover, String imageUrl, String content) {
        MessageForwarder forwarder = MessageForwarder.getInstance();
        // The forwarder takes digest and cover before title, so the arguments are reordered from
        // this method's parameters.
        forwarder.shareLinkMessage(context,digest, cover, title, imageUrl, content);
    }

    @Override
    public void insertMessage(ECMessage message, String officialName) {
        // The message is stored first; the conversation for its session id is then relabelled with
        // the account name and session type 1.
        RXMessage rxMessage = RXMessage.fromECMessageAutoSession(message);
        RXMessageManager.getInstance().insertServiceMessage(rxMessage, true);
        Conversation conversation = ConversationDbManager.getInstance().getConversation(message.getSessionId());
        if (conversation != null) {
            conversation.setDisplayName(officialName);
            conversation.setSessionType(1);

            // A set "ServiceNum" value must parse as a long, or Long.parseLong throws
            // NumberFormatException. After a merge the method returns, so the two update calls
            // below run only when the entry is unset.
            String title = AppMgr.getSharedPreferences().getString("ServiceNum", null);
            if (title != null) {
                ConversationDbManager.getInstance().mergeConversation(conversation.getId(), Long.parseLong(title));
                return;
            }
            ConversationDbManager.getInstance().updateConversation(conversation);
            ConversationDbTools.Companion.getInstance().updateConversation(conversation);
        }
    }

    @Override
    public void onConversationRead(String officialAccountTitle) {
        Conversation conversation1 = ConversationDbManager.getInstance().getConversation("ServiceNum");
        // -1 is used as "not found"; the preference and conversation are cleared only when a
        // "ServiceNum" conversation exists.
        long officialAccountSessionId = -1L;
        if (conversation1 != null) {
            officialAccountSessionId = conversation1.getId();
        }
        if (officialAccountSessionId != -1L) {
            SharedPreferences.Editor edit = AppMgr.getSharedPreferences().edit();
            // A null value removes the key, and commit writes at once, so later insertMessage
            // calls stop merging.
            edit.putString("ServiceNum", null).commit();
            ConversationDbManager.getInstance().deleteConversationById(officialAccountSessionId);
        }
    }

    /**
     * Returns false when the user name has no settings row.
     */
    public boolean onOfficialAccountIsStickyTop(String userName) {
        UserSettingManager manager = UserSettingManager.getInstance();
        ConversationSettings settings = UserSettingManager.findByUsername(userName);
        if (settings != null) {
            return settings.isStickyTop();
        }
        return false;
    }

    public void onOfficialAccountSetStickyTop(String userName, boolean isStickyTop) {
        UserSettingManager manager = UserSettingManager.getInstance();
        ConversationSettings settings = UserSettingManager.findByUsername(userName);
        // An existing row with a non-empty session id is updated. Otherwise a new row keyed by
        // userName is inserted, so the first toggle for a user creates the settings.
        if (settings != null && !BackwardSupportUtil.isEmpty(settings.getUsername())) {
            settings.setStickyTop(isStickyTop);
            manager.update(settings);
        } else {
            settings = new ConversationSettings();
            settings.setUsername(userName);
            settings.setStickyTop(isStickyTop);
            manager.insert(settings);
        }

        // Broadcast on both paths so session lists can refresh their ordering.
        AppContextHolder.sendBroadcast("com.yuntonxun.ecdemo.ACTION_SESSION_CHANGE");
    }

    public void onDeleteConversation(String officialAccountTitle) {
        ConversationDbManager.getInstance().deleteConversation(officialAccountTitle, false);
    }

    @Override
    public void onUpdateConversation(String content, String intend, String officialAccountSessionId) {

        Conversation conversation = ConversationDbManager.getInstance().getConversation("ServiceNum");
        if (conversation != null) {
            conversation.setContent(content);
            // Empty content still replaces the old text, and also resets message type, status and
            // notice flag to 0.
            boolean isVoipCardTypeMsg = StringUtils2.isEmpty(content);
            if (isVoipCardTypeMsg) {
                conversation.setMsgType(0);
                conversation.setMsgStatus(0);
                conversation.setNoticeFlag(0);
            }
            // The display name comes from the third parameter, not from the content.
            conversation.setDisplayName(officialAccountSessionId);
            ConversationDbManager.getInstance().updateConversation(conversation);
            ConversationDbTools.Companion.getInstance().updateConversation(conversation);
        }

    }

    @Override
    public void recommendOfficialAccount(Context context, String appcode, String appName, String appIcon) {
        // The card is built for the current user, with the card label string prefixed to the app
        // name as its text, then converted and passed to the forwarder.
        ECMessage ecMessage = CardDataPrepareHelper.getInstance().prepareCardMessage(com.yuntongxun.plugin.common.AppMgr.getUserId(), context.getString(R.string.app_official_account_card) + appName, appcode, appName, appIcon);
        RXMessage rxMessage = RXMessage.fromECMessageAutoSession(ecMessage);
        MessageForwarder forwarder = MessageForwarder.getInstance();
        forwarder.forwardMessage(context, ecMessage);
    }
}
