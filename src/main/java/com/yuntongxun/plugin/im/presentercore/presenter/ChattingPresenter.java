/*
 * Presenter of the chat screen. It sends what the footer builds (text with @members, burn mode or
 * a quoted message; voice, picture and file messages) to the conversation through IMChattingHelper,
 * which stores each sent message; tells the peer that the user is typing or recording with a STATE
 * message; asks the SDK for the peer's online state and shows it as the screen's subtitle; and
 * hands selected messages to the favourites handler or forwards them (one by one, or merged into one
 * chat record) to the conversations the user picks. The view is the chat screen
 * (ChattingViewContract); callbacks that arrive after detachView find no view and do nothing.
 */
package com.yuntongxun.plugin.im.presentercore.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECUserStateMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.ChattingMessageCallback;
import app.core.ChattingUserStateListener;
import app.core.ChattingView;
import app.core.ChattingViewContract;
import app.core.ConversationDbManager;
import app.core.ImBindHelper;
import app.core.Logger6;
import app.core.MergeForwardCallback;
import app.core.MessageForwardCallback;
import app.core.MessageForwarder;
import app.core.SchedulerHolder;
import io.reactivex.Observable;

public class ChattingPresenter extends BasePresenter<ChattingViewContract> {
    private static final String TAG = "RongXin.ChattingPresenter";

    /** Input state sent to the peer; the ordinal travels as the STATE message's text. */
    public enum ImUserState {
        NONE, WRITE, RECORD
    }

    public ChattingPresenter() {
    }

    public static ChattingViewContract hasView(ChattingPresenter presenter) {
        return presenter.mView;
    }

    public static ChattingViewContract getView(ChattingPresenter presenter) {
        return presenter.mView;
    }

    /** The view through the weak reference, for callbacks that may outlive the strong one. */
    public static ChattingViewContract getFallbackView(ChattingPresenter presenter) {
        if (presenter.mView != null) {
            return presenter.mView;
        }
        return presenter.reference == null ? null : presenter.reference.get();
    }

    /** Reloads the conversation row of sessionId so the conversation list shows its latest state. */
    public static void refreshSession(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        ConversationDbManager.getInstance().updateAndNotify(
                ConversationDbManager.getInstance().getOrCreateBySessionId(sessionId));
    }

    /**
     * Sends the typing state (an ImUserState ordinal) to a one-to-one peer. Groups, the file
     * transfer session and the user's own account get no state message.
     */
    public void sendInputState(String state, String recipients) {
        if (TextUtils.isEmpty(recipients) || recipients.toLowerCase().startsWith("g")
                || IMChattingHelper.FILE_TRANSFER_SESSION_ID.equals(recipients)
                || recipients.equals(AppMgr.getUserId())) {
            return;
        }
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.STATE);
        msg.setTo(recipients);
        msg.setSessionId(recipients);
        msg.setBody(new ECUserStateMessageBody(state));
        IMChattingHelper.getInstance().initChatManager();
        if (IMChattingHelper.getChatManager() != null) {
            IMChattingHelper.getChatManager().sendMessage(msg, null);
        }
    }

    public void notifyUserState(String state, String recipients) {
        sendInputState(state, recipients);
    }

    /** Asks the SDK for the peer's online state; the answer becomes the screen's subtitle. */
    public void queryUserState(String recipients) {
        if (TextUtils.isEmpty(recipients) || recipients.toLowerCase().startsWith("g")) {
            return;
        }
        ECDevice.getUsersState(new String[]{recipients}, new ChattingUserStateListener(this, recipients));
    }

    /**
     * Sends a message built by the footer to the conversation and stores it. Unless the user is
     * still typing, the peer is told the input has ended.
     */
    public long sendMessage(ECMessage msg, String recipients, boolean hasPendingInput, boolean isFileTransfer) {
        if (msg == null || TextUtils.isEmpty(recipients)) {
            return -1L;
        }
        msg.setTo(isFileTransfer ? IMChattingHelper.FILE_TRANSFER_SESSION_ID : recipients);
        msg.setSessionId(isFileTransfer ? IMChattingHelper.FILE_TRANSFER_SESSION_ID : recipients);
        long row = IMChattingHelper.getInstance().sendMessageAndInsert(msg);
        Logger6.logVerboseTagged(TAG, "sendMessage to " + recipients + " row " + row);
        if (!hasPendingInput) {
            sendInputState(String.valueOf(ImUserState.NONE.ordinal()), recipients);
        }
        if (mView != null) {
            mView.onMessageSent(row);
        }
        return row;
    }

    /**
     * Sends a text message. atMembers is a comma separated list of the accounts mentioned with @
     * ("all" mentions everyone); burn marks the message to be destroyed after reading; reference
     * is the message being quoted, or null.
     */
    public long sendTextMessage(String text, String recipients, boolean burn, boolean isFileTransfer,
                                RXMessage reference, String atMembers) {
        if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
            return -1L;
        }
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        ECTextMessageBody body = new ECTextMessageBody(text);
        if (!TextUtils.isEmpty(atMembers)) {
            body.setAtMembers(atMembers.split(","));
            body.setIsAt(true);
        }
        msg.setBody(body);
        JSONObject userData = new JSONObject();
        try {
            if (burn) {
                userData.put("com.yuntongxun.rongxin.burn_mode", "BURN_ON");
            }
            if (reference != null) {
                userData.put("sMsgType", "29");
                userData.put("referenceMsgId", reference.getMsgid());
                userData.put("referenceSender", reference.getSender());
                userData.put("referenceContent", reference.getMessageText());
            }
        } catch (JSONException e) {
            Logger6.logVerboseTagged(TAG, "userData " + e);
        }
        if (userData.length() > 0) {
            msg.setUserData(userData.toString());
        }
        return sendMessage(msg, recipients, false, isFileTransfer);
    }

    /** Hands the selected messages, one at a time, to the registered favourites handler. */
    public void addToFavorite(Activity activity, String title, List<RXMessage> messages) {
        if (activity == null || messages == null || messages.isEmpty()) {
            return;
        }
        Logger6.logVerboseTagged(TAG, "addToFavorite " + messages.size() + " from " + title);
        ChattingMessageCallback callback = new ChattingMessageCallback(this, new ArrayList(), activity);
        for (RXMessage message : messages) {
            callback.shareMessage(message);
        }
    }

    /**
     * Forwards the messages checked in the chat sessionId to the conversations the user picks in
     * the forward screen: combine sends them as one merged chat record (MergeForwardCallback),
     * otherwise every message goes to every picked conversation on its own. The chat screen is
     * then told the forward went out, so it leaves the multi-select mode.
     */
    public void handleSelectedMessages(Activity activity, String sessionId, List<RXMessage> messages, boolean combine) {
        MessageForwardCallback forwardScreen = ImChatManager.getInstance().onReturnIdsClickListener;
        if (activity == null || messages == null || messages.isEmpty() || forwardScreen == null) {
            return;
        }
        Logger6.logVerboseTagged(TAG, "forward " + messages.size() + " from " + sessionId + " combine " + combine);
        ArrayList<RXMessage> selected = new ArrayList<>(messages);
        ChattingView done = () -> {
            if (mView instanceof ChattingView) {
                ((ChattingView) mView).onForwardFinished();
            }
        };
        if (combine) {
            ImChatManager.getInstance().forwardMessages(activity, selected, new MergeForwardCallback(
                    MessageForwarder.getInstance(), selected, activity, ImBindHelper.getNickName(activity, sessionId), done));
            return;
        }
        forwardScreen.onOneByOneForwardAction(activity, selected, ids -> {
            Observable.fromArray(ids)
                    .observeOn(SchedulerHolder.ioScheduler)
                    .subscribe(id -> {
                        for (RXMessage message : selected) {
                            MessageForwarder.getInstance().resendToContact(message, id);
                        }
                    }, Throwable::printStackTrace);
            done.onForwardFinished();
        });
    }

    /**
     * Whether a text message is just a web link (sent with sMsgType 26, which gets a link
     * preview): the trimmed text as a whole must be a URL, with or without its scheme.
     */
    public static boolean isLinkText(String text) {
        if (text == null) {
            return false;
        }
        String trimmed = text.trim();
        return !trimmed.isEmpty() && android.util.Patterns.WEB_URL.matcher(trimmed).matches();
    }
}
