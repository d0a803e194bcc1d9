/*
 * Keeps the local friend list and the friend-request records in step with the server and with
 * incoming IM messages. handleFriendMessage is the entry point for received messages. It sends an
 * sMsgType 25 payload to handleAddFriendReply, and a friendPBSIM object to
 * handleFriendAgreeMessage and handleDeleteFriendsMessage. It then refreshes the registered list
 * screen and sends the friend-init local action. The request methods call the server through
 * DataRequester and, on success, update the same two stores, FriendContactManager and
 * FriendValMessageManager. Every path that sees a synctime writes it to preferences under
 * FRIEND_SYNCTIME_ plus the current account, which is the shared marker of the last friend sync.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.okhttp.network.DataRequester;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.Logger6;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ContactInfoCallback;
import app.core.ContactInfoLoader;
import app.core.EnterpriseManager;
import app.core.FriendBean;
import app.core.FriendContactManager;
import app.core.FriendValMessage;
import app.core.FriendValMessageManager;
import app.core.LocaleHelper;
import app.core.StringUtils;
import app.core.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendHelper {

    private static String TAG = "FriendHelper";
    private static FriendHelper instance = null;

    public static String getTag() {
        return TAG;
    }

    /**
     * Lazily creates one shared instance. The listener field below lives on that instance, so
     * setOnReceiveFriendNotifyListener and handleFriendMessage must be called on this same
     * instance to share the listener.
     */
    public static FriendHelper getInstance() {
        if (instance == null) {
            instance = new FriendHelper();
        }
        return instance;
    }

    /**
     * Holds the list screen to refresh after a friend message. It is cast back to
     * FriendValMessageListActivity before use, and the setter only accepts that type.
     */
    private OnReceiveFriendNotifyListener onReceiveFriendNotifyListener;

    public interface FriendOperateListener {

    }

    public interface FriendSyncListener {
        /** The server has made the two accounts friends. */
        void onSuccess();
    }

    /**
     * 应答邀请操作
     * {"account":"","status":1,"msg":"","synctime":4}
     */
    public static int handleAddFriendReply(ECMessage iMsg, String data, String msgid) throws JSONException {
        // Malformed data throws JSONException to the caller. Missing keys leave account, status
        // and msg as empty strings. getString also turns a numeric status into text, so both 1 and
        // "1" from the documented formats compare equal to "1" below.
        JSONObject jsData = new JSONObject(data);
        String account = "";
        //请求邀请方的账号
        if (jsData.has("account")) {
            account = jsData.getString("account");
        }
        //对方处理邀请的结果
        String status = "";
        if (jsData.has("status")) {
            status = jsData.getString("status");
        }
        //附言，邀请备注
        String msg = "";
        if (jsData.has("msg")) {
            msg = jsData.getString("msg");
        }

        if (jsData.has("synctime")) {
            String synctime = jsData.getString("synctime");
            // Stores the server's sync marker for the current account; commit writes it
            // synchronously before the method continues.
            AppMgr.getPreferences().edit().putString("FRIEND_SYNCTIME_" + AppMgr.getAccount(), synctime).commit();
        }

        // When this account is the sender and the recipient is another account (not the fixed
        // ~ytxfa session), the friend is taken from the recipient instead of the payload.
        // Example: a status "2" message from this
        // account to B, with payload account A, gives account B.
        if (status.equals("2") && iMsg.getForm().equals(AppMgr.getAccount())
                && !iMsg.getTo().equals(AppMgr.getAccount()) && !iMsg.getTo().equals("~ytxfa")) {
            account = iMsg.getTo();
        }

        // Status "1" from another sender who is not yet a friend is stored as a request record
        // with status 2, the value the adapter shows with an Agree button. The message time serves
        // as the timestamp. The inner check also skips saving when the payload account is already
        // a friend.
        if (status.equals("1") && !iMsg.getForm().equals(AppMgr.getAccount())
                && !FriendContactManager.getInstance().hasFriend(iMsg.getForm())) {
            FriendValMessage record = new FriendValMessage();
            record.setStatus(2);//被邀请中
            record.setAccount(account);
            record.setMsg(msg);
            record.setTimestamp(msgid);
            Logger6.logVerboseTagged(TAG, record.toString());
            if (!FriendContactManager.getInstance().hasFriend(account)) {
                FriendValMessageManager.getInstance().save(record, true);
            }
        }

        // Status "2" adds the account to the friend store unless it is empty or already present,
        // and returns 49. Every other status returns 50. handleFriendMessage maps 49 to 34 and
        // anything else to 33.
        if (status.equals("2")) {
            if (!TextUtils.isEmpty(account) && !FriendContactManager.getInstance().hasFriend(account)) {
                FriendContactManager.getInstance().save(new FriendBean(account), true);
            }
            return 49;
        }
        return 50;
    }

    /**
     * JSON结构
     * {"sMsgType":25,"friendAccount":"","agreeStatus":1,"msg":"","synctime":4}
     */
    public static int handleFriendAgreeMessage(ECMessage iMsg, JSONObject data, String msgid) throws JSONException {
        //请求邀请方的账号
        String account = "";
        // Follows the same flow as handleAddFriendReply, but agreeStatus is read with getInt, so a
        // missing key gives 0. Here status 1 adds the friend and status 2 stores a request record,
        // the reverse of the string statuses there.
        if (data.has("friendAccount")) {
            account = data.getString("friendAccount");
        }
        //对方处理邀请的结果
        int status = 0;
        if (data.has("agreeStatus")) {
            status = data.getInt("agreeStatus");
        }
        //附言，邀请备注
        String msg = "";
        if (data.has("msg")) {
            msg = data.getString("msg");
        }

        if (data.has("synctime")) {
            String synctime = data.getString("synctime");
            AppMgr.getPreferences().edit().putString("FRIEND_SYNCTIME_" + AppMgr.getAccount(), synctime).commit();
        }

        if (status == 1 && iMsg.getForm().equals(AppMgr.getAccount())
                && !iMsg.getTo().equals(AppMgr.getAccount())) {
            account = iMsg.getTo();
        }

        // Status 2 from a non-friend stores a request record that keeps status 2, so the adapter
        // shows the Agree button for it.
        if (status == 2 && !iMsg.getForm().equals(AppMgr.getAccount())
                && !FriendContactManager.getInstance().hasFriend(iMsg.getForm())) {
            FriendValMessage record = new FriendValMessage();
            record.setStatus(status);
            record.setAccount(account);
            record.setMsg(msg);
            record.setTimestamp(msgid);
            Logger6.logVerboseTagged(TAG, record.toString());
            if (!FriendContactManager.getInstance().hasFriend(account)) {
                FriendValMessageManager.getInstance().save(record, true);
            }
        }

        // For status 1, the friend is saved if absent. Any existing request record for that
        // account is reset, marked 1 (which the adapter shows as added) and saved again; a missing
        // record is ignored. Status 1 returns 49 even when account is empty.
        if (status == 1) {
            if (!TextUtils.isEmpty(account)) {
                if (!FriendContactManager.getInstance().hasFriend(account)) {
                    FriendContactManager.getInstance().save(new FriendBean(account), true);
                }
                FriendValMessage friendRequestRecord = FriendValMessageManager.getInstance().queryByAccount(account);
                if (friendRequestRecord != null) {
                    friendRequestRecord.reset();
                    friendRequestRecord.setStatus(status);
                    FriendValMessageManager.getInstance().save(friendRequestRecord, true);
                }
            }

            return 49;
        }
        return 50;
    }

    /**
     * 删除好友
     * JSON结构 {"friendAccounts":[""],"synctime":4}
     *
     * @param iMsg
     * @param data
     */
    public static void handleDeleteFriendsMessage(ECMessage iMsg, JSONObject data) throws JSONException {
        String account = "";
        List<String> accounts = new ArrayList<>();
        // When this account sent the message to another account, that recipient is the friend
        // being removed; otherwise the account comes from the friendAccounts array.
        if (iMsg.getForm().equals(AppMgr.getAccount())
                && !iMsg.getTo().equals(AppMgr.getAccount())) {
            account = iMsg.getTo();
        } else if (data.has("friendAccounts")) {
            JSONArray array = data.getJSONArray("friendAccounts");
            int len = array.length();
            for (int i = 0; i < len; i++) {
                account = array.getString(i);
                accounts.add(account);
            }
        }

        if (data.has("synctime")) {
            String synctime = data.getString("synctime");
            AppMgr.getPreferences().edit().putString("FRIEND_SYNCTIME_" + AppMgr.getAccount(), synctime).commit();
        }

        // Removes both the request record and the friend entry for each resolved account, after the
        // synctime has been saved.
        for (String listed : accounts) {
            FriendValMessageManager.getInstance().deleteByAccount(listed);
            FriendContactManager.getInstance().deleteFriend(listed);
        }
        FriendValMessageManager.getInstance().deleteByAccount(account);
        FriendContactManager.getInstance().deleteFriend(account);

    }

    /**
     * 保存成员cmd消息
     *
     * @param friendAccount
     */
    public static void sendFriendStatusCmd(String text, String friendAccount) {
        try {
            // The user data uses the keys handleFriendMessage and handleAddFriendReply read:
            // sMsgType 25, account, status 2 and msg. The message goes from the current account to
            // the fixed ~ytxfa session and is handed to the enterprise callback rather than sent
            // from here.
            JSONObject json = new JSONObject();
            json.put("sMsgType", "25");
            json.put("account", friendAccount);
            json.put("status", 2);
            json.put("msg", text);
            String data = json.toString();
            ECMessage iMsg = ECMessage.createECMessage(ECMessage.Type.CMD);
            iMsg.setFrom(AppMgr.getAccount());
            iMsg.setMsgTime(System.currentTimeMillis());
            iMsg.setTo("~ytxfa");

            iMsg.setSessionId("~ytxfa");
            iMsg.setDirection(ECMessage.Direction.SEND);
            iMsg.setUserData(data);

            ECCmdMessageBody mECCmdMessageBody = new ECCmdMessageBody(text);
            // Marks the body as a synced, stored, non-hint command that gets no push while the
            // peer is offline.
            mECCmdMessageBody.setIsSyncMsg(true);
            mECCmdMessageBody.setIsSave(true);
            mECCmdMessageBody.setIsHint(false);
            mECCmdMessageBody.setOffLineRule(ECCmdMessageBody.OFFLINE_RULE.NOT_PUSH);
            iMsg.setBody(mECCmdMessageBody);

            EnterpriseManager.getCallback().onSendEcmessage(iMsg);

        } catch (JSONException e) {
            // Only building the JSON can fail here; on failure no message is created or handed on.
            e.printStackTrace();
        }
    }


    public final void setOnReceiveFriendNotifyListener(FriendValMessageListActivity application) {
        this.onReceiveFriendNotifyListener = application;
    }

    /**
     * 好友请求JSON格式
     * {"sMsgType":25,"account":"","status":1,"msg":"ok","synctime":4}
     * {"sMsgType":25,"account":"","status":"1","msg":"ok","synctime":4}
     */
    public final int handleFriendMessage(ECMessage iMsg) {
        // Returns 33 by default, 34 when a handler reports 49, and 35 when the payload is neither
        // sMsgType 25 nor contains friendPBSIM. A sender who is already a friend gets 33 before
        // any parsing, refresh or broadcast.
        String data = iMsg.getUserData();
        int type = 0;
        if (UserData.getInstance().getValue(data, "sMsgType").equals("25")) {
            try {
                if (FriendContactManager.getInstance().hasFriend(iMsg.getForm())) {
                    return 33;
                }

                // With an English app locale, a non-empty text body is replaced by the localized
                // add-friend string with the sender's nickname. The body is cast to
                // ECTextMessageBody, so only text messages take this path; a command body (as
                // FriendsValidationActivity sends requests) keeps its text.
                Locale locale = LocaleHelper.getAppLocale(SDKCoreHelper.getContext());
                if (locale.equals(Locale.ENGLISH) && iMsg.getBody() instanceof ECTextMessageBody) {
                    ECTextMessageBody mECTextMessageBody = (ECTextMessageBody) iMsg.getBody();
                    if (mECTextMessageBody != null && !StringUtils.isEmpty(mECTextMessageBody.getMessage())) {
                        mECTextMessageBody.setMessage(SDKCoreHelper.getContext().getString(com.yuntongxun.plugin.common.R.string.ytx_add_friend_message, iMsg.getNickName()));
                        iMsg.setBody(mECTextMessageBody);
                    }
                }
                type = handleAddFriendReply(iMsg, data, "" + iMsg.getMsgTime());

                // The refresh and the friend-init action run after the stores are updated, so both
                // see the new state.
                if (onReceiveFriendNotifyListener != null) {
                    ((FriendValMessageListActivity) onReceiveFriendNotifyListener).refreshList();
                }
                AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT");

            } catch (JSONException e) {
                // A parse failure skips the refresh and the broadcast; type stays 0, so 33 is
                // returned.
                e.printStackTrace();
            }
        } else {
            // The substring test avoids parsing payloads that cannot hold friendPBSIM; empty or
            // null user data also returns 35.
            if (TextUtils.isEmpty(data) || data.indexOf("friendPBSIM") == -1) {
                return 35;
            }

            Logger6.logVerbose(data);
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("friendPBSIM")) {
                    JSONObject subJson = json.getJSONObject("friendPBSIM");
                    // addFriend and delFriends may both appear in one payload. Both are handled,
                    // but only addFriend sets type.
                    if (subJson.has("addFriend")) {
                        Locale locale = LocaleHelper.getAppLocale(SDKCoreHelper.getContext());
                        if (locale.equals(Locale.ENGLISH) && iMsg.getBody() instanceof ECTextMessageBody) {
                            ECTextMessageBody mECTextMessageBody = (ECTextMessageBody) iMsg.getBody();
                            if (mECTextMessageBody != null && !StringUtils.isEmpty(mECTextMessageBody.getMessage())) {
                                mECTextMessageBody.setMessage(SDKCoreHelper.getContext().getString(com.yuntongxun.plugin.common.R.string.ytx_add_friend_message, iMsg.getNickName()));
                                iMsg.setBody(mECTextMessageBody);
                            }
                        }
                        type = handleFriendAgreeMessage(iMsg, subJson.getJSONObject("addFriend"), "" + iMsg.getMsgTime());
                    }

                    if (subJson.has("delFriends")) {
                        JSONObject group = subJson.getJSONObject("delFriends");
                        handleDeleteFriendsMessage(iMsg, group);
                    }
                    if (onReceiveFriendNotifyListener != null) {
                        ((FriendValMessageListActivity) onReceiveFriendNotifyListener).refreshList();
                    }
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Example: agreeStatus 1 makes handleFriendAgreeMessage return 49, so 34 is returned;
        // agreeStatus 2 returns 50, so 33.
        if (type == 49) {
            return 34;
        }
        return 33;
    }


    public final void requestAddFriend(FriendValMessageListActivity activity, FriendValMessage friendValMessageRecord, FriendValMessageListActivity.AddFriendListener callback) {
        // Posts the current and target accounts to /friend/addFriend. The request record and the
        // caller's callback go to FriendSyncCallback, which receives the response; nothing local
        // changes in this method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", AppMgr.getAccount());
        params.put("friendAccount", friendValMessageRecord.getAccount());

        JSONObject json = AppMgr.buildParams(params);
        Logger6.logVerboseTagged(TAG, json.toString());
        DataRequester requester = DataRequester.create(activity);
        requester.setUrl(AppConfig.BASE_URL + "friend/addFriend");
        requester.setParams(json);

        FriendSyncCallback checkVersionResponseCallback = new FriendSyncCallback(this, friendValMessageRecord, callback);
        requester.setCallback(checkVersionResponseCallback);
        requester.execute();
    }

    public final void requestDeleteFriends(SuperPresenterActivity acitity, final String account, OnFriendDeleteListener listener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("account", AppMgr.getAccount());

        // Sends a one-element friendAccounts array, the same shape handleDeleteFriendsMessage
        // reads from pushed messages.
        JSONArray friends = new JSONArray();
        friends.put(account);
        params.put("friendAccounts", friends);

        JSONObject json = AppMgr.buildParams(params);
        Logger6.logVerboseTagged(TAG, json.toString());
        DataRequester requester = DataRequester.create(acitity);
        requester.setUrl(AppConfig.BASE_URL + "friend/delFriends");
        requester.setParams(json);

        DataRequester.Callback checkVersionResponseCallback = new DataRequester.Callback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Local removal happens only after the server reports success. The synctime is
                // saved first, then both stores are cleared, then the broadcast and the listener
                // run, so they see the updated stores.
                try {
                    ToastUtil.showToastRes(R.string.ytx_del_success, Toast.LENGTH_SHORT);
                    if (response.has("synctime")) {
                        String sync = response.getString("synctime");
                        AppMgr.getPreferences().edit().putString("FRIEND_SYNCTIME_" + AppMgr.getAccount(), sync).commit();
                    }
                    FriendContactManager.getInstance().deleteFriend(account);
                    FriendValMessageManager.getInstance().deleteByAccount(account);

                    // The broadcast is skipped when no app context is held; the listener is still
                    // called.
                    if (null != AppContextHolder.getContext()) {
                        AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT"));
                    }

                    if (listener != null) {
                        listener.onFriendDeleted();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(String code, String data) {
            }
        };

        requester.setCallback(checkVersionResponseCallback);
        requester.execute();
    }


    public interface OnFriendDeleteListener {
        void onFriendDeleted();
    }

    public interface OnReceiveFriendNotifyListener {
        /** A friend notice arrived: the list of friend requests is reloaded. */
        void refreshList();
    }


    public final void requestFriendList(Context context) {
        String sync = AppMgr.getPreferences().getString("FRIEND_SYNCTIME_" + AppMgr.getAccount(), "");

        // Always asks for the full list by sending synctime 0. The response goes to
        // FriendListCallback together with this helper and the context.
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", AppMgr.getAccount());
        params.put("synctime", 0);

        JSONObject json = AppMgr.buildParams(params);
        Logger6.logVerboseTagged(TAG, json.toString());
        DataRequester requester = DataRequester.create(context);
        requester.setUrl(AppConfig.BASE_URL + "friend/getFriends");
        requester.setParams(json);
        FriendListCallback checkVersionResponseCallback = new FriendListCallback(this, context);
        requester.setCallback(checkVersionResponseCallback);
        requester.execute();
    }


    public final void processFriendList(Context context, JSONObject response) throws JSONException {
        // A response with friends replaces the whole local list. Everything is deleted first, then
        // entries that have friendAccount are collected and saved in one saveList call. Entries
        // without friendAccount are skipped, and an empty array leaves the list empty. If parsing
        // throws midway, deleteAll has already run and nothing is saved.
        if (response.has("friends")) {
            FriendContactManager.getInstance().deleteAll();
            JSONArray members = response.getJSONArray("friends");
            int len = members.length();
            List<FriendBean> friendRecords = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                JSONObject group = members.getJSONObject(i);
                if (group.has("friendAccount")) {
                    FriendBean friendRecord = new FriendBean();
                    friendRecord.setAccount(group.getString("friendAccount"));
                    // Starts a contact-info load for each friend; the completion callback does
                    // nothing.
                    ContactInfoLoader.getInstance().loadContactInfo(context, friendRecord.getAccount(), new ContactInfoCallback() {

                        @Override
                        public void onLoaded(String account) {

                        }
                    });
                    friendRecords.add(friendRecord);
                }
            }
            FriendContactManager.getInstance().saveList(friendRecords, true);
        }

        // The new synctime is saved whether or not friends was present, and a response without
        // friends leaves the local list untouched.
        if (response.has("synctime")) {
            String sync = response.getString("synctime");
            AppMgr.getPreferences().edit().putString("FRIEND_SYNCTIME_" + AppMgr.getAccount(), sync).commit();
        }
    }

}
