/*
 * Turns JSON responses from official-account server requests into OfficialAccount,
 * ConversationEvent, message and menu objects, stores them through OfficialAccountManager and
 * reports back through listener callbacks. Each handle method parses the raw response, requires a
 * statusCode of "000000" (plus a data key where one is read), updates the local store, sometimes
 * sends a local init broadcast, and then calls the listener's success or failure callback.
 * parseOfficialAccount is the shared mapper behind the detail, list and subscribe handlers, while
 * the parse methods only build and return objects. Malformed JSON throws JSONException to the
 * caller before any callback runs. The only state is the lazily created singleton; every handler
 * is static.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

import java.util.ArrayList;

import app.core.AppContextHolder;
import app.core.ConversationEvent;
import app.core.OfficialAccountManager;
import app.core.OfficialAccountMsg;
import app.core.OfficialAccountSubMenu;
import app.core.Logger6;
import app.core.PinyinUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficialAccountHelper2 {
    /**
     * Used only to label the debug log written when a history entry's id cannot be read as a long.
     */
    private static String TAG = "OfficialAccountHelper";
    private static OfficialAccountHelper2 instance;

    /**
     * Creates the instance on first call and returns the same one afterwards; the handlers are all
     * static, so the instance carries no data of its own.
     */
    public static OfficialAccountHelper2 getInstance(){
        if(instance == null)
            instance = new OfficialAccountHelper2();
        return instance;
    }

    /**
     * On success the parsed account is inserted through insertReturnId and the listener gets
     * onUnreadChanged with the caller's list position. A missing statusCode, a code other than
     * "000000" or a missing data key all end in onRequestFailed instead.
     */
    public static void handleAccountDetail(String result, int position, OfficialAccountHelper.RequestListener listener) throws JSONException {
        JSONObject json_data = new JSONObject(result);

        if(json_data.has("statusCode")){
            String code = json_data.getString("statusCode");
            if("000000".equals(code) && json_data.has("data")){
                JSONObject json_pn = json_data.getJSONObject("data");

                OfficialAccount official_account = parseOfficialAccount(json_pn);
                OfficialAccountManager.getInstance().insertReturnId(official_account);
                if(listener != null){
                    listener.onUnreadChanged(position);
                }
            } else {
                if(listener != null){
                    listener.onRequestFailed();
                }
            }
        } else {
            if(listener != null){
                listener.onRequestFailed();
            }
        }
    }

    /**
     * Rebuilds the whole local account list from one response, then broadcasts the init action and
     * calls OnCompleteLoad. Any other outcome calls onLoadOfficialAccountFailed.
     */
    public static void handleAccountList(String result, OfficialAccountHelper.LoadListener listener) throws JSONException {
        JSONObject json_data = new JSONObject(result);
        if(json_data.has("statusCode")){
            String code = json_data.getString("statusCode");
            if("000000".equals(code) && json_data.has("data")){
                ArrayList<OfficialAccount> pn_list = new ArrayList<>();
                JSONArray json_datas = json_data.getJSONArray("data");

                int length = json_datas.length();
                for (int i = 0; i < length; i++) {
                    // optJSONObject returns null for entries that are not objects, so those are
                    // skipped rather than aborting the whole list.
                    JSONObject json_pn = json_datas.optJSONObject(i);
                    if(json_pn == null)
                        continue;

                    OfficialAccount account = parseOfficialAccount(json_pn);
                    pn_list.add(account);
                }

                // Clearing before saving makes the response replace the store: accounts absent
                // from it are dropped, and an empty data array leaves the store empty.
                OfficialAccountManager.getInstance().deleteAll();
                OfficialAccountManager.getInstance().saveList(pn_list, true);

                // The broadcast is sent only after the store has been rewritten, so receivers that
                // read the store see the new list.
                Intent intent = new Intent();
                intent.setAction("com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT");
                AppContextHolder.sendLocalBroadcast(intent);
                if(listener != null){
                    listener.OnCompleteLoad();
                }
            } else {
                if(listener != null){
                    listener.onLoadOfficialAccountFailed();
                }
            }
        } else {
            if(listener != null){
                listener.onLoadOfficialAccountFailed();
            }
        }
    }

    /**
     * Reads the menu array from the "datas" key, not "data", and stores it on the already saved
     * account for pnId. The listener gets onUnreadChanged with the position whatever happens: a
     * failed status, a missing key or an account not found locally all still reach it, and only
     * malformed JSON stops it.
     */
    public static void handleAccountDatas(String result, String pnId, int position, OfficialAccountHelper.RequestListener listener) throws JSONException {
        JSONObject json_data = new JSONObject(result);

        if(json_data.has("statusCode")){
            String code = json_data.getString("statusCode");
            if("000000".equals(code) && json_data.has("datas")){
                JSONArray json_menu = json_data.getJSONArray("datas");

                OfficialAccount official_account = OfficialAccountManager.getInstance().getByPnId(pnId);

                if(official_account != null){
                    // Menus are kept as the array's JSON text; an empty array serialises to "[]",
                    // so it passes this check and is stored too.
                    if(json_menu != null && !TextUtils.isEmpty(json_menu.toString())){
                        official_account.setMenus(json_menu.toString());
                    }
                    OfficialAccountManager.getInstance().update(official_account);
                }
            }
        }

        if (listener != null) {
            listener.onUnreadChanged(position);
        }
    }

    /**
     * On success the parsed account is saved, the init broadcast is sent and onUnreadChanged
     * fires. A response carrying "status" instead of statusCode is handled separately below.
     */
    public static void handleSubscribe(String result, String pnId, int position, OfficialAccountHelper.RequestListener listener) throws JSONException {
        JSONObject json_data = new JSONObject(result);
        if(json_data.has("statusCode")){
            String code = json_data.getString("statusCode");
            if("000000".equals(code) && json_data.has("data")){
                JSONObject json_pn = json_data.getJSONObject("data");
                OfficialAccount official_account;

                official_account = parseOfficialAccount(json_pn);

                OfficialAccountManager.getInstance().save(official_account, true);

                Intent intent = new Intent();
                intent.setAction("com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT");
                AppContextHolder.sendLocalBroadcast(intent);
                if(listener != null){
                    listener.onUnreadChanged(position);
                }
            } else {
                if(listener != null){
                    listener.onRequestFailed();
                }
            }
        } else if(json_data.has("status")){
            String status = json_data.getString("status");

            // For these two status values the local session for pnId is cleared and a new-message
            // notification sent before onUnreadChanged; onRequestFailed is then called for every
            // status value, these two included.
            if("610100".equals(status) || "610009".equals(status)){
                OfficialAccountHelper.getInstance().clearSession(pnId);
                OfficialAccountHelper.getInstance().notifyNewMessage(pnId);
                if(listener != null){
                    listener.onUnreadChanged(position);
                }
            }

            if(listener != null){
                listener.onRequestFailed();
            }
        } else {
            if(listener != null){
                listener.onRequestFailed();
            }

        }
    }

    /**
     * Only the status code is checked; no data key is needed. The account row is deleted first,
     * then its session cleared, then a notification sent, and only then does the listener hear
     * onUnreadChanged.
     */
    public static void handleUnsubscribe(String result, String pnId, int position, OfficialAccountHelper.RequestListener listener) throws JSONException {
        JSONObject json_data = new JSONObject(result);
        if(json_data.has("statusCode")){
            String code = json_data.getString("statusCode");
            if("000000".equals(code)){
                OfficialAccountManager.getInstance().deleteByPnId(pnId);
                OfficialAccountHelper.getInstance().clearSession(pnId);
                OfficialAccountHelper.getInstance().notifyNewMessage(pnId);
                if(listener != null){
                    listener.onUnreadChanged(position);
                }
            } else {
                if(listener != null){
                    listener.onRequestFailed();
                }
            }
        } else {
            if(listener != null){
                listener.onRequestFailed();
            }
        }
    }

    /**
     * Builds one ConversationEvent per history entry and hands the page to the listener together
     * with the server's totalSize.
     */
    public static void parseHistoryMessages(JSONObject jsonData, OfficialAccountHelper.HistoryListener listener)throws JSONException {

        ArrayList<ConversationEvent> messages = new ArrayList<>();
        // Defaults keep absent keys from throwing: a missing statusCode stays "" and fails the
        // check below, a missing totalSize is reported as 0.
        String statusCode = "";
        if(jsonData.has("statusCode")){
            statusCode = jsonData.getString("statusCode");
        }
        JSONArray dataArrayShow = null;
        if(jsonData.has("data")){
            dataArrayShow = jsonData.optJSONArray("data");
        }
        int totalSize = 0;
        if(jsonData.has("totalSize")){
            totalSize = jsonData.getInt("totalSize");
        }

        // When the check fails, the listener still receives an empty list.
        if ("000000".equals(statusCode) && dataArrayShow != null) {
            int length = dataArrayShow.length();
            for (int i = 0; i < length; i++) {
                // msg_send_id, pn_id and pushtime are required; if any is missing the
                // JSONException ends the whole page, so nothing is delivered.
                JSONObject jsonDataShow = dataArrayShow.getJSONObject(i);
                ConversationEvent event = new ConversationEvent();
                String msgSendId = jsonDataShow.getString("msg_send_id");
                if (jsonDataShow.has("id")) {
                    // The id is optional, and a value that cannot be read as a long is logged and
                    // skipped, leaving the event's default id.
                    try {
                        long id = jsonDataShow.getLong("id");
                        event.setId(id);
                    } catch (Exception e){
                        Logger6.logDebugTagged(TAG, e.getMessage());
                    }
                }
                event.setMsgSendId(msgSendId);
                event.setPnId(jsonDataShow.getString("pn_id"));
                event.setPushTime(jsonDataShow.getString("pushtime"));

                if (jsonDataShow.has("msglist")) {
                    String msgList = jsonDataShow.getString("msglist");
                    // msglist is read as a string and parsed again, which accepts both a real
                    // array and an array written as JSON text inside a string.
                    JSONArray jsonArray = new JSONArray(msgList);

                    ArrayList<OfficialAccountMsg> msgs = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        OfficialAccountMsg msg = new OfficialAccountMsg();
                        JSONObject jsonMsg = jsonArray.getJSONObject(j);
                        // Both id and msg_url must be present, so the inner msg_url check that
                        // follows always passes.
                        if (jsonMsg.has("id") && jsonMsg.has("msg_url")) {
                            msg.setMsgId(jsonMsg.getString("id"));
                            msg.setMainMsgId(msgSendId);
                            if (jsonMsg.has("msg_url")) {
                                msg.setMsgUrl(jsonMsg.getString("msg_url"));
                            }
                            if (jsonMsg.has("cover_photo_url")) {
                                msg.setCoverPhotoUrl(jsonMsg.getString("cover_photo_url"));
                            }
                            if (jsonMsg.has("msg_title")) {
                                msg.setMsgTitle(jsonMsg.getString("msg_title"));
                            }
                            if (jsonMsg.has("description")) {
                                msg.setDescription(jsonMsg.getString("description"));
                            }
                            if (jsonMsg.has("ignoreContent")) {
                                msg.setIgnoreContent(jsonMsg.getInt("ignoreContent"));
                            }
                            if (jsonMsg.has("msgType")) {
                                msg.setMsgType(jsonMsg.getInt("msgType"));
                            }
                            if (jsonMsg.has("audioUrl")) {
                                msg.setAudioUrl(jsonMsg.getString("audioUrl"));
                            }

                            msgs.add(msg);
                        } else {
                            // an incomplete entry invalidates the whole message list
                            msgs = null;
                            break;
                        }
                    }

                    // Example: three entries where the second lacks msg_url; the first is added,
                    // the second sets msgs to null and stops the loop, so the event gets a null
                    // list but is still added to the page.
                    event.setMsgList(msgs);
                }
                messages.add(event);
            }
        }

        // The listener must be an OfficialAccountHistoryMsgListActivity, as it is cast to that
        // type to call appendMainMsgs.
        if (listener != null) {
            ((OfficialAccountHistoryMsgListActivity) listener).appendMainMsgs(totalSize, messages);
        }
    }

    /**
     * Returns the accounts without storing them. Entries without an id are skipped, but for the
     * rest every field read here is required and a missing one throws. The id is read as an int
     * and turned into its decimal text, so 42 becomes "42".
     */
    public static ArrayList<OfficialAccount> parseAccountList(String result) throws JSONException {
        ArrayList<OfficialAccount> accounts = new ArrayList<>();
        JSONObject jsonData = new JSONObject(result);
        String statusCode = "";
        if (jsonData.has("statusCode")) {
            statusCode = jsonData.getString("statusCode");
        }
        JSONArray dataArray = null;
        if (jsonData.has("data")) {
            dataArray = jsonData.optJSONArray("data");
        }

        if (statusCode.equals("000000") && dataArray != null) {
            int length = dataArray.length();
            for (int i = 0; i < length; i++) {
                OfficialAccount account = new OfficialAccount();
                JSONObject json_pn = dataArray.getJSONObject(i);
                if(json_pn.has("id")){
                    account.setPnId("" + json_pn.getInt("id"));
                    account.setPnName(json_pn.getString("pn_name"));
                    account.setPnPhotoUrl(json_pn.getString("head_pic_url"));
                    account.setSummary(json_pn.getString("summary"));
                    account.setAuth(json_pn.getInt("authenticates"));
                    account.setConcerned(json_pn.getInt("has_been_concerned"));

                    accounts.add(account);
                }
            }
        }

        return accounts;
    }
    
    /**
     * Takes an already parsed response. The stored account for pnId gets utime and top from data,
     * and the receive flag set by type: 4 gives 0, 3 gives 1, any other type leaves it. The
     * account is then saved and onUnreadChanged is called with the type in place of a list
     * position.
     */
    public static void handleAccountSetting(JSONObject result, String pnId, int type,OfficialAccountHelper.RequestListener listener) throws JSONException{

        if(result.has("statusCode")){
            String code = result.getString("statusCode");
            if("000000".equals(code) && result.has("data")){
                OfficialAccount official_account = OfficialAccountManager.getInstance().getByPnId(pnId);
                if(official_account == null){
                    if(listener != null){
                        listener.onRequestFailed();
                    }
                    return;
                }
                JSONObject data = result.getJSONObject("data");
                if(data.has("utime")) {
                    official_account.setUTime(data.getString("utime"));
                }
                if(data.has("top")){
                    official_account.setTop(data.getString("top"));
                }
                switch(type){
                    case 4:
                        official_account.setReceiveMsg(0);
                        break;
                    case 3:
                        official_account.setReceiveMsg(1);
                        break;
                    default:
                        break;
                }
                OfficialAccountManager.getInstance().save(official_account, true);
                if(listener != null){
                    listener.onUnreadChanged(type);
                }

            } else {
                if(listener != null){
                    listener.onRequestFailed();
                }

            }
        } else {
            if(listener != null){
                listener.onRequestFailed();
            }
        }
    }

    /**
     * Same entry rules as the history parser's inner loop, but it returns null as soon as one
     * entry lacks id or msg_url, dropping entries already built. An empty array gives an empty
     * list; for [full, full, missing msg_url] the result is null.
     */
    public static ArrayList<OfficialAccountMsg> parseMessageList(JSONArray array, String mainMsgId) throws JSONException {
        ArrayList<OfficialAccountMsg> msgs = new ArrayList<>();
        for (int j = 0; j < array.length(); j++) {
            OfficialAccountMsg msg = new OfficialAccountMsg();
            JSONObject jsonMsg = array.getJSONObject(j);
            if (jsonMsg.has("id") && jsonMsg.has("msg_url")) {
                msg.setMsgId(jsonMsg.getString("id"));
                msg.setMainMsgId(mainMsgId);
                if (jsonMsg.has("msg_url")) {
                    msg.setMsgUrl(jsonMsg.getString("msg_url"));
                }
                if (jsonMsg.has("cover_photo_url")) {
                    msg.setCoverPhotoUrl(jsonMsg.getString("cover_photo_url"));
                }
                if (jsonMsg.has("msg_title")) {
                    msg.setMsgTitle(jsonMsg.getString("msg_title"));
                }
                if (jsonMsg.has("description")) {
                    msg.setDescription(jsonMsg.getString("description"));
                }
                if (jsonMsg.has("ignoreContent")) {
                    msg.setIgnoreContent(jsonMsg.getInt("ignoreContent"));
                }
                if (jsonMsg.has("msgType")) {
                    msg.setMsgType(jsonMsg.getInt("msgType"));
                }
                if (jsonMsg.has("audioUrl")) {
                    msg.setAudioUrl(jsonMsg.getString("audioUrl"));
                }
                msgs.add(msg);
            } else {
                return null;
            }
        }
        return msgs;
    }

    /**
     * Every key here is required and camelCase, unlike the snake_case account keys; a missing key
     * throws and no partial list is returned. menuType is stored as the content type.
     */
    public static ArrayList<OfficialAccountSubMenu> parseMenuList(JSONArray array) throws JSONException {
        int length = array.length();
        ArrayList<OfficialAccountSubMenu> menus = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            OfficialAccountSubMenu menu = new OfficialAccountSubMenu();
            JSONObject jsonObj1 = array.getJSONObject(i);
            menu.setId(jsonObj1.getLong("id"));
            menu.setPnId(jsonObj1.getLong("pnId"));
            menu.setMenuName(jsonObj1.getString("menuName"));
            menu.setContentType(jsonObj1.getInt("menuType"));
            menu.setContent(jsonObj1.getString("menuContent"));
            menus.add(menu);
        }
        return menus;
    }

    /**
     * Every key is optional, so absent ones leave the new account's defaults, and unlike
     * parseAccountList the id is read as a string. The spell is computed last so it always follows
     * whatever pn_name set, or the default name when pn_name is absent.
     */
    public static OfficialAccount parseOfficialAccount(JSONObject json_pn) throws JSONException {
        OfficialAccount account = new OfficialAccount();
        if(json_pn.has("id")){
            account.setPnId(json_pn.getString("id"));
        }
        if(json_pn.has("pn_name")){
            account.setPnName(json_pn.getString("pn_name"));
        }
        if(json_pn.has("head_pic_url")) {
            account.setPnPhotoUrl(json_pn.getString("head_pic_url"));
        }
        if(json_pn.has("summary")) {
            account.setSummary(json_pn.getString("summary"));
        }
        if(json_pn.has("authenticates")) {
            account.setAuth(json_pn.getInt("authenticates"));
        }
        if(json_pn.has("has_been_concerned")) {
            account.setConcerned(json_pn.getInt("has_been_concerned"));
        }
        if(json_pn.has("org_id")) {
            account.setOrgId(json_pn.getInt("org_id"));
        }
        if(json_pn.has("app_id")) {
            account.setAppId(json_pn.getString("app_id"));
        }
        if(json_pn.has("qr_code_pic_url")) {
            account.setQrCodePicUrl(json_pn.getString("qr_code_pic_url"));
        }
        if(json_pn.has("pn_type")) {
            account.setType(json_pn.getInt("pn_type"));
        }
        if(json_pn.has("account")) {
            account.setAccount(json_pn.getString("account"));
        }
        if(json_pn.has("status")) {
            account.setStatus(json_pn.getInt("status"));
        }
        if(json_pn.has("ctime")) {
            account.setCTime(json_pn.getString("ctime"));
        }
        if(json_pn.has("utime")) {
            account.setUTime(json_pn.getString("utime"));
        }
        if(json_pn.has("top")){
            account.setTop(json_pn.getString("top"));
        }
        if(json_pn.has("recvMsg")){
            account.setReceiveMsg(json_pn.getInt("recvMsg"));
        }
        account.setSpell(PinyinUtils.toPinyin(account.getPnName()));
        return account;
    }

}
