/*
 * Coordinates the official-account features. It builds JSON requests for per-account actions,
 * history pages, the account list, message batches and searches, and passes each reply to
 * OfficialAccountHelper2 or to a callback object. It also turns a pushed JSON object into a stored
 * ConversationEvent, raises that account's unread count, and mirrors the push as a received text
 * ECMessage in the shared ServiceNum session. One lazily created instance holds the single
 * MainMsgReceiveListener, which hears about every stored push. The static methods work directly on
 * the session, message and service stores. Every request body carries the current account from
 * AppMgr.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.okhttp.network.DataRequester;

import java.util.HashMap;

import app.core.AppConfig;
import app.core.AppKeyHelper;
import app.core.AppContextHolder;
import app.core.ConversationEvent;
import app.core.Logger6;
import app.core.MessageDbManager;
import app.core.OfficialAccountDataCallback;
import app.core.OfficialAccountManager;
import app.core.OfficialAccountManager2;
import app.core.OfficialAccountMsgService;
import app.core.OfficialAccountSession;
import app.core.OfficialAccountSessionManager;
import app.core.PositionedPnId;
import app.core.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficialAccountHelper {
    /**
     * Set on the first getInstance call and never cleared by this class, so every caller shares
     * one helper and its one listener.
     */
    private static OfficialAccountHelper instance;

    /**
     * Request type codes for requestPnAction. Each code picks the endpoint, and in onSuccess it
     * also picks the OfficialAccountHelper2 handler. Codes 1 to 4 share handleAccountSetting.
     * Codes 5 and 6 also send a broadcast. Code 7 is the one handleReceivedMessage sends with no
     * listener. Code 8 alone uses a different request body and has no signature in its URL.
     */
    public static final int TOP_OFFICIAL_ACCOUNT_REQUEST = 1;
    public static final int NO_TOP_OFFICIAL_ACCOUNT_REQUEST = 2;
    public static final int RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST = 3;
    public static final int NO_RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST = 4;
    public static final int CONCERN_OFFICIAL_ACCOUNT_REQUEST = 5;
    public static final int NO_CONCERN_OFFICIAL_ACCOUNT_REQUEST = 6;
    public static final int GET_OFFICIAL_ACCOUNT_INFO_REQUEST = 7;
    public static final int GET_OFFICIAL_ACCOUNT_MENU_INFO_REQUEST = 8;
    /**
     * Used as both the sender and the session id of every mirrored ECMessage, so pushes from all
     * accounts land in one chat session.
     */
    public static final String OFFICIAL_ACCOUNT_SESSION_ID = "ServiceNum";
    private static String TAG = OfficialAccountHelper.class.getSimpleName();
    /**
     * Receives every push that gets stored. It may be null, and then pushes are stored without any
     * notification.
     */
    private MainMsgReceiveListener mainMsgReceiveListener;

    /**
     * Lets the separate callback classes log under this class's tag.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Removes one account's local data from the session store, the message store and the service,
     * and sends nothing to the server. The service singleton is created here when absent, so the
     * third delete always has a target.
     */
    public static void clearSession(String pnId) {
        OfficialAccountSessionManager.getInstance().deleteByPnId(pnId);
        MessageDbManager.getInstance().deleteByPnId(pnId);
        if (OfficialAccountMsgService.instance == null) {
            OfficialAccountMsgService.instance = new OfficialAccountMsgService();
        }
        OfficialAccountMsgService.instance.deleteByPnId(pnId);
    }

    public static OfficialAccountHelper getInstance() {
        if (instance == null) {
            instance = new OfficialAccountHelper();
        }
        return instance;
    }

    /**
     * Parses the event's response body as a JSON array and stores the resulting messages, tagged
     * with the event's pnId. On malformed JSON the exception is only printed, and the event keeps
     * the messages it already had.
     */
    public static void parseResponse(ConversationEvent event) {
        try {
            String pnId = event.getRequestPnId();
            JSONArray responseJson = new JSONArray(event.getResponseBody());
            event.setMessages(OfficialAccountHelper2.getInstance().parseMessageList(responseJson, pnId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the session's unread count to zero, saves it, then hands pnId and the list position to
     * a51.b().f. If pnId has no session, nothing is saved or handed on.
     */
    public static void clearUnreadCount(int itemPosition, String pnId) {
        OfficialAccountSession session = OfficialAccountSessionManager.getInstance().queryByPnId(pnId);
        if (session != null) {
            session.setUnReadCount(0);
            OfficialAccountSessionManager.getInstance().save(session, true);
            EventBus.getDefault().post(new PositionedPnId(pnId, itemPosition));
        }
    }

    /**
     * Refreshes the conversation summary from the newest stored message of any account. The pnId
     * argument is used only when the store is empty, and then the title and time are empty. For
     * example, DeleteSuccessConsumer passes "", which matters only after the last stored message
     * is gone.
     */
    public static void notifyNewMessage(String pnId) {
        ConversationEvent lastMsgEvent = MessageDbManager.getInstance().getLastMessage();
        if (lastMsgEvent == null) {
            OfficialAccountManager2.getInstance().updateConversation("", "", pnId);
            return;
        }
        String lastCid = lastMsgEvent.getPnId();
        OfficialAccountManager2.getInstance().updateConversation(
                lastMsgEvent.getMsgTitle(), lastMsgEvent.getMsgTime(), lastCid);
    }

    /**
     * Sends one action for pnId and routes the reply by type. pnId must parse as a decimal int:
     * Integer.parseInt runs for every type, even type 8, whose body later drops pn_id, and it
     * throws NumberFormatException before anything is sent.
     */
    public final void requestPnAction(final Context context, final String pnId, final int type,
                                 final RequestListener listener) {
        String url = null;
        switch (type) {
            case TOP_OFFICIAL_ACCOUNT_REQUEST:
                url = AppConfig.BASE_URL + "/pn/t/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case NO_TOP_OFFICIAL_ACCOUNT_REQUEST:
                url = AppConfig.BASE_URL + "/pn/t/d/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST:
                url = AppConfig.BASE_URL + "/pn/r/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case NO_RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST:
                url = AppConfig.BASE_URL + "/pn/r/d/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case CONCERN_OFFICIAL_ACCOUNT_REQUEST:
                url = AppConfig.BASE_URL + "/pn/f/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case NO_CONCERN_OFFICIAL_ACCOUNT_REQUEST:
                url = AppConfig.BASE_URL + "/pn/f/d/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case GET_OFFICIAL_ACCOUNT_INFO_REQUEST:
                url = AppConfig.BASE_URL + "/pn/getPN/" + AppKeyHelper.getInstance().computeSignature();
                break;
            case GET_OFFICIAL_ACCOUNT_MENU_INFO_REQUEST:
                url = new StringBuilder().append(AppConfig.BASE_URL).append("/pnMenu/getPnPublicMenu").toString();
                break;
        }

        // The default body holds the account and a numeric pn_id.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("account", AppMgr.getAccount());
        params.put("pn_id", Integer.parseInt(pnId));
        // The menu request uses another body. The map is emptied and refilled with only pnIds, a
        // one-element JSONArray holding pnId as the original string.
        if (type == GET_OFFICIAL_ACCOUNT_MENU_INFO_REQUEST) {
            params.clear();
            JSONArray paramArray = new JSONArray();
            paramArray.put(pnId);
            params.put("pnIds", paramArray);
        }
        JSONObject jsonObject = AppMgr.toJson(params);
        Logger6.logVerboseTagged(TAG, jsonObject.toString());
        DataRequester requester = DataRequester.create(context);
        requester.setUrl(url);
        requester.setParams(jsonObject);
        // Both callbacks capture this call's type, pnId and listener, so each reply is routed by
        // the type it was sent with, even when several requests are in flight.
        requester.setCallback(new DataRequester.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonResponse) {
                        Logger6.logVerboseTagged(TAG,jsonResponse.toString());
                        try {
                            // The pin and receive toggles pass the raw JSONObject plus pnId and
                            // type to one handler. The other handlers get the response as a
                            // string.
                            switch (type) {
                                case TOP_OFFICIAL_ACCOUNT_REQUEST:
                                case NO_TOP_OFFICIAL_ACCOUNT_REQUEST:
                                case RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST:
                                case NO_RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST:
                                    OfficialAccountHelper2.getInstance()
                                            .handleAccountSetting(jsonResponse, pnId, type, listener);
                                    break;
                                case CONCERN_OFFICIAL_ACCOUNT_REQUEST:
                                    OfficialAccountHelper2.getInstance().handleAccountDetail(
                                                    jsonResponse.toString(), type, listener);
                                    // Sent only for types 5 and 6, and only after the handler
                                    // returned without a JSONException.
                                    AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT"));
                                    break;
                                case NO_CONCERN_OFFICIAL_ACCOUNT_REQUEST:
                                    OfficialAccountHelper2.getInstance().handleUnsubscribe(
                                                    jsonResponse.toString(), pnId, type, listener);
                                    AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT"));
                                    break;
                                case GET_OFFICIAL_ACCOUNT_INFO_REQUEST:
                                    OfficialAccountHelper2.getInstance().handleSubscribe(jsonResponse.toString(),pnId,type,listener);
                                    break;
                                case GET_OFFICIAL_ACCOUNT_MENU_INFO_REQUEST:
                                    OfficialAccountHelper2.getInstance().handleAccountDatas(
                                                    jsonResponse.toString(), pnId,type, listener);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onRequestFailed();
                            }
                        }
                    }

                    @Override
                    public void OnFail(String statusCode, String statusMsg) {
                        Logger6.logDebugTagged(TAG,
                                        "statusCode：" + statusCode + "\n statusMsg：" + statusMsg);
                        if (listener != null) {
                            listener.onRequestFailed();
                        }
                    }
                });
        requester.execute();
    }

    /**
     * Requests one page of at most 10 history messages for pnId. tipMsgId is sent as msg_send_id.
     * HistoryScrollListener passes the last main message id here. HistoryResponseHandler handles
     * the reply and passes the listener on.
     */
    public final void requestHistory(Context context, long tipMsgId, String pnId,
                                final HistoryListener listener) {
        String url = AppConfig.BASE_URL + "/pn/getPNMHistoryList/"
                + AppKeyHelper.getInstance().computeSignature();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("account", AppMgr.getAccount());
        params.put("msg_send_id", tipMsgId);
        params.put("pn_id", Integer.parseInt(pnId));
        params.put("limit", 10);
        JSONObject jsonObject = AppMgr.toJson(params);
        Logger6.logVerboseTagged(TAG, jsonObject.toString());
        DataRequester requester = DataRequester.create(context);
        requester.setUrl(url);
        requester.setParams(jsonObject);
        requester.setCallback(new HistoryResponseHandler(this, listener));
        requester.execute();
    }

    /**
     * Fetches the account list for the current user. When AppConfig disables official accounts, it
     * returns before sending anything, so the listener gets neither success nor failure.
     */
    public final void requestAccountList(Context context, final LoadListener listener) {
        if (AppConfig.isOfficialAccountDisabled()) {
            return;
        }
        String url = AppConfig.BASE_URL + "/pn/getPNFList/"
                + AppKeyHelper.getInstance().computeSignature();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("account", AppMgr.getAccount());
        JSONObject jsonObject = AppMgr.toJson(params);
        Logger6.logVerboseTagged(TAG, "" + jsonObject.toString());
        DataRequester requester = DataRequester.create(context);
        requester.setUrl(url);
        requester.setParams(jsonObject);
        requester.setCallback(new DataRequester.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonResponse) {
                        Logger6.logVerboseTagged(TAG, "" + jsonResponse.toString());
                        try {
                            // Any outcome other than a JSONException is left to handleAccountList,
                            // including success notification.
                            OfficialAccountHelper2.getInstance().handleAccountList(
                                            jsonResponse.toString(), listener);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onLoadOfficialAccountFailed();
                            }
                        }
                    }

                    @Override
                    public void OnFail(String statusCode, String statusMsg) {
                        if (listener != null) {
                            listener.onLoadOfficialAccountFailed();
                        }
                    }
                });
        requester.execute();
    }

    /**
     * Sends messageList as msglist for pnId. The activity is the request's context, and
     * OfficialAccountDataCallback receives both this helper and the activity.
     */
    public final void requestMessages(OfficialAccountMainMsgListActivity
                                         activity, String pnId, String messageList) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("account", AppMgr.getAccount());
        params.put("msglist", messageList);
        params.put("pn_id", Integer.parseInt(pnId));
        JSONObject jsonObject = AppMgr.toJson(params);
        Logger6.logVerboseTagged(TAG, jsonObject.toString());
        String url = AppConfig.BASE_URL + "/pn/getPNmsg/"
                + AppKeyHelper.getInstance().computeSignature();
        DataRequester requester = DataRequester.create(activity);
        requester.setUrl(url);
        requester.setParams(jsonObject);
        requester.setCallback(new OfficialAccountDataCallback(this, activity));
        requester.execute();
    }

    /**
     * Handles one pushed JSON object. It parses the event, saves the message, updates the session,
     * may fetch account info, notifies the listener, then mirrors the push as an ECMessage. A
     * malformed list, or a non-string field read with getString, throws JSONException out of this
     * method. Nothing is stored when the event is dropped.
     */
    public final void handleReceivedMessage(Context context, JSONObject data) throws JSONException {
        OfficialAccountHelper2.getInstance();

        // Build the event from the pushed JSON; it stays null when required fields or list entries are missing
        ConversationEvent event = new ConversationEvent();
        // pn_id and msg_send_id are required, and every other field is optional. A msg_send_id of
        // "0" is stored as empty.
        if (data.has("pn_id") && data.has("msg_send_id")) {
            event.setPnId(data.getString("pn_id"));
            if (data.has("pn_name")) {
                event.setPnName(data.getString("pn_name"));
            }
            event.setMsgSendId(data.getString("msg_send_id").equals("0") ? ""
                    : data.getString("msg_send_id"));
            if (data.has("ptime")) {
                event.setMsgTime(data.getString("ptime"));
            }
            if (data.has("utime")) {
                event.setUpdateTime(data.getString("utime"));
            }
            if (data.has("msg_title")) {
                event.setMsgTitle(data.getString("msg_title"));
            }
            // A missing list keeps the event without a body. A list that parses to an empty array
            // drops the event, so "[]" has length 0 and nothing is saved. A list that is not a
            // JSON array throws.
            if (data.has("list")) {
                String list = data.getString("list");
                if (new JSONArray(list).length() > 0) {
                    event.setResponseBody(list);
                } else {
                    event = null;
                }
            }
        } else {
            event = null;
        }
        if (event != null) {
            // The message is saved before the session is touched, so it is stored even if a later
            // step throws.
            MessageDbManager.getInstance().saveMessage(event);
            String pnId = event.getPnId();
            OfficialAccountSession session = OfficialAccountSessionManager.getInstance()
                    .queryFirstByPnId(pnId);
            // The first push from an account creates its session.
            if (session == null) {
                session = new OfficialAccountSession(pnId);
            }
            session.setLastMsgTime(event.getMsgTime());
            // Each push adds one to the unread count, and clearUnreadCount resets it to zero. For
            // example, three pushes after a reset give a count of 3.
            session.setUnReadCount(session.getUnReadCount() + 1);
            // The name and title are overwritten with the event's values even when this push
            // lacked those fields.
            session.setPnName(event.getPnName());
            session.setLastMsgTitle(event.getMsgTitle());
            OfficialAccountSessionManager.getInstance().save(session, true);
            Logger6.logVerboseTagged(TAG,session.toString());

            // An account that is unknown or has no name triggers a type-7 info request with no
            // listener. The OfficialAccount built here is used only for that name check.
            OfficialAccount account = OfficialAccountManager.getInstance().getByPnId(event.getPnId());
            if (account == null) {
                account = new OfficialAccount(pnId);
            }
            if (TextUtils.isEmpty(account.getPnName())) {
                getInstance().requestPnAction(
                        context, event.getPnId(), GET_OFFICIAL_ACCOUNT_INFO_REQUEST, null);
            }

            // The listener is told after the stores are updated, so it can read the new session.
            if (mainMsgReceiveListener != null) {
                mainMsgReceiveListener.onMessageReceived(event);
            }

            // Builds a successful received text message from ServiceNum to the current account,
            // with the push title as its text.
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setFrom(OFFICIAL_ACCOUNT_SESSION_ID);
            String msgTime = event.getMsgTime();
            // When present, ptime must be a decimal long, otherwise Long.parseLong throws
            // NumberFormatException. An empty time falls back to the current clock.
            message.setMsgTime(StringUtils2.isEmpty(msgTime)? System.currentTimeMillis() : Long.parseLong(msgTime));
            message.setTo(AppMgr.getAccount());
            message.setSessionId(OFFICIAL_ACCOUNT_SESSION_ID);
            message.setDirection(ECMessage.Direction.RECEIVE);
            message.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
            ECTextMessageBody body = new ECTextMessageBody(event.getMsgTitle());
            message.setBody(body);
            // The message id is the current time in milliseconds, written as a string.
            message.setMsgId("" + System.currentTimeMillis());
            // The mirrored message is inserted only when OfficialAccountManager2 holds an official
            // account object. Otherwise it is built and then discarded.
            if (OfficialAccountManager2.getInstance().getOfficialAccount() != null) {
                OfficialAccountManager2.getInstance().getOfficialAccount()
                        .insertMessage(message, event.getPnId());
            }
        }
    }

    /**
     * Searches accounts by name, paging with lPnId set to id and limit set to size. context only
     * creates the requester. The reply goes to SearchResultCallback together with activity.
     */
    public final void searchAccounts(OfficialAccountSearchActivity context,
                                String searchWords, int size, int id, final OfficialAccountSearchActivity activity) {
        String url = AppConfig.BASE_URL + "/pn/getPNList/"
                + AppKeyHelper.getInstance().computeSignature();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("account", AppMgr.getAccount());
        params.put("pn_name", searchWords);
        params.put("lPnId", id);
        params.put("limit", size);
        JSONObject jsonObject = AppMgr.toJson(params);
        Logger6.logVerboseTagged(TAG, jsonObject.toString());
        DataRequester requester = DataRequester.create(context);
        requester.setUrl(url);
        requester.setParams(jsonObject);
        requester.setCallback(new SearchResultCallback(this, activity));
        requester.execute();
    }

    /**
     * Replaces any earlier listener, and null stops notifications.
     */
    public final void setMainMsgReceiveListener(MainMsgReceiveListener mainMsgReceiveListener) {
        this.mainMsgReceiveListener = mainMsgReceiveListener;
    }

    /**
     * Only onRequestFailed is called in this class, on a transport failure or a JSONException.
     */
    public interface RequestListener {
        void onUnreadChanged(int unreadCount);

        void onRequestFailed();
    }
    
    /**
     * Declares nothing. Its instances are only passed through requestHistory to
     * parseHistoryMessages.
     */
    public interface HistoryListener {
    }

    public interface MainMsgReceiveListener {
        void onMessageReceived(ConversationEvent chat);
    }

    /**
     * Only onLoadOfficialAccountFailed is called in this class.
     */
    public interface LoadListener {

        void onLoadOfficialAccountFailed();

        void OnCompleteLoad();
    }

    public interface OfficialAccountCallback {

    }
}
